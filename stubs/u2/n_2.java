// Stand-in for the consent SDK's form WebView: a WebView that knows its controller.
package u2;

import android.content.Context;
import android.webkit.WebView;

public class n_2 extends WebView {
    public final j_2 controller;

    public n_2(Context context, j_2 controller) {
        super(context);
        this.controller = controller;
    }
}
