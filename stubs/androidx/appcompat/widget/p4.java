// Stand-in for a merged support-library class: a shift record (fields a to g) and a share-intent builder.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

public class p4 {
    public Object a, b, c, d, e, f, g;

    public p4() {
    }

    // Share builder: a the context, b an ACTION_SEND intent.
    public p4(Context context, int kind) {
        a = context;
        b = new Intent(Intent.ACTION_SEND);
    }

    // Form controller factory: e supplies a new controller for the form.
    public p4(u2.d_2 component, u2.l_2 form) {
        e = (u2.e0_2) () -> new u2.j_2(component.app, form);
    }

    // Adds the addresses to those the intent already holds under the key.
    public void a(String key, ArrayList addresses) {
        Intent intent = (Intent) b;
        String[] old = intent.getStringArrayExtra(key);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) {
            all.addAll(Arrays.asList(old));
        }
        all.addAll(addresses);
        intent.putExtra(key, all.toArray(new String[0]));
    }
}
