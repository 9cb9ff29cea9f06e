// Stand-in for the lifecycle library's process lifecycle owner: calls f when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class f0_2 implements r_2, Application.ActivityLifecycleCallbacks {
    // Replaced for each Application by ProcessLifecycleFactory, so no observer or count outlives it.
    public static f0_2 k;
    public final ObserverRegistry h = new ObserverRegistry();
    public int started;

    public static void attach(Application app) {
        k = new f0_2();
        app.registerActivityLifecycleCallbacks(k);
    }

    @Override public ObserverRegistry g() { return h; }

    // After the activity's own start callbacks, so theirs have run when the observers hear of it.
    @Override public void onActivityPostStarted(Activity activity) {
        if (started++ == 0) for (d_2 observer : new ArrayList<>(h.observers)) observer.f(this);
    }

    @Override public void onActivityStopped(Activity activity) { started--; }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
