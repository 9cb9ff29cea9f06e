package app.shift.ui;

import android.widget.TextView;

//Class to hold the views for each list item to avoid repeatedly calling findViewById
public final class ItemViewHolder {
    /**
     * Filled once per inflated row and kept in that row's tag.
     */
    public TextView dateView, initView, finView, valueView  ;
}
