package launcher.listeners;

import android.view.ViewTreeObserver;

import com.alvaria.moderntheme.launcher.Launcher;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;

    public GlobalLayoutListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onGlobalLayout() {
        final Launcher launcher10 = launcher;
        // getAndSet makes this run only on the first layout pass, because later passes find the
        // flag already set. Ads are loaded then if consent already allows them.
        if (!launcher10.layoutReady.getAndSet(true) && launcher10.consentForm.consentInformation.canRequestAds()) {
            launcher10.loadAds();
        }
    }
}
