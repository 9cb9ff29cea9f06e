// Stand-in for the consent SDK's consent information: its executor (b) and its stored preferences.
package u2;

import android.content.Context;
import android.content.SharedPreferences;

public class j0_2 {
    public final j1.k_2 b = new j1.k_2();
    public final Storage storage;

    public j0_2(Context context) {
        storage = new Storage(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public static class Storage {
        public final SharedPreferences preferences;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
