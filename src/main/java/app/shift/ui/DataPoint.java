package app.shift.ui;

//Holds a pair of double values
public final class DataPoint {
    public final double x ;
    public final double y ;

    /**
     * Immutable pair; both values are fixed at construction.
     */
    public DataPoint(double first, double second) {
        this.x = first ;
        this.y = second ;
    }
}
