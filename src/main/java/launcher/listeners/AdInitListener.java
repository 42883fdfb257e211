/*
 * Accepts the ads SDK initialization-complete callback and ignores the status, so nothing here
 * waits on or reacts to initialization.
 */
package launcher.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
