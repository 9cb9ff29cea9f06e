package app.shift.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrolio.shiftpercent.R;
import com.valrolio.shiftpercent.ShiftPercent;

//Listener for changes in the text fields for initial and final values.
public final class ShiftTextWatcher implements TextWatcher {

    /**
     * 0 watches initialEdit, 1 watches finalEdit, and any other value watches importExportEdit.
     */
    public final int kind;
    public final ShiftPercent screen;

    public ShiftTextWatcher(ShiftPercent screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty method, not needed here
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (kind) {
            case 0 -> {
                // Update the initial length and enable/disable the calculate button based on input
                // Each field stores its own length and reads the other's stored length. Calculate
                // is enabled only when both are non-empty.
                screen.initialLength = screen.initialEdit.getText().length();
                boolean enable = (screen.initialLength > 0) && (screen.finalLength > 0) ;
                screen.calculateButton.setEnabled(enable) ;
            }
            case 1 -> {
                // Update the final length and enable/disable the calculate button based on input
                screen.finalLength = screen.finalEdit.getText().length();
                boolean enable = (screen.initialLength > 0) && (screen.finalLength > 0) ;
                screen.calculateButton.setEnabled(enable) ;
            }
            // The text is copied to ShiftPercent.currentDate on every change, even when it is
            // empty.
            default -> {
                // Stores the import/export field's text in a static field
                ShiftPercent.currentDate = screen.importExportEdit.getText().toString();
                // Enables export button only if the import/export text field is non-empty
                if (screen.importExportEdit.getText().length() > 0) {
                    // Export is enabled only for non-empty text; its pressed image marks it as
                    // disabled.
                    screen.exportLayout.setEnabled(true);
                    screen.exportLayout.setBackgroundResource(R.drawable.save);
                } else {
                    screen.exportLayout.setEnabled(false);
                    screen.exportLayout.setBackgroundResource(R.drawable.savek);
                }
            }
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty method, not needed here
    }
}
