package app.shift.ui;

//Receives the day of the month picked by the user
public interface DaySelectListener {
    /**
     * DatePickerHandler applies day as the DAY_OF_MONTH of the current date.
     */
    void onDaySelected(int day) ;
}
