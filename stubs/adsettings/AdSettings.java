// Stand-in for the ads SDK's settings: the values of its flags.
package adsettings;

import java.util.HashMap;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final HashMap<Object, Object> values = new HashMap<>();

        public Object read(Object flag) { return values.get(flag); }
    }
}
