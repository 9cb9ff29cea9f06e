// Stand-in for the consent SDK's form WebView factory.
package u2;

import android.content.Context;

public class o_2 {
    public final Context context;
    public final j_2 controller;

    public o_2(Context context, j_2 controller) {
        this.context = context;
        this.controller = controller;
    }

    public n_2 d() {
        return new n_2(context, controller);
    }
}
