package app.shift.ui;

//Holds a pair of double values
public final class DataPoint {
    public final double first ;
    public final double second ;

    /**
     * Immutable pair; both values are fixed at construction.
     */
    public DataPoint(double first, double second) {
        this.first = first ;
        this.second = second ;
    }
}
