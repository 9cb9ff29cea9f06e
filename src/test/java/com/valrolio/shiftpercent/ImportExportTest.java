/*
 * Robolectric tests of exporting and importing the database file through document pickers. A small
 * content provider registered under the authority docs keeps documents as files in a temporary
 * folder. Each test answers the picker's intent directly with a chosen result code and URI. Every
 * test starts with one saved record.
 */
package com.valrolio.shiftpercent;

import static com.valrolio.shiftpercent.RecordsTest.save;
import static com.valrolio.shiftpercent.RecordsTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    ShiftPercent activity;

    // The picked folder and file: documents kept as files in one folder.
    public static class Documents extends ContentProvider {
        static File folder;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUri("docs",
                    extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Maps a document URI to the file named by its last segment, so the document picked.db
            // opens folder/picked.db.
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() throws Exception {
        // A fresh folder for each test keeps one test's documents out of the next.
        Documents.folder = Files.createTempDirectory("docs").toFile();
        Robolectric.setupContentProvider(Documents.class, "docs");
        activity = Robolectric.buildActivity(ShiftPercent.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One saved record lets the import and cancel tests see whether the list changed.
        save(activity, "50", "60");
        touch(activity.dbLayout);
    }

    // Touches a dialog area and answers the picker it starts.
    void pick(android.view.View area, String action, int resultCode, Uri uri) {
        touch(area);
        // The last intent started for a result is the picker that the touch opened; its action
        // separates export's folder picker from import's file picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        shadowOf(activity).receiveResult(request, resultCode, new Intent().setData(uri));
    }

    @Test
    public void exportWritesTheDatabaseUnderTheTypedName() throws Exception {
        assertEquals(ShiftPercent.currentDate, activity.importExportEdit.getText().toString());
        activity.importExportEdit.setText("backup");
        // The tree URI names the folder document root; the handler turns it into a document URI
        // and creates backup inside it.
        pick(activity.exportLayout, Intent.ACTION_OPEN_DOCUMENT_TREE, Activity.RESULT_OK, DocumentsContract.buildTreeDocumentUri("docs", "root"));
        // The exported file must match the live database byte for byte.
        assertArrayEquals(Files.readAllBytes(activity.getDatabasePath("shiftpercent.db").toPath()),
                Files.readAllBytes(new File(Documents.folder, "backup").toPath()));
        assertEquals("Database operation successful!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameDisablesExport() {
        activity.importExportEdit.setText("");
        assertFalse(activity.exportLayout.isEnabled());
    }

    @Test
    public void importReplacesTheDatabase() {
        File picked = new File(Documents.folder, "picked.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(picked, null);
        // Same schema as onCreate, and version 1 matches the helper's version, so opening the
        // imported file runs neither onCreate nor onUpgrade.
        db.execSQL("CREATE TABLE TabShift (ID INTEGER PRIMARY KEY AUTOINCREMENT, Date TEXT, Shift TEXT, Init TEXT, Fin TEXT, Extra TEXT, Val TEXT)");
        db.execSQL("INSERT INTO TabShift (Date, Shift, Init, Fin, Val) VALUES ('02-01-2020', '02', '10', '15', '0')");
        db.setVersion(1);
        db.close();
        pick(activity.importLayout, Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_OK, DocumentsContract.buildDocumentUri("docs", "picked.db"));
        // The record saved in setup is gone: the list holds only the imported row, whose Fin is
        // 15.
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("15", RecordsTest.rowText(activity, 0, R.id.txtvfin));
        assertEquals("Database operation successful!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPickerChangesNothing() {
        // A cancelled result returns before the database is touched, so the saved record stays and
        // no toast appears.
        pick(activity.importLayout, Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
