package app.shift.ui;

//Listener passed by the application when it shows the app-open ad
public final class AppOpenCompleteListener implements AdCompleteListener {

    public final int kind;
    public final AppOpenAdManager manager;

    public AppOpenCompleteListener(int kind, AppOpenAdManager manager) {
        this.kind = kind ;
        this.manager = manager ;
    }

    @Override
    public final void onAdDismissed() {
        // The manager clears the ad and loads the next one itself, and the app goes on under the
        // ad, so nothing is left to do here.
    }
}
