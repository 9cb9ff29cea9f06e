/*
 * Main screen: it records, calculates and charts shift values kept by DatabaseHelper. onCreate
 * sets the static instance and static views (agendaLayout, dateText, both graphs) and the static
 * currentDate, which other classes reach directly; CustomAgendaView, for one, writes dateText and
 * currentDate when a day is tapped. It starts a consent-info request on an executor, starts ad
 * initialisation, binds the views, fills the list from the database and wires the listeners, each
 * built with an integer code. The pause, resume and destroy callbacks forward to the banner's
 * client when one exists. showWebForm and showImportExportDialog build the consent form and the
 * import/export dialog on demand, and onDatabaseUpdated rebuilds the list and graphs after a
 * database change.
 */
package com.valrolio.shiftpercent;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.p4;

import b2.e1;
import b2.z_2;

import d.n_2;

import f0.n1_2;

import j1.k_2;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

import data.DatabaseHelper;

import r2.d3_2;

import u2.e0_2;
import u2.i0_2;
import u2.j0_2;

import u3.a_2;

import v1.h_2;

import app.shift.ui.CalculateListener;
import app.shift.ui.ConsentResultHandler;
import app.shift.ui.DatePickerHandler;
import app.shift.ui.GraphToggleListener;
import app.shift.ui.ImportExportHandler;
import app.shift.ui.PostedTask;
import app.shift.ui.RecordClickListener;
import app.shift.ui.ShiftAdapter;
import app.shift.ui.ShiftButtonListener;
import app.shift.ui.ShiftTextWatcher;

import helpers.AdsInitListener;
import helpers.ConsentErrorListener;
import helpers.ShiftPercentHost;

