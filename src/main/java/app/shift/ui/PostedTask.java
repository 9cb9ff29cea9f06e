package app.shift.ui;

import com.valrolio.shiftpercent.ShiftPercent;

import u2.i0_2;
import u2.i_2;
import v1.h_2;

//Runnables posted by the main screen: 18 builds the banner, 13 ends a consent form's wait
public final class PostedTask implements Runnable {

    public final int kind ;
    public final Object target ;

    public PostedTask(int kind, Object target) {
        this.kind = kind ;
        this.target = target ;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18 -> {
                // The container is laid out by now, so the banner takes its width.
                ShiftPercent activity = (ShiftPercent) target;
                activity.adView = new h_2(activity, activity.adContainer.getWidth());
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(activity.adView);
                activity.adView.load();
            }
            case 13 -> {
                // A form that has not reported by now times out.
                i_2 listeners = ((u2.j_2) target).i.getAndSet(null);
                if (listeners != null) {
                    listeners.a.onConsentError(new i0_2("Web view timeout.", 4));
                }
            }
        }
    }
}
