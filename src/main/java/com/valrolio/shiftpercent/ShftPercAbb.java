/*
 * About screen: it loads its layout, locks the screen to portrait, reads the string resource
 * strtub into tubeUrl and shows the installed version name. It then hands each of four layouts a
 * TouchListener built with its own integer code and this activity.
 */
package com.valrolio.shiftpercent;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.n_2;

import app.shift.ui.TouchListener;

public class ShftPercAbb extends n_2 {

    public RelativeLayout mailLayout, shareLayout, tubeLayout, adsLayout;
    public TextView versionText;
    public String versionName, tubeUrl;
    public final String proPackageName = "com.valrolio.shiftpercentpro";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shiftpercabb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Force portrait mode
        tubeUrl = getString(R.string.strtub);
        mailLayout = findViewById(R.id.laymail);
        shareLayout = findViewById(R.id.layshare);
        tubeLayout = findViewById(R.id.laytube);
        adsLayout = findViewById(R.id.layads);
        versionText = findViewById(R.id.txtvers);
        try { //Version Number
            // Flags 0 ask only for basic package info. The lookup is for this app's own package,
            // taken from getPackageName(). If NameNotFoundException is thrown, the trace is
            // printed and versionText keeps whatever text the layout gave it.
            versionName = ShftPercAbb.this.getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            versionText.setText("V "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One listener class serves all four layouts. Each instance differs only by its code (0
        // ads, 1 tube, 2 share, 3 mail), and each holds this activity.
        adsLayout.setOnTouchListener(new TouchListener(0, this));
        tubeLayout.setOnTouchListener(new TouchListener(1, this));
        shareLayout.setOnTouchListener(new TouchListener(2, this));
        mailLayout.setOnTouchListener(new TouchListener(3, this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
