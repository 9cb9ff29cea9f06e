// Stand-in for the ads SDK's checks before a load: loads start on the main thread.
package adcheck;

import android.os.Looper;

public final class LoadChecks {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Load must be called on the main thread.");
    }
}
