package com.valrolio.shiftpercent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.shift.ui.DataPoint;
import app.shift.ui.DataPointComparator;
import app.shift.ui.DaySelectListener;

/**
 * Scatter/line graph with x in days of the month and y scaled to maxValue.
 */
public class CustomGraphView extends View {
    public final int leftMargin = 30;
    public int maxX;
    /**
     * maxValue is the divisor for every y position, so it must stay positive.
     */
    public int maxValue = 100;// Initial maximum Y-axis value
    public final ArrayList<DataPoint> points;
    public Paint pointPaint, labelPaint, axisTextPaint, gridPaint, selectedPaint;
    public boolean showLabels, showAxis;
    public DaySelectListener pointClickListener;
    public int selectedIndex = -1, markColor;
    public CustomGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        points = new ArrayList<>();
        showLabels = true;
        showAxis = true;
        // Initialize paint objects
        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1);
        axisTextPaint = new Paint();
        axisTextPaint.setColor(Color.BLACK);
        axisTextPaint.setTextSize(30);
        axisTextPaint.setTextAlign(Paint.Align.CENTER);
        float density = getResources().getDisplayMetrics().density;
        final Calendar month = Calendar.getInstance();
        // One past the month length, so the last day is not drawn on the right edge: 31 days gives
        // maxX 32.
        maxX = month.getActualMaximum(Calendar.DAY_OF_MONTH)+1;
        // Initialize selectedPaint for the selected point effect
        selectedPaint = new Paint();
        selectedPaint.setColor(Color.parseColor("#FFCC00")); // Yellow color for border
        selectedPaint.setStyle(Paint.Style.STROKE); // Stroke style for the circle
        selectedPaint.setStrokeWidth(3);
        labelPaint = new Paint();
        labelPaint.setTextSize(30);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint = new Paint();
        pointPaint.setStrokeWidth(2);
    }

    // Method to recalculate the Y-axis scale based on the maximum Y value in the points
    public void recalculateScale() {
        if (points.isEmpty()) {
            maxValue = 100; // Default scale
        } else {
            // Find the maximum Y value
            double maxY = points.get(0).y;
            for (DataPoint point : points) {
                if (point.y > maxY) {
                    maxY = point.y;
                }
            }
            // Set maxY to the next multiple of 10 above the maximum value found
            maxValue = (int) Math.ceil(maxY / 10) * 10 + 10; // +10 to add padding above the highest value
        }
        invalidate(); // Redraw with the updated scale
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Draw X-axis labels (dias)
        for (int x = 0; x <= maxX; x+=5) { // Step of 5 days
            // Label positions are shifted 28 px right of the point positions computed from the
            // same ratio.
            float xPos = 28 + ((float) x / maxX) * width;
            canvas.drawText(String.valueOf(x), xPos, height, axisTextPaint);
        }
        // Draw Y-axis labels (for the current graph scale)
        if (maxValue <= 300 && showAxis) { // Draw labels only for values below or equal to 300
            for (int y = 0; y <= maxValue; y+=10) { // Step of 10, up to maxValue
                // The 28 px offset and the leftMargin subtraction move the labels relative to the
                // points.
                float yPos = height - ((float) y / maxValue) * height + 28;
                canvas.drawText(String.valueOf(y), leftMargin, yPos - leftMargin, axisTextPaint);
            }
        }

        // Sort points by x value
        Collections.sort(points, new DataPointComparator(2, this));
        // Draw points and lines
        for (int i = 0; i < points.size(); i++) {
            DataPoint point = points.get(i);
            float x = (float) point.x / maxX * width;
            float y = height - (float) point.y / maxValue * height;
            // Draw the point on the canvas
            canvas.drawCircle(x, y, 10, pointPaint);
            // Draw the label for the point (y value)
            if (showLabels) {
                String yLabel = String.valueOf(point.y);
                canvas.drawText(yLabel, x, y - 20, labelPaint);
            }
            // Draw connecting line between points (only if not the first point)
            if (i > 0) {
                DataPoint prevPoint = points.get(i - 1);
                float prevX = (float) prevPoint.x / maxX * width;
                float prevY = height - (float) prevPoint.y / maxValue * height;
                canvas.drawLine(prevX, prevY, x, y, pointPaint); // Draw line between points
            }
            // If the point is selected, draw a highlight around it
            if (i == selectedIndex) {
                canvas.drawCircle(x, y, 15, selectedPaint); // Draw a larger circle around the selected point
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-testing happens on press, using a 30 px square around each point; the first match in
        // list order wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();
            // Check if a touch happened near a point
            for (int i = 0; i < points.size(); i++) {
                DataPoint point = points.get(i);
                float x = (float) point.x / maxX * getWidth();
                float y = getHeight() - (float) point.y / maxValue * getHeight();
                // If the touch is within a certain radius of the point, select it
                if (touchX >= x - 30 && touchX <= x + 30 && touchY >= y - 30 && touchY <= y + 30) {
                    selectedIndex = i; // Select this point
                    if (pointClickListener != null) {
                        pointClickListener.onDaySelected((int) point.x); // Notify listener with the point's x value
                    }
                    invalidate(); // Redraw the view to highlight the selected point
                    return true; // Consume the touch event
                }
            }
            // A press that hits no point clears the selection and redraws the view.
            selectedIndex = -1;
            invalidate();
        }
        return super.onTouchEvent(event);
    }
    public void setOnPointClickListener(DaySelectListener listener) {
        this.pointClickListener = listener;
    }
    public void setMarkColor(int color) {
        markColor = color;
        labelPaint.setColor(markColor);
        pointPaint.setColor(markColor);
        invalidate(); // Redraw with the new color
    }
}
