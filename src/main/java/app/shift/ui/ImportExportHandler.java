/*
 * Runs after a document picker returns. It closes the database helper, then either copies the
 * database file into a new document in the picked folder or overwrites the file with the picked
 * document's bytes. Finally it tells the host that the database changed. Any other request code,
 * or a result other than RESULT_OK, changes nothing.
 */
package app.shift.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.valrolio.shiftpercent.ShiftPercent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import helpers.ShiftPercentHost;

//Handles the pickers' results: 123 exports the database into the picked folder, 124 imports the picked file
public final class ImportExportHandler {

    public final Activity activity ;
    public final ShiftPercentHost host ;

    public ImportExportHandler(Activity activity, ShiftPercentHost host) {
        this.activity = activity ;
        this.host = host ;
    }

    public final void onResult(int requestCode, int resultCode, Intent data) throws IOException {
        if (resultCode != Activity.RESULT_OK || (requestCode != 123 && requestCode != 124)) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        // The helper is closed before either copy so that no open connection holds the file while
        // it is read or replaced; DatabaseHelper.load reopens it through open().
        File dbFile = activity.getDatabasePath("shiftpercent.db");
        ((ShiftPercent) activity).dbHelper.close();
        if (requestCode == 123) {
            // The copy is named by the dialog's text, kept in currentDate.
            Uri tree = data.getData();
            // The folder picker returns a tree URI, which is turned into the URI of the folder's
            // own document because createDocument needs that as the parent.
            Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            Uri copy = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", ShiftPercent.currentDate);
            try (InputStream in = new FileInputStream(dbFile); OutputStream out = resolver.openOutputStream(copy)) {
                copyStream(in, out);
            }
        } else {
            try (InputStream in = resolver.openInputStream(data.getData()); OutputStream out = new FileOutputStream(dbFile)) {
                copyStream(in, out);
            }
        }
        host.onDatabaseUpdated();
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns no more bytes; neither stream is closed here,
        // because the callers' try blocks close them.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
