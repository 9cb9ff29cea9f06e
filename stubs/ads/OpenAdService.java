// Stand-in for the ads SDK's remote service of an app-open ad: call 4 shows it, and the user closes it soon after.
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import adcontent.ContentCallback;

public final class OpenAdService {
    public final OpenAd ad;

    public OpenAdService(OpenAd ad) { this.ad = ad; }

    public Parcel obtainData() { return Parcel.obtain(); }

    public void transact(Parcel data, int code) throws RemoteException {
        data.recycle();
        if (code != 4) return;
        ContentCallback callback = ad.callbacks.contentCallback;
        callback.onShowed();
        new Handler(Looper.getMainLooper()).post(callback::onDismissed);
    }
}
