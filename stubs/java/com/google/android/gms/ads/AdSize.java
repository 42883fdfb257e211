// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize: a width in dp and a banner
// height (the adaptive-banner getter answers with the standard 50 dp height).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored; the real SDK sizes the height per device.
        return new AdSize(width, 50);
    }
}
