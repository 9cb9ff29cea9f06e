/*
 * Compares points only by x through Double.compare, so points with equal x compare as 0 whatever
 * their y, and kind and target do not affect the order.
 */
package app.shift.ui;

import java.util.Comparator;

//Orders a graph's points by x
public final class DataPointComparator implements Comparator<DataPoint> {

    public final int kind ;
    public final Object target ;

    public DataPointComparator(int kind, Object target) {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final int compare(DataPoint first, DataPoint second) {
        return Double.compare(first.x, second.x);
    }
}
