// Stand-in for the support library's share helpers: the streams of a share intent as its ClipData.
package share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntents {
    public static void setStreamClipData(Intent intent, ArrayList streams) {
        ClipData clip = ClipData.newRawUri(null, (Uri) streams.get(0));
        for (int i = 1; i < streams.size(); i++) {
            clip.addItem(new ClipData.Item((Uri) streams.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void clearStreamClipData(Intent intent) {
        intent.setClipData(null);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
