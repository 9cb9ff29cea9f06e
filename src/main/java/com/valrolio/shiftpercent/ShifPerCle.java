package com.valrolio.shiftpercent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import d4.e_2;

import helpers.AdsInitListener;
import app.shift.ui.AppOpenAdManager;
import app.shift.ui.AppOpenCompleteListener;

/**
 * Application class that keeps the latest started activity for app-open ads and receives process
 * lifecycle callbacks.
 */
public class ShifPerCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;
    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, started activities are not recorded, so the ad's own activity
        // never becomes the ad host.
        if (!appOpenAdManager.isShowing) currentActivity = activity;
    } // END onActivityStarted
    // ##########Application Cycle##########
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this); // Register Activity lifecycle callbacks
        // ##########Admob##########
        // Initialize the ads SDK
        e_2.s(this, new AdsInitListener(0));
        // Registers this object as a lifecycle observer; appOpenAdManager is assigned right after, so
        // a callback that fired in between would find it null.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    } // END onCreate
    @Override
    public void onCreate(LifecycleOwner source) {
    }// END onCreate
    @Override
    public void onStart(LifecycleOwner source) {
        // Shows the app-open ad on the activity recorded last, which is null until some activity
        // has started.
        appOpenAdManager.showAdIfAvailable(currentActivity, new AppOpenCompleteListener(25, appOpenAdManager));
    } // END onStart
    @Override
    public void onStop(LifecycleOwner source) {}
    @Override
    public void onPause(LifecycleOwner source) {
    }// END onPause
    @Override
    public void onResume(LifecycleOwner source) {}
    @Override
    public void onDestroy(LifecycleOwner source) {
        // Detaches this observer from the source's lifecycle.
        source.getLifecycle().removeObserver(this);
    }
    // ##########Activities##########
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}


} // END Application
