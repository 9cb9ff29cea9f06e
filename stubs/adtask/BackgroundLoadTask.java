// Stand-in for the ads SDK's background load of an app-open ad.
package adtask;

import android.content.Context;

import adload.LoadCallback;
import ads.AppOpenLoader;
import adtypes.Request;

public final class BackgroundLoadTask implements Runnable {
    public final Context context;
    public final Request request;
    public final LoadCallback callback;

    public BackgroundLoadTask(Context context, Request request, LoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override public void run() { new AppOpenLoader(context, null, request.data, 1, callback).load(); }
}
