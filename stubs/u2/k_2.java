// Stand-in for the consent SDK's form provider: a gives a controller builder, b holds the form made available.
package u2;

import java.util.concurrent.atomic.AtomicReference;

public class k_2 {
    public final e0_2 a;
    public final AtomicReference<l_2> b = new AtomicReference<>();

    public k_2(e0_2 a) {
        this.a = a;
    }
}
