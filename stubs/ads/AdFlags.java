// Stand-in for the ads SDK's flags: init gives each its fixed value.
package ads;

import android.content.Context;

import adsettings.AdSettings;

public final class AdFlags {
    public static final String openAdLoadFlag = "openAdLoad";

    public static void init(Context context) {
        AdSettings.instance.flags.values.putIfAbsent(openAdLoadFlag, Boolean.TRUE);
    }
}
