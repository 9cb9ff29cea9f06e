// Stand-in for the ads SDK's error of a full-screen ad.
package adtypes;

public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) { this.message = message; }
}
