package app.util;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import launcher.listeners.LauncherCallbacks;

/**
 * Passes the consent form's dismissal (with its error, if any) unchanged to
 * LauncherCallbacks.handleConsentUpdate.
 */
public final class ListenerAdapter implements ConsentForm.OnConsentFormDismissedListener {

    public final LauncherCallbacks target;

    public ListenerAdapter(LauncherCallbacks launcherCallbacks) {
        this.target = launcherCallbacks;
    }

    @Override
    public final void onConsentFormDismissed(FormError event) {
        this.target.handleConsentUpdate(event);
    }
}
