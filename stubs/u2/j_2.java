// Stand-in for the consent SDK's form controller: the form (d), its WebView factory (e) and WebView (g), its listeners (i).
package u2;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    public final l_2 d;
    public final o_2 e;
    public WebView g;
    public final AtomicReference<i_2> i = new AtomicReference<>();

    public j_2(Context context, l_2 d) {
        this.d = d;
        e = new o_2(context, this);
    }
}
