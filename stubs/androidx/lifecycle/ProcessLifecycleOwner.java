// Stand-in for the lifecycle library's process lifecycle owner: calls onStart when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    // Replaced for each Application by ProcessLifecycleFactory, so no observer or count outlives it.
    public static ProcessLifecycleOwner instance;
    public final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    public int started;
    public final Lifecycle lifecycle = new Lifecycle() {
        @Override public void addObserver(LifecycleObserver observer) { observers.add((DefaultLifecycleObserver) observer); }
        @Override public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }
        @Override public State getCurrentState() { return started > 0 ? State.STARTED : State.CREATED; }
    };

    public static ProcessLifecycleOwner get() { return instance; }

    public static void attach(Application app) {
        instance = new ProcessLifecycleOwner();
        app.registerActivityLifecycleCallbacks(instance);
    }

    @Override public Lifecycle getLifecycle() { return lifecycle; }

    // After the activity's own start callbacks, so theirs have run when the observers hear of it.
    @Override public void onActivityPostStarted(Activity activity) {
        if (started++ == 0) for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStart(this);
    }

    @Override public void onActivityStopped(Activity activity) { started--; }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
