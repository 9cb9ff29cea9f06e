package app.shift.ui;

import android.view.View;

import com.valrolio.shiftpercent.R;
import com.valrolio.shiftpercent.ShiftPercent;

//Click listener for the main screen's calculate button
public final class CalculateListener implements View.OnClickListener {

    public final int kind ;
    public final Object target ;

    public CalculateListener(int kind, Object target) {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3 -> {
                // Percent change of the final value over the initial one, shown as the list shows a row;
                // a value that is not a number leaves the screen as it is.
                ShiftPercent activity = (ShiftPercent) target;
                try {
                    double init = Double.parseDouble(activity.initialEdit.getText().toString());
                    double fin = Double.parseDouble(activity.finalEdit.getText().toString());
                    activity.total = (fin - init) / init * 100;
                    ShiftAdapter.showPercent(activity.resultText, activity.total);
                    activity.addLayout.setEnabled(true);
                    activity.addLayout.setBackgroundResource(R.drawable.add);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
