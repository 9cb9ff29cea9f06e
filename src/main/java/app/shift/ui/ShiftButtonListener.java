/*
 * Handles touch events for the main screen's buttons, with actionId choosing which button an
 * instance serves: 0 delete, 1 add, 2 calendar, 3 import, 4 export, 5 the import and export
 * dialog, and any other value the about screen. Each branch swaps in the pressed image on
 * ACTION_DOWN, then restores the normal image and runs the action on ACTION_UP; other actions
 * change nothing. The data actions use the activity's database helper and the selected fields that
 * DatePickerHandler fills, then rebuild the list and graphs.
 */
package app.shift.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.p4;

import com.valrolio.shiftpercent.R;
import com.valrolio.shiftpercent.ShftPercAbb;
import com.valrolio.shiftpercent.ShiftPercent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//Touch listener for the main screen's buttons: shows the pressed image on touch and runs the action on release
public final class ShiftButtonListener implements View.OnTouchListener {

    public final int actionId;
    public final ShiftPercent activity;

    public ShiftButtonListener(ShiftPercent activity, int actionId) {
        this.actionId = actionId ;
        this.activity = activity ;
    }

    /*==================================================================================================================
    ===== onTouch =====
    ===================
    ==================================================================================================================*/
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Every branch returns true, so the listener consumes the whole gesture and keeps
        // receiving the following move and up events.
        switch (actionId) {
            case 0 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.delLayout.setBackgroundResource(R.drawable.delk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reset delete button background and delete the record
                    activity.delLayout.setBackgroundResource(R.drawable.del);
                    activity.dbHelper.open();
                    // Deletion needs a selectedId, which DatePickerHandler sets when a day is
                    // picked; without one, the screen is still refreshed.
                    if (activity.selectedId != null) {
                        activity.dbHelper.database.delete("TabShift", "ID = ?", new String[]{activity.selectedId});
                    }

                    // Update UI
                    activity.setupList(activity.listView);
                    // Both graph point lists are emptied before refreshData is called, in the same
                    // order the add branch uses.
                    ShiftPercent.graphView.points.clear();
                    ShiftPercent.graphView2.points.clear();
                    activity.refreshData();
                    activity.initialEdit.setText("");
                    activity.finalEdit.setText("");
                }
                return true;
            }
            case 1 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.addLayout.setBackgroundResource(R.drawable.addk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.addLayout.setBackgroundResource(R.drawable.add);
                    activity.dbHelper.open();

                    // Format date for shift selection
                    String dateStr = ShiftPercent.dateText.getText().toString();
                    // The day part is taken from the date text: a dd-MM-yyyy text with day 07
                    // gives selectedDay "07", which is stored as field c of the new record.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        Date date = sdf.parse(dateStr);
                        SimpleDateFormat destFormat = new SimpleDateFormat("dd", Locale.getDefault());
                        activity.selectedDay = destFormat.format(date);

                        // Add new shift record
                        activity.pendingRecord = new p4() ;
                        // Field b holds the full date text, d and e the two input values, f the
                        // selectedExtra carried over, and g starts at "0".
                        activity.pendingRecord.b = ShiftPercent.dateText.getText().toString();
                        activity.pendingRecord.c = activity.selectedDay ;
                        activity.pendingRecord.f = activity.selectedExtra ;
                        activity.pendingRecord.d = activity.initialEdit.getText().toString();
                        activity.pendingRecord.e = activity.finalEdit.getText().toString();
                        activity.pendingRecord.g = "0" ;

                        // Save the shift record
                        if (activity.dbHelper.findByDate((String) activity.pendingRecord.b) == null) {
                            activity.dbHelper.insert(activity.pendingRecord);
                            ShiftPercent.graphView.points.clear();
                            ShiftPercent.graphView2.points.clear();
                            activity.refreshData();
                            activity.initialEdit.setText("");
                            activity.finalEdit.setText("");
                            // Update the list view with new data
                            activity.setupList(activity.listView);
                            // After saving, the add button is disabled and left on its pressed
                            // image, and the result text is reset to a black "...".
                            activity.addLayout.setEnabled(false);
                            activity.addLayout.setBackgroundResource(R.drawable.addk);
                            activity.resultText.setText("...");
                            activity.resultText.setTextColor(Color.BLACK);
                        } else {
                            // On update, the record keeps the id, date, day, extra and value taken
                            // from the last picked day; only the initial and final values come
                            // from the input fields.
                            activity.pendingRecord.a = activity.selectedId;
                            activity.pendingRecord.b = activity.selectedDate;
                            activity.pendingRecord.c = activity.selectedShift;
                            activity.pendingRecord.f = activity.selectedExtra ;
                            activity.pendingRecord.d = activity.initialEdit.getText().toString();
                            activity.pendingRecord.e = activity.finalEdit.getText().toString();
                            activity.pendingRecord.g = activity.selectedValue;
                            activity.dbHelper.update(activity.pendingRecord);
                            ShiftPercent.graphView.points.clear();
                            ShiftPercent.graphView2.points.clear();
                            activity.refreshData();
                            activity.initialEdit.setText("");
                            activity.finalEdit.setText("");
                            // Update the list view with new data
                            activity.setupList(activity.listView);
                            // The update branch ends with the same reset of inputs, list, add
                            // button and result text as the insert branch.
                            activity.addLayout.setEnabled(false);
                            activity.addLayout.setBackgroundResource(R.drawable.addk);
                            activity.resultText.setText("...");
                            activity.resultText.setTextColor(Color.BLACK);
                        }
                    } catch (ParseException e) {
                        // A date text that cannot be parsed stops the add before anything is
                        // written.
                        e.printStackTrace();
                    }
                }
                return true;
            }
            case 2 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.calLayout.setBackgroundResource(R.drawable.calk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.calLayout.setBackgroundResource(R.drawable.cal);
                    // Releasing the calendar button only makes the shared agenda layout visible.
                    ShiftPercent.agendaLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case 3 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.importLayout.setBackgroundResource(R.drawable.importk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.importLayout.setBackgroundResource(R.drawable.importt);
                    // A new ImportExportHandler is stored in resultHelper and the document picker
                    // is started through its activity; request code 124 tells this result apart
                    // from the export picker's 123.
                    activity.resultHelper = new ImportExportHandler(activity, activity) ;
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Only documents with the generic binary MIME type are offered, and the dialog
                    // is dismissed once the picker is launched.
                    intent.setType("application/octet-stream");
                    activity.resultHelper.activity.startActivityForResult(intent, 124);
                    activity.dialog.dismiss();
                }
                return true;
            }
            case 4 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.exportLayout.setBackgroundResource(R.drawable.savek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.exportLayout.setBackgroundResource(R.drawable.save);
                    activity.resultHelper = new ImportExportHandler(activity, activity) ;
                    activity.getDatabasePath("shiftpercent.db");
                    // Let the user pick a folder to export into
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    // The folder picker asks for write permission on the chosen tree so the
                    // granted URI can be written to.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.resultHelper.activity.startActivityForResult(intent, 123);
                    activity.dialog.dismiss();
                }
                return true;
            }
            case 5 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.dbLayout.setBackgroundResource(R.drawable.dbimpexpk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.dbLayout.setBackgroundResource(R.drawable.dbimpexp);
                    try {
                        // Any exception thrown while showing the dialog is caught and its message
                        // is shown as a short toast; a null message appears as the text "null".
                        ShiftPercent.showImportExportDialog(activity);
                    } catch (Exception e) {
                        Toast.makeText(ShiftPercent.instance, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
            default -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.abbLayout.setBackgroundResource(R.drawable.abbk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.abbLayout.setBackgroundResource(R.drawable.abb);
                    // Any actionId above 5 or below 0 lands here and opens the about screen with
                    // request code 0.
                    Intent intn = new Intent(ShiftPercent.instance, ShftPercAbb.class);
                    activity.startActivityForResult(intn, 0);
                }
                return true;
            }
        }

    }
}
