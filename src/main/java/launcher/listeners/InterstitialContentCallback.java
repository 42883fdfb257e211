/*
 * Clears Launcher.interstitialAd whenever an interstitial is shown, fails to show or is dismissed,
 * so one loaded ad is used at most once; only dismissal calls loadInterstitialAd to fetch the next
 * one.
 */
package launcher.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialContentCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        // The field is cleared before reloading, so a later load result fills an empty slot.
        owner.launcher.interstitialAd = null;
        owner.launcher.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        owner.launcher.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.launcher.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
    }
}
