package helpers;

import android.util.Log;

import com.valrolio.shiftpercent.ShiftPercent;

import u2.i0_2;

//Error listener of the consent-info request and of the consent form
public final class ConsentErrorListener {

    public final ShiftPercent activity ;

    public ConsentErrorListener(ShiftPercent activity) {
        this.activity = activity ;
    }

    public final void onConsentError(i0_2 error) {
        Log.w("ConsentErrorListener", error.message) ;
    }
}
