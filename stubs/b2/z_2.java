// Stand-in for the ads SDK's banner ad client: records being paused, resumed and destroyed.
package b2;

import android.os.RemoteException;

public final class z_2 {
    public boolean destroyed, paused;

    public void D() throws RemoteException { destroyed = true; }

    public void p() throws RemoteException { paused = true; }

    public void r() throws RemoteException { paused = false; }
}
