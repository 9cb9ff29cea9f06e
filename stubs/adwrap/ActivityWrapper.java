// Stand-in for the ads SDK's wrapper that hands the host activity to the ad's service.
package adwrap;

import android.app.Activity;

public final class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(Activity activity) { this.activity = activity; }
}
