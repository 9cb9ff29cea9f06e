// Stand-in for the ads SDK's app-open loader: delivers a new ad on the main thread.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.LoadCallback;

public final class AppOpenLoader {
    public final LoadCallback callback;

    public AppOpenLoader(Context context, String adUnitId, Object data, int kind, LoadCallback callback) {
        this.callback = callback;
    }

    public void load() { new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new OpenAd())); }
}
