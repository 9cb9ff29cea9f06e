// Stand-in for the ads SDK's banner view: a view of the given width and banner height; loading gives it an ad client.
package v1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import b2.e1;
import b2.z_2;

public class h_2 extends View {
    public final e1 c = new e1();

    public h_2(Context context, int width) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, Math.round(50 * context.getResources().getDisplayMetrics().density)));
    }

    public void load() { c.i = new z_2(); }
}
