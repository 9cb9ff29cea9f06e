// Stand-in for the support library's list popup: the fields TouchListener reads.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class u2_2 {
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
