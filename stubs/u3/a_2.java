// Stand-in for the consent SDK's request parameters.
package u3;

public class a_2 {
    public boolean c;

    public a_2() {
    }

    public a_2(a_2 builder) {
        c = builder.c;
    }
}
