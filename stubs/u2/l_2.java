// Stand-in for the consent SDK's form: a base url (a) and its HTML page (b).
package u2;

public class l_2 {
    public final String a, b;

    public l_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
