// Stand-in for the lifecycle library's start-up: hands each new Application to the process lifecycle before its onCreate.
package androidx.lifecycle;

import android.app.AppComponentFactory;
import android.app.Application;

public final class ProcessLifecycleFactory extends AppComponentFactory {
    @Override
    public Application instantiateApplication(ClassLoader loader, String className)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        Application app = super.instantiateApplication(loader, className);
        ProcessLifecycleOwner.attach(app);
        return app;
    }
}
