// Stand-in for the consent SDK's per-Application component: the consent information (h) and the form provider (e).
package u2;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.widget.a0_2;

public class d_2 {
    // The component of the current Application; a new Application gets a new one.
    public static d_2 current;
    public final Application app;
    public final e0_2 h, e;

    public d_2(Application app) {
        this.app = app;
        j0_2 info = new j0_2(app);
        k_2 forms = new k_2(() -> new a0_2(this));
        h = () -> info;
        e = () -> forms;
    }

    public static synchronized d_2 a(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (current == null || current.app != app) {
            current = new d_2(app);
        }
        return current;
    }
}
