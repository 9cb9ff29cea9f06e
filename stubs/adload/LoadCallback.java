// Stand-in for the ads SDK's load callback of an app-open ad.
package adload;

import adtypes.LoadErrorInfo;

public abstract class LoadCallback {
    public abstract void onFailedToLoad(LoadErrorInfo error);

    public abstract void onLoaded(Object ad);
}