public class ShiftPercent extends n_2 implements ShiftPercentHost {
    // ##########Variables##########
    public FrameLayout adContainer;
    public h_2 adView;
    public ImportExportHandler resultHelper;
    public EditText initialEdit, finalEdit, importExportEdit;
    public RelativeLayout addLayout, delLayout, calLayout, abbLayout, exportLayout, importLayout, dbLayout;
    public ListView listView;
    public CheckBox tagCheckBox, tagCheckBox2;
    public Button calculateButton;
    public TextView resultText;
    public double total;
    public String pendingTotal = "0.0";
    public int pendingRecordId = 0, pendingCount = 0;
    public String extraText1, extraText2, extraText3, extraText4, extraText5, extraText6, selectedDay;
    public HashMap records;
    /**
     * setupList replaces this list with dbHelper.recordList, so the adapter and this field refer
     * to the same list.
     */
    public ArrayList recordList = new ArrayList<HashMap<String, String>>();
    public Dialog dialog;
    /**
     * Holds the most recently created activity. setupList passes it to ShiftAdapter, and
     * showImportExportDialog builds its Dialog on it.
     */
    public static ShiftPercent instance;
    // Graph view
    public static CustomGraphView graphView, graphView2;
    /**
     * Static so that CustomAgendaView can hide this layout when a day inside the month is tapped.
     */
    public static RelativeLayout agendaLayout;
    public final DatabaseHelper dbHelper = new DatabaseHelper(this);
    public static TextView dateText;
    /**
     * Stays "shiftpercent" until onCreate (on API 26 and up) or an agenda tap stores a dd-MM-yyyy
     * date. It seeds the import/export field when that dialog opens.
     */
    public static String currentDate = "shiftpercent";
    public j0_2 consentInfo;
    public p4 consentInformation;
    public String selectedId, selectedDate, selectedShift, selectedInit, selectedFin, selectedValue, selectedExtra;
    public p4 pendingRecord;
    public int initialLength, finalLength;
    // ##########On Create##########
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setupList runs below, because the adapter is built with
        // ShiftPercent.instance rather than this.
        ShiftPercent.instance = this;
        setContentView(R.layout.shiftperc);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Force portrait mode
        // ##########Admob##########
        a_2 paramsBuilder = new a_2();
        paramsBuilder.c = false;
        a_2 paramsUmp = new a_2(paramsBuilder);
        // The consent-info object is kept both in the local variable, for the request below, and
        // in consentInfo for later use.
        j0_2 consent = consentInfo = (j0_2) u2.d_2.a(this).h.d();
        ConsentResultHandler onConsent = new ConsentResultHandler(this);
        ConsentErrorListener onErrorUmp = new ConsentErrorListener(this);
        // The request runs on the executor held by the consent object's b field.
        // ConsentResultHandler receives success and ConsentErrorListener receives failure, so
        // onCreate does not wait for the result.
        k_2 consentExecutor = consent.b;
        ((Executor) consentExecutor.d).execute(new n1_2(consentExecutor, this, paramsUmp, onConsent, onErrorUmp));
        // StartAdBanner
        d4.e_2.s(this, new AdsInitListener(1));
        // Ads layout
        adContainer = findViewById(R.id.ad_view_container);
        // post queues PostedTask 18 on the UI thread, so it runs after onCreate returns and once
        // adContainer is attached.
        adContainer.post(new PostedTask(18, this));
        // ##########Interfaces##########
        initialEdit = findViewById(R.id.editTextInitial);
        finalEdit = findViewById(R.id.editTextFinal);
        calculateButton = findViewById(R.id.buttonCalculate);
        resultText = findViewById(R.id.textViewResult);
        tagCheckBox = findViewById(R.id.chektag);
        tagCheckBox2 = findViewById(R.id.chektag2);
        calLayout = findViewById(R.id.laycal);
        abbLayout = findViewById(R.id.layabb);
        addLayout = findViewById(R.id.layadd);
        delLayout = findViewById(R.id.laydel);
        dbLayout = findViewById(R.id.laydb);
        RelativeLayout listLayout = findViewById(R.id.laylstv);
        agendaLayout = findViewById(R.id.layagend);
        dateText = findViewById(R.id.txtvdate);
        listView = findViewById(R.id.lstv);
        graphView = findViewById(R.id.custgraph);
        graphView2 = findViewById(R.id.custgraph2);
        // Each graph gets its own mark colour, which setMarkColor applies to both point and label
        // paints and then redraws.
        graphView.setMarkColor(Color.parseColor("#0033CC"));
        graphView2.setMarkColor(Color.parseColor("#FF1493"));
        // With showAxis false, CustomGraphView skips the Y-axis labels for this graph; its X-axis
        // labels are still drawn.
        graphView2.showAxis = false;
        // init listView
        setupList(listView);
        String now;
        // LocalDateTime needs API 26. On older devices dateText keeps its layout text and
        // currentDate keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Today's date
            now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            dateText.setText(now);
            ShiftPercent.currentDate = now;
        }
        // Disable the button and enable afterward
        calculateButton.setEnabled(false);
        // Add and delete start disabled, each shown with its own background drawable; onCreate
        // does not re-enable them.
        addLayout.setEnabled(false);
        addLayout.setBackgroundResource(R.drawable.addk);
        refreshData();
        // The agenda starts hidden; a tap on a valid day in CustomAgendaView hides it again.
        agendaLayout.setVisibility(View.INVISIBLE);
        delLayout.setEnabled(false);
        delLayout.setBackgroundResource(R.drawable.delk);
        // ##########Listeners##########
        dbLayout.setOnTouchListener(new ShiftButtonListener(this, 5));
        abbLayout.setOnTouchListener(new ShiftButtonListener(this, 6));
        listView.setOnItemClickListener(new RecordClickListener(this, 2));
        // Both graphs share the same listener type, which receives the tapped point's x value as a
        // day number.
        graphView.setOnPointClickListener(new DatePickerHandler(this));
        graphView2.setOnPointClickListener(new DatePickerHandler(this));
        delLayout.setOnTouchListener(new ShiftButtonListener(this, 0));
        addLayout.setOnTouchListener(new ShiftButtonListener(this, 1));
        // Watcher codes 0 and 1 tell the two input fields apart; code 2 is used for the
        // import/export field in the dialog.
        initialEdit.addTextChangedListener(new ShiftTextWatcher(this, 0));
        finalEdit.addTextChangedListener(new ShiftTextWatcher(this, 1));
        tagCheckBox.setOnCheckedChangeListener(new GraphToggleListener(this, 0));
        tagCheckBox2.setOnCheckedChangeListener(new GraphToggleListener(this, 1));
        calLayout.setOnTouchListener(new ShiftButtonListener(this, 2));
        calculateButton.setOnClickListener(new CalculateListener(3, this));
    } // END onCreate
    // ##########RefreshData##########
    public void  refreshData() {
        // Reloads the records and invalidates both graphs. It does not touch the list adapter,
        // which only setupList rebuilds.
        dbHelper.load();
        records = dbHelper.getRecords();
        graphView.invalidate();
        graphView2.invalidate();
    }
    // ##########Activities##########
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from the handler is caught and ignored, including a NullPointerException
        // while resultHelper is still unset, so a result never ends the activity.
        try {
            this.resultHelper.onResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    } // END onActivityResult
    // ##########Back Button##########
    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing this activity, so its
        // state and static fields stay in place.
        this.moveTaskToBack(true); // This will minimize the app
    }
    // ##########Destroy##########
    @Override
    public void onDestroy() {
        // The banner is reached through adView.c and its i field. A null adView or client skips
        // the call, and a RemoteException is passed to d3_2.g instead of propagating.
        if (adView != null) {
            e1 adView = this.adView.c;

            try {
                z_2 client = adView.i;
                if (client != null) {
                    client.D();
                }
            } catch (RemoteException e) {
                d3_2.g(e);
            }

        }
        // super.onDestroy runs only after the banner's D call.
        super.onDestroy();
    }
    // ##########Pause##########
    @Override
    public void onPause() {
        // The banner's p call is made before super.onPause.
        if (adView != null) {
            e1 adView = this.adView.c;

            try {
                z_2 client = adView.i;
                if (client != null) {
                    client.p();
                }
            } catch (RemoteException e) {
                d3_2.g(e);
            }

        }
        super.onPause();
    } // END onPause
    // ##########Resume##########
    @Override
    public void onResume() {
        // super.onResume runs before the banner's r call, the reverse of onPause.
        super.onResume();
        if (adView != null) {
            e1 adView = this.adView.c;

            try {
                z_2 client = adView.i;
                if (client != null) {
                    client.r();
                }
            } catch (RemoteException e) {
                d3_2.g(e);
            }

        }
    } // END onResume
    // ##########WebForm##########
    public void showWebForm() {
        // Builds and loads the consent form. ConsentErrorListener receives form errors, and
        // DatePickerHandler (the graphs' listener type) is registered as the build callback.
        ConsentErrorListener onErrorForm = new ConsentErrorListener(this);
        DatePickerHandler onBuildForm = new DatePickerHandler(this);
        u2.k_2 formProvider = (u2.k_2) u2.d_2.a(this).e.d();
        Handler mainHandler = u2.z_2.a;
        // Off the main thread this throws IllegalStateException before any form work starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        } else {
            u2.l_2 form = (u2.l_2) formProvider.b.get();
            // With no form available, an i0_2 carrying a message and code 3 is created and its a()
            // is invoked; no WebView is prepared.
            if (form == null) {
                new i0_2("No available form can be built.", 3).a();
            } else {
                // The controller is built in steps: the builder receives the form, a p4 is made
                // from the builder's d field and the form, and the controller comes from that p4's
                // e provider.
                a0_2 formViewControllerBuilder = (a0_2) formProvider.a.d();
                formViewControllerBuilder.e = form;
                p4 controllerFactory = new p4((u2.d_2) formViewControllerBuilder.d, form);
                u2.j_2 ucmpFormViewController = (u2.j_2) ((e0_2) controllerFactory.e).d();
                u2.n_2 webview = ((u2.o_2) ucmpFormViewController.e).d();
                ucmpFormViewController.g = webview;
                // Transparency and JavaScript are set on the WebView before its client is attached
                // and before any content loads.
                webview.setBackgroundColor(Color.TRANSPARENT);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new u2.m(webview));
                ucmpFormViewController.i.set(new u2.i_2(onErrorForm, onBuildForm));
                WebView webView = ucmpFormViewController.g;
                u2.l_2 form2 = ucmpFormViewController.d;
                // The form's HTML string (form2.b) is loaded against the form's base URL (form2.a)
                // as UTF-8 HTML.
                webView.loadDataWithBaseURL(form2.a, form2.b, "text/html", "UTF-8", null);
                // PostedTask 13 receives the controller and runs on the main handler 10000 ms (10
                // s) after loading starts.
                mainHandler.postDelayed(new PostedTask(13,ucmpFormViewController), 10000L);
            }
        }
    }
    // ######### Import/Export DataBase ##########
    public static void showImportExportDialog(ShiftPercent acty) {
        // Static, yet it writes its views into the given activity's fields, replacing those from
        // any earlier call. The Dialog itself is built on ShiftPercent.instance rather than on
        // acty.
        acty.dialog = new Dialog(ShiftPercent.instance);
        acty.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        acty.dialog.setContentView(R.layout.dlgdbimpexp);
        acty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Force portrait mode
        // Wallpaper fading
        Drawable d = new ColorDrawable(Color.GRAY);
        // Alpha 130 out of 255 makes the gray roughly 51% opaque.
        d.setAlpha(130);
        Objects.requireNonNull(acty.dialog.getWindow()).setBackgroundDrawable(d);
        // #########Layouts#########
        acty.exportLayout = acty.dialog.findViewById(R.id.layexport);
        acty.importLayout = acty.dialog.findViewById(R.id.layimport);
        acty.importExportEdit = acty.dialog.findViewById(R.id.edtimpexp);
        // Prefilled with the current date string, or "shiftpercent" if none was ever set.
        acty.importExportEdit.setText(ShiftPercent.currentDate);
        acty.importExportEdit.addTextChangedListener(new ShiftTextWatcher(acty, 2));
        acty.importLayout.setOnTouchListener(new ShiftButtonListener(acty, 3));
        acty.exportLayout.setOnTouchListener(new ShiftButtonListener(acty, 4));
        // This later call sets the window background to transparent, and it is the background in
        // effect when the dialog shows.
        acty.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Exibir o diálogo
        acty.dialog.show();
    } // END showImportExportDialog
    // ##########Layouts Listviews##########
    public void setupList(ListView listLayout) {
        // Each call reloads the database, so calling it together with refreshData, as
        // onDatabaseUpdated does, loads twice.
        dbHelper.load();
        records = dbHelper.getRecords();
        // The adapter maps the record keys Date, Init, Fin and Val onto the four TextViews in the
        // same order, so both arrays must stay aligned.
        recordList = (ArrayList) dbHelper.recordList;
        // Adapter Settings
        listLayout.setAdapter(new ShiftAdapter(ShiftPercent.instance, recordList,
                new String[]{"Date", "Init", "Fin", "Val"},
                new int[]{R.id.txtvdte, R.id.txtvinit, R.id.txtvfin, R.id.txtval}));
    }
    // ##########DataBase Operations##########
    public void onDatabaseUpdated() {
        // Rebuilds the list, then empties both graphs' points before refreshData. The graphs
        // therefore redraw without the old points, and the toast reports success.
        setupList(listView);
        graphView.points.clear();
        graphView2.points.clear();
        refreshData();
        Toast.makeText(this, "Database operation successful!", Toast.LENGTH_SHORT).show();
    } // END onDatabaseUpdated

}
