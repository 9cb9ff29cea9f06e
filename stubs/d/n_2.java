// Stand-in for the support library's compat activity: a plain Activity.
package d;

import android.app.Activity;

public class n_2 extends Activity {
}
