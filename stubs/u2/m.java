// Stand-in for the consent SDK's form WebViewClient: a finished page reports the form to the controller's listener, once.
package u2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import dialogs.PickerDialog;

public class m extends WebViewClient {
    public final n_2 view;

    public m(n_2 view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Taking the listeners out means neither this nor the time-out reports a second time.
        i_2 listeners = view.controller.i.getAndSet(null);
        if (listeners != null) {
            listeners.b.onPickerEvent(new PickerDialog(view.controller));
        }
    }
}
