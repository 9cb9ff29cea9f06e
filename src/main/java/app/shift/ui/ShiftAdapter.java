package app.shift.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valrolio.shiftpercent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//Adapter class for managing the data displayed in the ListView.
public final class ShiftAdapter extends SimpleAdapter {

    public final Context context ;
    /**
     * The same list passed to super; getView reads each row from it by position.
     */
    public final List items ;

    //Constructor to initialize the adapter with data and context
    public ShiftAdapter(Context context, ArrayList data, String[] from, int[] to) {
        // This row layout must contain the four ids that getView looks up.
        super(context, data, R.layout.lstshft, from, to);
        items = data;
        this.context = context ;
    }

    //Method to create/reuse views for each list item and bind data to them
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemViewHolder viewHolder;

        // Reuse or create a new view for each item
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lstshft, null);
            viewHolder = new ItemViewHolder();
            viewHolder.dateView = convertView.findViewById(R.id.txtvdte);
            viewHolder.initView = convertView.findViewById(R.id.txtvinit);
            viewHolder.finView = convertView.findViewById(R.id.txtvfin);
            viewHolder.valueView = convertView.findViewById(R.id.txtval);
            // The holder goes in the tag, so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            // Retrieve the ViewHolder from the tag
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // Bind data to the views
        viewHolder.dateView.setText((CharSequence) ((Map<String, Object>) items.get(position)).get("Date"));
        viewHolder.initView.setText((CharSequence) ((Map<String, Object>) items.get(position)).get("Init"));
        viewHolder.finView.setText((CharSequence) ((Map<String, Object>) items.get(position)).get("Fin"));

        // Calculate the percentage difference between "Init" and "Fin" values
        String init = ((CharSequence) ((Map<String, Object>) items.get(position)).get("Init")).toString();
        String fin = ((CharSequence) ((Map<String, Object>) items.get(position)).get("Fin")).toString();

        // If either value is not a number, the percentage is skipped and valueView is cleared.
        try {
            double d1 = Double.parseDouble(init);
            double d2 = Double.parseDouble(fin);
            // Example: init 50 and fin 60 give (60-50)/50*100 = 20, shown as "+ 20.00%". Init 80
            // and fin 60 give -25, shown as "- 25.00%". A zero init gives an infinite result, or
            // NaN when both are zero. NaN fails both tests and shows "=".
            double percentDiff = (d2 - d1) / d1 * 100;

            showPercent(viewHolder.valueView, percentDiff);
        } catch (NumberFormatException ignored) {
            viewHolder.valueView.setText("");
        }

        // Return the populated view for this item
        return convertView;
    }

    //Shows a percent change signed and coloured: red below zero, green above, black "=" otherwise
    public static void showPercent(TextView valueView, double percentDiff) {
        // Depending on whether the value difference is positive or negative, apply different formatting
        if (percentDiff < 0) {
            valueView.setText(String.format("- %.2f%%", Math.abs(percentDiff)));
            valueView.setTextColor(Color.parseColor("#FF0000"));
        } else if (percentDiff > 0) {
            valueView.setText(String.format("+ %.2f%%", percentDiff));
            valueView.setTextColor(Color.parseColor("#009900"));
        } else {
            valueView.setText("=");
            valueView.setTextColor(Color.parseColor("#000000"));
        }
    }
}
