/*
 * Robolectric tests of saving, listing, graphing and deleting shift records on the main screen,
 * plus the list adapter's formatting and the back key. Its static helpers touch, save, rowText and
 * today are also used by the other test classes, so changing them changes those tests too.
 */
package com.valrolio.shiftpercent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.p4;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shift.ui.DataPoint;
import app.shift.ui.ShiftAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    ShiftPercent activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ShiftPercent.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down event and then an up event at (0, 0), which makes a whole tap for listeners
     * that act on either event.
     */
    static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // Types both values, calculates and touches the save area.
    static void save(ShiftPercent activity, String init, String fin) {
        activity.initialEdit.setText(init);
        activity.finalEdit.setText(fin);
        activity.calculateButton.performClick();
        // Calculating first matters: the calculate listener is what enables the save area.
        touch(activity.addLayout);
    }

    static String rowText(ShiftPercent activity, int position, int id) {
        ListAdapter adapter = activity.listView.getAdapter();
        // Builds a fresh row view for the position and reads the text of the given child.
        return ((TextView) adapter.getView(position, null, activity.listView).findViewById(id)).getText().toString();
    }

    static String today() {
        // Uses the same dd-MM-yyyy form that records store as their Date.
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void saveListsAndGraphsTheDay() {
        // After a save the form is cleared, the list holds one row, and both graphs hold the day's
        // point, with Init on the first graph and Fin on the second.
        save(activity, "50", "60");
        assertEquals("", activity.initialEdit.getText().toString());
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals(today(), rowText(activity, 0, R.id.txtvdte));
        assertEquals("50", rowText(activity, 0, R.id.txtvinit));
        assertEquals("60", rowText(activity, 0, R.id.txtvfin));
        assertEquals("+ 20.00%", rowText(activity, 0, R.id.txtval));
        int day = LocalDate.now().getDayOfMonth();
        assertEquals(List.of(day + ":50.0"), points(ShiftPercent.graphView.points));
        assertEquals(List.of(day + ":60.0"), points(ShiftPercent.graphView2.points));
        // With one point at 60, the second graph's top is 70.
        assertEquals(70, ShiftPercent.graphView2.maxValue);
        assertFalse(activity.addLayout.isEnabled());
    }

    @Test
    public void checkBoxesShowAndHideGraphLabels() {
        // Each check box controls the labels of one graph.
        activity.tagCheckBox.setChecked(false);
        activity.tagCheckBox2.setChecked(false);
        assertFalse(ShiftPercent.graphView.showLabels);
        assertFalse(ShiftPercent.graphView2.showLabels);
        activity.tagCheckBox2.setChecked(true);
        assertTrue(ShiftPercent.graphView2.showLabels);
    }

    @Test
    public void deleteRemovesTheSelectedRecord() {
        save(activity, "50", "60");
        // Picking today's day selects the saved record, which enables delete.
        new app.shift.ui.DatePickerHandler(activity).onDaySelected(LocalDate.now().getDayOfMonth());
        assertTrue(activity.delLayout.isEnabled());
        touch(activity.delLayout);
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertTrue(ShiftPercent.graphView.points.isEmpty());
        assertNull(activity.dbHelper.findByDate(today()));
    }

    @Test
    public void backMovesTheAppToTheBackground() {
        activity.onBackPressed();
        // Back sends the task to the background instead of finishing the screen.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adapterSignsChangesAndSkipsNonNumbers() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (String[] values : new String[][]{{"80", "60"}, {"50", "60"}, {"5", "5"}, {"x", "5"}}) {
            // Rows for -25%, +20%, no change and a non-number, in that order.
            rows.add(new HashMap<>(Map.of("Date", "01-01-2024", "Init", values[0], "Fin", values[1])));
        }
        ShiftAdapter adapter = new ShiftAdapter(activity, rows, new String[]{"Date"}, new int[]{R.id.txtvdte});
        String[] texts = {"- 25.00%", "+ 20.00%", "=", ""};
        int[] colours = {Color.RED, Color.parseColor("#009900"), Color.BLACK};
        View row = null;
        for (int i = 0; i < 4; i++) {
            // Each row reuses the one before, as the list recycles them.
            row = adapter.getView(i, row, activity.listView);
            TextView value = row.findViewById(R.id.txtval);
            assertEquals(texts[i], value.getText().toString());
            // The non-number row shows empty text, so only the first three rows have a colour to
            // check.
            if (i < 3) {
                assertEquals(colours[i], value.getCurrentTextColor());
            }
        }
    }

    @Test
    public void graphsShowOnlyTheCurrentMonth() {
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        for (LocalDate date : new LocalDate[]{LocalDate.now(), lastMonth}) {
            p4 record = new p4();
            record.b = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            // The day is written as two digits, and load parses it for the graph's x.
            record.c = String.format("%02d", date.getDayOfMonth());
            record.d = "10";
            record.e = "20";
            // insert writes only to the table; the list and graphs catch up only when refreshData
            // runs below.
            activity.dbHelper.insert(record);
        }
        activity.refreshData();
        assertEquals(2, activity.dbHelper.recordList.size());
        // Both rows are listed, but only the current month's row reaches the graphs.
        assertEquals(1, ShiftPercent.graphView.points.size());
        assertEquals(1, ShiftPercent.graphView2.points.size());
    }

    static List<String> points(List<DataPoint> points) {
        List<String> out = new ArrayList<>();
        for (DataPoint point : points) {
            // Points become day:value strings, for example 5:50.0, so a whole-number x and its
            // double y compare as text.
            out.add((int) point.x + ":" + point.y);
        }
        return out;
    }
}
