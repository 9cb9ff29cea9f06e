/*
 * Keeps at most one app open ad, plus the flags that stop loads and shows from overlapping. loadAd
 * starts a request whose result comes back through AppOpenLoadCallback, which stores the ad and
 * its load time. showAdIfAvailable hands a stored, still fresh ad to the ad service and routes its
 * full screen events to AppOpenShowCallback, which clears the ad and starts the next load. The
 * fields are public and shared with both callbacks, so appOpenAd, isLoading, isShowing and
 * loadTime are also written from outside this class.
 */
package app.shift.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import adcheck.LoadChecks;
import adrequest.RequestBuilder;
import ads.AdExecutors;
import ads.AdFlags;
import ads.AdLogger;
import ads.AdSwitches;
import ads.AppOpenLoader;
import ads.OpenAd;
import ads.OpenAdCallbacks;
import ads.OpenAdService;
import ads.ParcelWriter;
import adsettings.AdSettings;
import adtask.BackgroundLoadTask;
import adtypes.Request;
import adwrap.ActivityWrapper;

/*======================================================================================================================
==============================
===== AppOpenAdManager =====
==============================
======================================================================================================================*/
public final class AppOpenAdManager {

    public OpenAd appOpenAd = null ;
    public boolean isLoading = false;
    public boolean isShowing = false;

    // Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
    public long loadTime = 0;

    /** Check if ad exists and can be shown
     @return boolean
     */
    public final boolean isAdAvailable()
    {
        // An ad stays usable for 4 × 3,600,000 = 14,400,000 ms after loadTime; one loaded five
        // hours ago fails this test even though appOpenAd is still set.
        long dateDifference = (new Date()).getTime() - this.loadTime ;
        long numMilliSecondsPerHour = 3600000 ;
        boolean isWithinFourHours = dateDifference < (numMilliSecondsPerHour * 4) ;
        return this.appOpenAd != null && isWithinFourHours ;
    }

    /*==================================================================================================================
    ===== loadAd =====
    ==================
    ==================================================================================================================*/
    public final void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || this.isAdAvailable()) {
            return;
        }

        // Set before the request goes out, so a second call made while it is pending returns at
        // the guard above; AppOpenLoadCallback clears it on success and on failure.
        isLoading = true ;
        RequestBuilder request = new RequestBuilder((androidx.activity.h_2) null) ;
        Request params = new Request(request) ;
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);

        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else {
            LoadChecks.check();
            AdFlags.init(context);
            // When both the switch value and the stored load flag are true, the load runs as a
            // BackgroundLoadTask on the background executor; otherwise an AppOpenLoader is built
            // from here with the same parameters and callback and told to load.
            if ((Boolean) AdSwitches.openAdSwitch.value() && (Boolean) AdSettings.instance.flags.read(AdFlags.openAdLoadFlag)) {
                AdExecutors.background.execute(new BackgroundLoadTask(context, params, loadCallback));
            } else {
                new AppOpenLoader(context, "ca-app-pub-0000000000000000/0000000000", params.data, 1, loadCallback).load();
            }
        }

    }

    /*==================================================================================================================
    ===== showAdIfAvailable =====
    =============================
    ==================================================================================================================*/
    public final void showAdIfAvailable(final Activity activity, AdCompleteListener adCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            // When there is nothing to show, the caller is released at once and a load is started,
            // so a later call may find an ad.
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adCompleteListener.onAdDismissed();
            loadAd(activity) ;
            return;
        }

        AppOpenShowCallback fullScreenContentCallback = new AppOpenShowCallback(activity, this, adCompleteListener);

        Log.d("AppOpenAdManager", "Will show ad.");

        // The show callback is attached before the transaction so that dismissal or failure events
        // reach AppOpenShowCallback, which resets isShowing and appOpenAd.
        appOpenAd.callbacks.contentCallback = fullScreenContentCallback;
        isShowing = true ;

        try {
            OpenAdService service = appOpenAd.service ;
            ActivityWrapper wrappedActivity = new ActivityWrapper(activity) ;
            OpenAdCallbacks callback = appOpenAd.callbacks ;
            // The parcel carries the wrapped activity first and the callbacks second, then is sent
            // with transaction code 4.
            Parcel parcel = service.obtainData() ;
            ParcelWriter.writeObject(parcel, wrappedActivity) ;
            ParcelWriter.writeObject(parcel, callback) ;
            service.transact(parcel, 4) ;
        } catch (RemoteException e) {
            AdLogger.logRemoteError(e) ;
        }
    }
}
