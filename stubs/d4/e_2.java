// Stand-in for the ads SDK's start call: reports back on the main thread.
package d4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class e_2 {
    public static void s(Context context, Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
    }
}
