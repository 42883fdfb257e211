/*
 * Receives the interstitial load result for a Launcher: success stores the ad in
 * launcher.interstitialAd and attaches an InterstitialContentCallback built from this object, and
 * failure sets the field to null.
 */
package launcher.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alvaria.moderntheme.launcher.Launcher;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {
        this.launcher = launcher;
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        launcher.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final Launcher launcher10 = launcher;
        launcher10.interstitialAd = interstitialAd;
        // The content callback reaches the Launcher through this object's launcher field, so both
        // work on the same Launcher.
        launcher10.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
