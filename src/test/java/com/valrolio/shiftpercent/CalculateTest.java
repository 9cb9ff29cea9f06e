/*
 * Robolectric tests of the main screen's calculation, of the agenda used to pick a day, and of
 * selecting a saved record from a graph point or a list row. They reuse RecordsTest's save, touch
 * and today helpers, so records are stored through the same taps a user makes.
 */
package com.valrolio.shiftpercent;

import static com.valrolio.shiftpercent.RecordsTest.save;
import static com.valrolio.shiftpercent.RecordsTest.today;
import static com.valrolio.shiftpercent.RecordsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculateTest {
    ShiftPercent activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ShiftPercent.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculateShowsTheSignedChangeAndEnablesSave() {
        // Worked cases: (60-80)/80*100 = -25 in red, (60-50)/50*100 = 20 in green, and (5-5)/5*100
        // = 0, shown as = in black.
        String[][] cases = {{"80", "60", "- 25.00%"}, {"50", "60", "+ 20.00%"}, {"5", "5", "="}};
        int[] colours = {Color.RED, Color.parseColor("#009900"), Color.BLACK};
        for (int i = 0; i < cases.length; i++) {
            activity.initialEdit.setText(cases[i][0]);
            activity.finalEdit.setText(cases[i][1]);
            activity.calculateButton.performClick();
            assertEquals(cases[i][2], activity.resultText.getText().toString());
            assertEquals(colours[i], activity.resultText.getCurrentTextColor());
        }
        // total holds the last calculation, the 5 to 5 case.
        assertEquals(0.0, activity.total, 0.0);
        assertTrue(activity.addLayout.isEnabled());
    }

    @Test
    public void calculateIsEnabledOnlyWhileBothFieldsHoldText() {
        // Both fields start empty, and the button stays off until each field holds text.
        assertFalse(activity.calculateButton.isEnabled());
        activity.initialEdit.setText("5");
        assertFalse(activity.calculateButton.isEnabled());
        activity.finalEdit.setText("6");
        assertTrue(activity.calculateButton.isEnabled());
        activity.initialEdit.setText("");
        assertFalse(activity.calculateButton.isEnabled());
        activity.initialEdit.setText("5");
        activity.finalEdit.setText("");
        assertFalse(activity.calculateButton.isEnabled());
    }

    /**
     * Opens the agenda by touching the calendar area and returns the view drawn inside it.
     */
    View agenda() {
        touch(activity.calLayout);
        assertEquals(View.VISIBLE, ShiftPercent.agendaLayout.getVisibility());
        return ((ViewGroup) ShiftPercent.agendaLayout).getChildAt(0);
    }

    static void tapCell(View agenda, int row, int col) {
        // Cells are square and sized to fit 7 columns and 5 rows, and the tap lands in the centre
        // of the chosen cell.
        int size = Math.min(agenda.getWidth() / 7, agenda.getHeight() / 5);
        agenda.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, col * size + size / 2f, row * size + size / 2f, 0));
    }

    @Test
    public void aTappedAgendaDayBecomesTheDate() {
        assertEquals(today(), ShiftPercent.dateText.getText().toString());
        // Row 1, column 2 is cell 1*7+2 = 9 counting from 0, which is the 10th day of the current
        // month.
        tapCell(agenda(), 1, 2);
        assertEquals(LocalDate.now().withDayOfMonth(10).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), ShiftPercent.dateText.getText().toString());
        assertEquals(View.INVISIBLE, ShiftPercent.agendaLayout.getVisibility());
    }

    @Test
    public void aTapBeyondTheMonthsLastDayPicksNothing() {
        // Row 4, column 6 is cell 34, day 35, past the end of any month, so the date does not
        // change and the agenda stays open.
        tapCell(agenda(), 4, 6);
        assertEquals(today(), ShiftPercent.dateText.getText().toString());
        assertEquals(View.VISIBLE, ShiftPercent.agendaLayout.getVisibility());
    }

    @Test
    public void aTappedGraphPointSelectsItsRecordForUpdate() {
        save(activity, "50", "60");
        CustomGraphView graph = ShiftPercent.graphView;
        // A point's x is its day as a share of maxX across the width; y rises from the bottom by
        // 50 over maxValue of the height.
        float x = (float) LocalDate.now().getDayOfMonth() / graph.maxX * graph.getWidth();
        float y = graph.getHeight() - 50f / graph.maxValue * graph.getHeight();
        ((View) graph.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("50", activity.initialEdit.getText().toString());
        assertEquals("60", activity.finalEdit.getText().toString());
        assertTrue(activity.delLayout.isEnabled());
        // Saving while a record is selected updates it: the list keeps one row, and that row's
        // Init becomes 70.
        save(activity, "70", "60");
        assertEquals(1, activity.dbHelper.recordList.size());
        assertEquals("70", activity.dbHelper.findByDate(today()).d);
    }

    @Test
    public void aTappedListRowSelectsItsRecord() {
        save(activity, "50", "60");
        // The date is changed first, so the row tap must bring today's date back from the record.
        ShiftPercent.dateText.setText("01-01-2020");
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(today(), ShiftPercent.dateText.getText().toString());
        assertEquals("60", activity.finalEdit.getText().toString());
        assertTrue(activity.delLayout.isEnabled());
    }
}
