package app.shift.ui;

//Notified by showAdIfAvailable when the app open ad is done or not available
public interface AdCompleteListener {
    /**
     * Called when no ad is ready, or after the ad is dismissed or fails to show.
     */
    void onAdDismissed() ;
}
