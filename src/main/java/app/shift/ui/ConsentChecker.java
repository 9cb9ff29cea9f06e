/*
 * Reaches the consent host through the handler it is given and asks that host to show its web
 * consent form.
 */
package app.shift.ui;

/*======================================================================================================================
==============================
===== ConsentChecker =====
==============================
======================================================================================================================*/
public final class ConsentChecker {

    public final ConsentResultHandler consentHolder ;

    public ConsentChecker(ConsentResultHandler consentHolder) {
        this.consentHolder = consentHolder ;
    }

    /**
     * showWebForm runs on every call, whatever consent_status holds.
     */
    public final void checkConsent() {
        // The stored consent_status integer, 0 when absent, is read from the host's preferences
        // before the form is requested.
        consentHolder.host.consentInfo.storage.preferences.getInt("consent_status", 0);
        consentHolder.host.showWebForm() ;
    }
}
