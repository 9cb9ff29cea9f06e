package helpers;

//Told by the ads SDK's start call that the SDK is ready; kind 0 is the application's call, kind 1 the main screen's
public final class AdsInitListener implements Runnable {

    public final int kind;

    public AdsInitListener(int kind) {
        this.kind = kind ;
    }

    @Override
    public final void run() {
        // Neither caller waits for the SDK: the app-open ad and the banner load on their own, so
        // nothing is left to do here.
    }
}
