// Stand-in for the ads SDK's switches: fixed values (off routes loads to AppOpenLoader directly).
package ads;

public final class AdSwitches {
    public static final AdSwitches openAdSwitch = new AdSwitches(Boolean.FALSE);
    public Object fixed;

    public AdSwitches(Object fixed) { this.fixed = fixed; }

    public Object value() { return fixed; }
}
