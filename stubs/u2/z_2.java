// Stand-in for the consent SDK's main-thread Handler.
package u2;

import android.os.Handler;
import android.os.Looper;

public class z_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
