// Stand-in for the consent SDK's error.
package u2;

public class i0_2 {
    public final String message;
    public final int code;

    public i0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public i0_2 a() {
        return this;
    }
}
