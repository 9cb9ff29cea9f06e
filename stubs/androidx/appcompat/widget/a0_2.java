// Stand-in for the consent SDK's form controller builder: its component (d) and its form (e).
package androidx.appcompat.widget;

public class a0_2 {
    public final u2.d_2 d;
    public u2.l_2 e;

    public a0_2(u2.d_2 d) {
        this.d = d;
    }
}
