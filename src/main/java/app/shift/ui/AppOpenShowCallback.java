package app.shift.ui;

import android.app.Activity;
import android.util.Log;

import adcontent.ContentCallback;
import adtypes.ErrorInfo;

//Callback for handling the display of an app open ad
public final class AppOpenShowCallback extends ContentCallback {

    public final AppOpenAdManager manager ;
    public final AdCompleteListener callback ;
    public final Activity activity ;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager manager, AdCompleteListener adCompleteListener) {
        super(null);
        this.manager = manager ;
        this.callback = adCompleteListener ;
        this.activity = activity ;
    }

    @Override
    public final void onDismissed() {
        // Called when fullscreen content is dismissed.
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The listener runs both when the ad is closed and when it fails to show.
        callback.onAdDismissed();
        // appOpenAd must already be null here. Otherwise loadAd sees an available ad and returns
        // without loading.
        manager.loadAd(activity);
    }

    @Override
    public final void onFailedToShow(ErrorInfo adError) {
        // Called when fullscreen content failed to show.
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        callback.onAdDismissed();
        // As in onDismissed, the cleared ad lets loadAd fetch a replacement.
        manager.loadAd(activity);
    }

    @Override
    public final void onShowed() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
