// Stand-in for the consent SDK's consent-info request: makes a form available, then reports success on the main thread.
package f0;

import android.app.Activity;

import helpers.ConsentErrorListener;

public class n1_2 implements Runnable {
    public final Activity activity;
    public final Runnable onSuccess;

    public n1_2(j1.k_2 executor, Activity activity, u3.a_2 params, Runnable onSuccess, ConsentErrorListener onError) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        u2.k_2 forms = (u2.k_2) u2.d_2.a(activity).e.d();
        forms.b.set(new u2.l_2("https://consent.example/", "<html><body><p>Consent form</p></body></html>"));
        u2.z_2.a.post(onSuccess);
    }
}
