/*
 * Handles touches for the about screen's buttons and for one popup, with actionId choosing the
 * branch. target is cast to the type that branch needs: ShftPercAbb for 0 to 3 and u2_2 for any
 * other value, so a mismatched pair fails with a ClassCastException. The button branches show the
 * pressed image on ACTION_DOWN, restore it and start an activity on ACTION_UP, and return true.
 * The popup branch always returns false and leaves the touch to other handlers.
 */
package app.shift.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.p4;
import androidx.appcompat.widget.u2_2;

import com.valrolio.shiftpercent.R;
import com.valrolio.shiftpercent.ShftPercAbb;

import java.util.ArrayList;

import share.ShareIntents;

//Touch listener for the about screen's buttons, chosen by actionId; the default case intercepts touches on a popup
public final class TouchListener implements View.OnTouchListener {

    public final int actionId;
    public final Object target;

    public TouchListener(int actionId, Object target) {
        this.actionId = actionId ;
        this.target = target ;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (actionId) {
            case 0 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ShftPercAbb) target).adsLayout.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ShftPercAbb) target).adsLayout.setBackgroundResource(R.drawable.ads);
                    // The store app is tried first; if no activity can handle that URI, the
                    // ActivityNotFoundException handler opens the same listing as a web page.
                    try {
                        ((ShftPercAbb) target).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + ((ShftPercAbb) target).proPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        ((ShftPercAbb) target).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + ((ShftPercAbb) target).proPackageName)));
                    }
                }
                return true;
            }
            case 1 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ShftPercAbb) target).tubeLayout.setBackgroundResource(R.drawable.cttubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ShftPercAbb) target).tubeLayout.setBackgroundResource(R.drawable.cttube);
                    ((ShftPercAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ShftPercAbb) target).tubeUrl)));
                }
                return true;
            }
            case 2 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ShftPercAbb) target).shareLayout.setBackgroundResource(R.drawable.ctsharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ShftPercAbb) target).shareLayout.setBackgroundResource(R.drawable.ctshare);
                    // The share intent is assembled directly from builder's fields: b is cast to
                    // Intent, c supplies the chooser title and a is cast to the Context that
                    // starts it.
                    p4 builder = new p4(((ShftPercAbb) target), 1);
                    ((Intent) builder.b).setType("text/plain");
                    builder.c = "Chooser title";
                    String shareText = "http://play.google.com/store/apps/details?id=" + ((ShftPercAbb) target).getPackageName();
                    ((Intent) builder.b).putExtra(Intent.EXTRA_TEXT, shareText);
                    Context context = (Context) builder.a;
                    ArrayList arrayList = (ArrayList) builder.d;
                    // The lists in d, e and f, when present, are passed to builder.a with the
                    // email, CC and BCC keys, and each field is then set to null.
                    if (arrayList != null) {
                        builder.a(Intent.EXTRA_EMAIL, arrayList);
                        builder.d = null;
                    }
                    arrayList = (ArrayList) builder.e;
                    if (arrayList != null) {
                        builder.a(Intent.EXTRA_CC, arrayList);
                        builder.e = null;
                    }
                    arrayList = (ArrayList) builder.f;
                    if (arrayList != null) {
                        builder.a(Intent.EXTRA_BCC, arrayList);
                        builder.f = null;
                    }
                    arrayList = (ArrayList) builder.g;
                    // Field g decides the send action. With two or more items, the intent becomes
                    // ACTION_SEND_MULTIPLE and carries the whole list. With exactly one item, it
                    // becomes ACTION_SEND with that item as EXTRA_STREAM. With a null or empty
                    // list, the stream extra and its clip data are removed.
                    boolean multiple = arrayList != null && arrayList.size() > 1;
                    if (!multiple) {
                        ((Intent) builder.b).setAction(Intent.ACTION_SEND);
                        if (builder.g != null && !((ArrayList) builder.g).isEmpty()) {
                            ((Intent) builder.b).putExtra(Intent.EXTRA_STREAM, (Parcelable) ((ArrayList) builder.g).get(0));
                            ShareIntents.setStreamClipData((Intent) builder.b, (ArrayList) builder.g);
                        } else {
                            ((Intent) builder.b).removeExtra(Intent.EXTRA_STREAM);
                            ShareIntents.clearStreamClipData((Intent) builder.b);
                        }
                    } else {
                        ((Intent) builder.b).setAction(Intent.ACTION_SEND_MULTIPLE);
                        ((Intent) builder.b).putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList) builder.g);
                        ShareIntents.setStreamClipData((Intent) builder.b, (ArrayList) builder.g);
                    }
                    // The chooser is started from the Context held in builder.a, with the text
                    // from c as its title.
                    context.startActivity(Intent.createChooser((Intent) builder.b, (CharSequence) builder.c));
                }
                return true;
            }
            case 3 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ShftPercAbb) target).mailLayout.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ShftPercAbb) target).mailLayout.setBackgroundResource(R.drawable.ctmail);
                    // ACTION_SENDTO with a mailto URI limits the match to mail apps; the intent
                    // gets a fixed subject and an empty body and goes through a chooser.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "postmaster@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "spirograph:");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    ((ShftPercAbb) target).startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                return true;
            }
            default -> {
                // The touch coordinates are truncated to int before the bounds test.
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popupWindow = ((u2_2) target).B;
                    // A press counts only when the popup exists, is showing and the point lies
                    // inside its size: with a width of 200, x 199 passes and x 200 does not; t is
                    // then posted on the object in field x to run after 250 ms.
                    if ((popupWindow != null) && popupWindow.isShowing() && (x >= 0) && (x < popupWindow.getWidth()) && (y >= 0) && (y < popupWindow.getHeight())) {
                        ((u2_2) target).x.postDelayed(((u2_2) target).t, 250);
                        return false;
                    }
                }

                // Releasing removes t from field x, so a press released within 250 ms cancels the
                // delayed run.
                if (action == MotionEvent.ACTION_UP) {
                    ((u2_2) target).x.removeCallbacks(((u2_2) target).t);
                }

                // Returning false leaves every event unconsumed.
                return false;
            }
        }
    }
}
