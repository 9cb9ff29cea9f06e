// Stand-in for the ads SDK's log of remote errors.
package ads;

import android.os.RemoteException;
import android.util.Log;

public final class AdLogger {
    public static void logRemoteError(RemoteException e) { Log.w("Ads", "Remote call failed.", e); }
}
