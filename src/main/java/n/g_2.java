package n;

import java.util.Comparator;

import app.shift.ui.DataPoint;

//Orders a graph's points by x
public final class g_2 implements Comparator<DataPoint> {

    public final int kind ;
    public final Object target ;

    public g_2(int kind, Object target) {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final int compare(DataPoint first, DataPoint second) {
        return Double.compare(first.x, second.x);
    }
}
