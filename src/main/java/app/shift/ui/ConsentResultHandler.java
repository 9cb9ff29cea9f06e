package app.shift.ui;

import com.valrolio.shiftpercent.ShiftPercent;

//Success listener of the consent-info request: posted on the main thread once the form is available
public final class ConsentResultHandler implements Runnable {

    public final ShiftPercent host ;

    public ConsentResultHandler(ShiftPercent host) {
        this.host = host ;
    }

    @Override
    public final void run() {
        new ConsentChecker(this).checkConsent() ;
    }
}
