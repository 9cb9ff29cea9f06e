/*
 * Splash screen: it shows the loading layout and starts a SplashTimer with 5000 ms (5 s) and this
 * activity; progress starts at ZERO.
 */
package com.valrolio.shiftpercent;

import android.os.Bundle;
import android.widget.ProgressBar;

import d.n_2;

import helpers.SplashTimer;

public class Splash extends n_2 {
    public ProgressBar progressBar;
    public int progress = ZERO;
    public static final int ZERO = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        new SplashTimer(this, 5000).start();
        progressBar = findViewById(R.id.prgLoading);
    }
}
