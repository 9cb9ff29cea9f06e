// Stand-in for the ads SDK's app-open ad: its callbacks and the service that shows it.
package ads;

public final class OpenAd {
    public final OpenAdCallbacks callbacks = new OpenAdCallbacks();
    public final OpenAdService service = new OpenAdService(this);
}
