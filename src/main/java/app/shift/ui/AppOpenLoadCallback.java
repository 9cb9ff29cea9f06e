/*
 * Receives the result of a load started by AppOpenAdManager.loadAd and writes it back into that
 * manager's public fields, clearing isLoading on success and on failure.
 */
package app.shift.ui;

import android.util.Log;

import java.util.Date;

import adload.LoadCallback;
import ads.OpenAd;
import adtypes.LoadErrorInfo;

//Callback for loading an app open ad
public final class AppOpenLoadCallback extends LoadCallback {

    public final AppOpenAdManager manager ;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager ;
    }

    @Override
    public final void onFailedToLoad(LoadErrorInfo loadAdError) {
        // Handle the error.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onLoaded(Object appOpenAd) {
        manager.appOpenAd = (OpenAd) appOpenAd ;
        manager.isLoading = false;
        // Stamping the load time here starts the four hour window that isAdAvailable checks.
        manager.loadTime = (new Date()).getTime(); // The app open ad loaded successfully.
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
