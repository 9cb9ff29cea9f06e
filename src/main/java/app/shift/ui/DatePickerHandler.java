/*
 * Turns a day of the month picked by the user into a full date and loads that date's saved shift
 * record into the main screen. The month and year come from the text already in dateText, and the
 * result is written back there. The record's fields are copied into the activity's selected
 * fields, which ShiftButtonListener later reads when it updates or deletes a record.
 */
package app.shift.ui;

import com.valrolio.shiftpercent.R;
import com.valrolio.shiftpercent.ShiftPercent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dialogs.PickerDialog;
import picker.PickerListener;

/*======================================================================================================================
==============================
===== DatePickerHandler =====
==============================
======================================================================================================================*/
public final class DatePickerHandler implements PickerListener, DaySelectListener {

    public final ShiftPercent activity ;

    public DatePickerHandler(ShiftPercent activity) {
        this.activity = activity ;
    }

    /*==================================================================================================================
    ===== onDaySelected =====
    /*==================================================================================================================*/
    @Override
    public final void onDaySelected(int day) {
        // Parses the current date from the picker text, sets it to the selected day, and loads that day's record into the UI.
        String dateStr = ShiftPercent.dateText.getText().toString();
        // The same pattern is used to parse and to format, so only the day part changes; Calendar
        // is lenient by default, so day 31 in a 30 day month rolls over to day 01 of the next
        // month.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(newDate);
            cal.set(Calendar.DAY_OF_MONTH, day);
            String pickedDate = format.format(cal.getTime());
            ShiftPercent.dateText.setText(pickedDate);

            activity.dbHelper.open();
            // Each of the seven fields a to g of the record found for pickedDate is copied into
            // the matching selected field: id, date, shift, initial, final, extra and value.
            activity.selectedId = (String) activity.dbHelper.findByDate(pickedDate).a;
            activity.selectedDate = (String) activity.dbHelper.findByDate(pickedDate).b;
            activity.selectedShift = (String) activity.dbHelper.findByDate(pickedDate).c;
            activity.selectedInit = (String) activity.dbHelper.findByDate(pickedDate).d;
            activity.selectedFin = (String) activity.dbHelper.findByDate(pickedDate).e;
            activity.selectedExtra = (String) activity.dbHelper.findByDate(pickedDate).f;
            activity.selectedValue = (String) activity.dbHelper.findByDate(pickedDate).g;

            // The date field is then set to the stored record's date instead of the computed one.
            ShiftPercent.dateText.setText(activity.selectedDate);
            activity.initialEdit.setText(activity.selectedInit);
            activity.finalEdit.setText(activity.selectedFin);

            // The delete button is enabled and shown with its normal image now that a record is
            // selected.
            activity.delLayout.setEnabled(true);
            activity.delLayout.setBackgroundResource(R.drawable.del);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /*==================================================================================================================
    ===== onPickerEvent =====
    =========================
    ==================================================================================================================*/
    @Override
    public final void onPickerEvent(PickerDialog dialog) {
    }
}
