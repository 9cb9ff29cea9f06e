/*
 * Counts down the splash time in 100 ms ticks, shows the elapsed share as 0 to 100, and at the end
 * fills the bar, starts the main screen and closes the splash.
 */
package helpers;

import android.content.Intent;
import android.os.CountDownTimer;

import com.valrolio.shiftpercent.ShiftPercent;
import com.valrolio.shiftpercent.Splash;

//Fills the splash's progress bar over its time, then opens the main screen
public final class SplashTimer extends CountDownTimer {

    public final Splash splash ;
    public final long total ;

    public SplashTimer(Splash splash, long total) {
        super(total, 100);
        this.splash = splash ;
        this.total = total ;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: with total 3000 and 1200 left, 1800*100/3000 = 60; the arithmetic stays in long
        // until the cast.
        splash.progress = (int) ((total - millisUntilFinished) * 100 / total);
        splash.progressBar.setProgress(splash.progress);
    }

    @Override
    public final void onFinish() {
        splash.progress = 100;
        splash.progressBar.setProgress(splash.progress);
        splash.startActivity(new Intent(splash, ShiftPercent.class));
        splash.finish();
    }
}
