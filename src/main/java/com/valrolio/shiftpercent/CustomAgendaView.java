package com.valrolio.shiftpercent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * Month grid drawn seven cells per row from day 1 in the first cell, with no weekday offset;
 * tapping a day writes the chosen date into ShiftPercent's static fields.
 */
@SuppressLint("ViewConstructor")
public class CustomAgendaView extends View {
    /**
     * Day of month captured once at construction, so past/today/future shading stays fixed if the
     * view outlives midnight.
     */
    public final int today;
    public Paint paint;
    /**
     * Raw set queried with Integer day numbers; entries of any other type never match in onDraw.
     */
    public final HashSet highlightedDays = new HashSet<>();  // Pre-selected days
    public static final int DEFAULT_TODAY_COLOR = Color.parseColor("#E0E0E0");  // Default color for today's date
    /**
     * -1 matches no day, so no number is drawn in the selection color until a tap.
     */
    public int selectedDay = -1;  // To keep track of the tapped day
    public CustomAgendaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);  // Border thickness
        // Get today's date
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);

    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Square cells sized to fit seven columns and five rows, e.g. 700x400 gives min(100, 80) =
        // 80. A 31-day month needs a fifth row starting at day 29, so five rows are enough.
        int size = Math.min(width / 7, height / 5);  // Cell size based on grid
        // Get the last day of the current month
        Calendar calendar = Calendar.getInstance();
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);  // Last day (28, 30, or 31)
        // Draw past days, today, and days up to the last day of the month
        for (int day = 1; day <= lastDayOfMonth; day++) {
            int index = day - 1;
            int row = index / 7;
            int col = index % 7;
            int left = col * size;
            int top = row * size;
            int right = left + size;
            int bottom = top + size;
            // Check if the day is in the past, today, or future
            if (day < today) {
                // Past days: color it
                paint.setColor(Color.parseColor("#EEEEEE"));
            } else if (day == today) {
                // Today: color it with the default today color
                paint.setColor(DEFAULT_TODAY_COLOR);
            } else {
                // Future days: color it in white
                paint.setColor(Color.WHITE);
            }
            // Draw the background rectangle for the day
            canvas.drawRect(left, top, right, bottom, paint);
            // Set paint style for the border (stroke)
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);  // Border color
            // Draw the border for the day
            canvas.drawRect(left, top, right, bottom, paint);
            // Set paint style for text (fill)
            paint.setStyle(Paint.Style.FILL);
            // Text size is set in pixels, not scaled by density.
            paint.setTextSize(40);
            // Calculate the position to center the text in the cell
            float textWidth = paint.measureText(String.valueOf(day));
            float textX = left + (size - textWidth) / 2;  // Horizontally center the text
            // Subtracting half of ascent plus descent centers the glyphs vertically on the cell
            // midpoint rather than on the baseline.
            float textY = top + (size / 2) - ((paint.ascent() + paint.descent()) / 2);  // Vertically center the text
            if(day == selectedDay){  // Highlight selected day
                paint.setColor(Color.parseColor("#0099CC"));
            }else{
                paint.setColor(Color.BLACK);
            }
            // Draw the text in the center of the rectangle
            canvas.drawText(String.valueOf(day), textX, textY, paint);
            // Draw the small rectangle for pre-selected days
            int smallRectSize = 20;  // Size of small rectangle
            // The marker sits 20 px inside the cell's bottom-right corner, so it only fits when
            // size is at least 40.
            int smallRectLeft = right - smallRectSize - 20;
            int smallRectTop = bottom - smallRectSize - 20;
            int smallRectRight = smallRectLeft + smallRectSize;
            int smallRectBottom = smallRectTop + smallRectSize;
            // Determine the color of the small rectangle based on the day
            if (day < today && highlightedDays.contains(day)) {
                // Past days: orange
                paint.setColor(Color.parseColor("#FFA500"));
            } else if (day == today) {
                // Today gets green only when highlighted; otherwise the paint keeps the black text
                // color, but nothing is drawn because the draw below checks the set again.
                if(highlightedDays.contains(day)) {
                    // Today's day: green
                    paint.setColor(Color.parseColor("#00AE00"));
                }
            } else if (highlightedDays.contains(day)) {
                // Future days: orange
                paint.setColor(Color.parseColor("#FFA500"));
            }
            // Draw the small rectangle
            if (highlightedDays.contains(day)) {
                canvas.drawRect(smallRectLeft, smallRectTop, smallRectRight, smallRectBottom, paint);
            }
        }
        // Request another redraw
        invalidate();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger release, so a drag selects the cell where the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Get tapped position
            int day;
            Calendar calendar = Calendar.getInstance();
            int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);  // Get last day of current month
            int width = getWidth();
            int height = getHeight();
            // Uses the same cell formula as onDraw so tap coordinates map onto the drawn cells.
            int size = Math.min(width / 7, height / 5);  // Cell size based on grid
            int col = (int) (event.getX() / size);
            int row = (int) (event.getY() / size);
            // Ensure row and col are within bounds
            col = Math.max(0, Math.min(col, 6));  // Limit columns to 0-6
            // Clamping sends taps outside the grid to the nearest edge cell instead of an
            // out-of-range day.
            row = Math.max(0, Math.min(row, 4));  // Limit rows to 0-4
            // Calculate the tapped day
            day = row * 7 + col + 1;
            // Set before the month-length check, so a tap on an empty cell past the last day still
            // changes the selection without choosing a date.
            selectedDay = day;
            // Check if the tapped day is within the current month
            if (day <= lastDayOfMonth) {
                // Uses static fields of ShiftPercent, so that activity must have run onCreate
                // before a tap arrives.
                ShiftPercent.agendaLayout.setVisibility(View.INVISIBLE);
                Calendar tapCalendar = Calendar.getInstance();
                // Only the day is changed; month and year stay current, giving a date such as
                // 07-03-2024 for day 7.
                tapCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                Date date = tapCalendar.getTime();
                // Format the date according to the desired pattern
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = sdf.format(date);
                ShiftPercent.dateText.setText(formattedDate);
                ShiftPercent.currentDate = formattedDate;
                // Notify click listeners
                performClick();


            }
        }
        // Always consumes the event so ACTION_UP keeps arriving after ACTION_DOWN.
        return true;
    }
    @Override
    public boolean performClick() {
        return super.performClick();  // Calls the default click behavior
    }


}
