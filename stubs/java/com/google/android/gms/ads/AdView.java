// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty banner slot that
// keeps its unit id and size; loadAd never loads anything, so the slot stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Does nothing here; in the SDK it releases the banner's resources.
     */
    public void destroy() {
    }
}
