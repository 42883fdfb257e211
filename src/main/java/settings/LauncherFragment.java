/*
 * Receives the close of a consent form. A null FormError means the form closed without error and
 * nothing happens; otherwise the error code and message are logged as a warning.
 */
package settings;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Called when the privacy-options form opened from the settings list is closed. A form error is
 * only logged; the choices the user made are kept by the consent SDK itself.
 */
public final class LauncherFragment implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("PrivacyOptions", formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
