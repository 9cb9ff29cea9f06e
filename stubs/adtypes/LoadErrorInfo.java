// Stand-in for the ads SDK's load error.
package adtypes;

public final class LoadErrorInfo extends ErrorInfo {
    public LoadErrorInfo(String message) { super(message); }
}
