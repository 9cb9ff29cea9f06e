/*
 * Switches the value labels of one of the two shared graph views on or off as a compound button is
 * checked.
 */
package app.shift.ui;

import android.widget.CompoundButton;

import com.valrolio.shiftpercent.CustomGraphView;
import com.valrolio.shiftpercent.ShiftPercent;

//Toggles the labels on the CustomGraphViews
public final class GraphToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind ;
    public final ShiftPercent activity ;

    public GraphToggleListener(ShiftPercent activity, int kind) {
        this.kind = kind ;
        this.activity = activity ;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // kind 0 selects ShiftPercent.graphView and every other value selects graphView2;
        // invalidate makes the view redraw so the new showLabels value appears.
        switch (kind) {
            case 0 -> {
                CustomGraphView graphView = ShiftPercent.graphView;
                graphView.showLabels = isChecked;
                graphView.invalidate();
            }
            default -> {
                CustomGraphView graphView2 = ShiftPercent.graphView2;
                graphView2.showLabels = isChecked;
                graphView2.invalidate();
            }
        }

    }
}
