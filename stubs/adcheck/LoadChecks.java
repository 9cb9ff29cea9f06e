// Stand-in for the ads SDK's checks before a load: nothing to check here.
package adcheck;

public final class LoadChecks {
    public static void check() {
    }
}
