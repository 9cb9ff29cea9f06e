// Stand-in for the ads SDK's callback holder of an app-open ad.
package ads;

import adcontent.ContentCallback;

public final class OpenAdCallbacks {
    public ContentCallback contentCallback;
}
