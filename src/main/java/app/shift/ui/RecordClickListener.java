package app.shift.ui;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.shiftpercent.ShiftPercent;

import java.util.Map;

//Item listener for the main screen's list: a tapped row selects its record as a graph point does
public final class RecordClickListener implements AdapterView.OnItemClickListener {

    public final Object target ;
    public final int kind ;

    public RecordClickListener(Object target, int kind) {
        this.target = target ;
        this.kind = kind ;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2 -> {
                // The row's date sets the month and year, its day picks the record.
                ShiftPercent activity = (ShiftPercent) target;
                Map<String, String> row = (Map<String, String>) activity.recordList.get(position);
                ShiftPercent.dateText.setText(row.get("Date"));
                new DatePickerHandler(activity).onDaySelected(Integer.parseInt(row.get("Shift")));
            }
        }
    }
}
