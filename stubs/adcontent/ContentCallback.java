// Stand-in for the ads SDK's callback of full-screen content.
package adcontent;

import adtypes.ErrorInfo;

public abstract class ContentCallback {
    public ContentCallback(Object unused) {}

    public abstract void onDismissed();

    public abstract void onFailedToShow(ErrorInfo error);

    public abstract void onShowed();
}
