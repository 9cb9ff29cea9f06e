/*
 * Stores shift records in one SQLite table and mirrors them into an in-memory list for the main
 * screen's adapter, while refilling the two static graphs with the current month's points. insert
 * and update write only to the table, so load must run afterwards for the list and graphs to match
 * it. p4 objects carry one record's columns in fields a to g.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.widget.p4;

import com.valrolio.shiftpercent.ShiftPercent;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;

import app.shift.ui.DataPoint;

//Keeps the shift records in the table TabShift of shiftpercent.db
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set by open and null until then, so findByDate, insert and update need open or load to have
     * run first.
     */
    public SQLiteDatabase database;
    /**
     * The one list the adapter shows; load refills it in place.
     */
    public final ArrayList<HashMap<String, String>> recordList = new ArrayList<>();

    public DatabaseHelper(Context context) {
        // Version 1: an existing file already at user version 1, such as an imported one, is
        // opened as it is, without onCreate or onUpgrade.
        super(context, "shiftpercent.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TabShift (ID INTEGER PRIMARY KEY AUTOINCREMENT, Date TEXT, Shift TEXT, Init TEXT, Fin TEXT, Extra TEXT, Val TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void open() {
        database = getWritableDatabase();
    }

    //Reads every record into recordList and puts those of the current month on both graphs
    public final void load() {
        // Opening first lets load follow a close, as after an import or export.
        open();
        recordList.clear();
        ShiftPercent.graphView.points.clear();
        ShiftPercent.graphView2.points.clear();
        // Example: on any day in March 2024 this is 03-2024, which equals
        // "15-03-2024".substring(3).
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-yyyy"));
        try (Cursor cursor = database.rawQuery("SELECT Date, Shift, Init, Fin, Val FROM TabShift ORDER BY ID", null)) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                row.put("Date", cursor.getString(0));
                row.put("Shift", cursor.getString(1));
                row.put("Init", cursor.getString(2));
                row.put("Fin", cursor.getString(3));
                row.put("Val", cursor.getString(4));
                recordList.add(row);
                // Dates are dd-MM-yyyy, so the month and year follow the day's three characters.
                if (row.get("Date").substring(3).equals(month)) {
                    // A day or amount that is not a number keeps the record in the list but leaves
                    // it off both graphs.
                    try {
                        int day = Integer.parseInt(row.get("Shift"));
                        ShiftPercent.graphView.points.add(new DataPoint(day, Double.parseDouble(row.get("Init"))));
                        ShiftPercent.graphView2.points.add(new DataPoint(day, Double.parseDouble(row.get("Fin"))));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        ShiftPercent.graphView.recalculateScale();
        ShiftPercent.graphView2.recalculateScale();
    }

    public final HashMap<String, HashMap<String, String>> getRecords() {
        HashMap<String, HashMap<String, String>> records = new HashMap<>();
        for (HashMap<String, String> row : recordList) {
            // Keyed by date, so when two rows share a date the row with the higher ID, read later,
            // replaces the earlier one.
            records.put(row.get("Date"), row);
        }
        return records;
    }

    //The record of that date: a id, b date, c day, d init, e fin, f extra, g value; null when there is none
    public final p4 findByDate(String date) {
        try (Cursor cursor = database.rawQuery("SELECT ID, Date, Shift, Init, Fin, Extra, Val FROM TabShift WHERE Date = ?", new String[]{date})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            p4 record = new p4();
            record.a = cursor.getString(0);
            record.b = cursor.getString(1);
            record.c = cursor.getString(2);
            record.d = cursor.getString(3);
            record.e = cursor.getString(4);
            record.f = cursor.getString(5);
            record.g = cursor.getString(6);
            return record;
        }
    }

    public final void insert(p4 record) {
        database.insert("TabShift", null, values(record));
    }

    public final void update(p4 record) {
        // Matches on the ID in record.a, so the record must carry the ID it was read with, as
        // findByDate fills it.
        database.update("TabShift", values(record), "ID = ?", new String[]{(String) record.a});
    }

    public final ContentValues values(p4 record) {
        // ID is left out, so insert lets AUTOINCREMENT assign it and update never changes it.
        ContentValues values = new ContentValues();
        values.put("Date", (String) record.b);
        values.put("Shift", (String) record.c);
        values.put("Init", (String) record.d);
        values.put("Fin", (String) record.e);
        values.put("Extra", (String) record.f);
        values.put("Val", (String) record.g);
        return values;
    }
}
