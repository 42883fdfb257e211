/*
 * Ad load listener that, on both load success and load failure, first calls owner.d.zzb with the
 * result of owner.zzi() and only then hands the event to the superclass handler.
 */
package ads.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzea;

public final class AdLoadForwarder extends zzaz {
    public final zzea owner;

    public AdLoadForwarder(zzea owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        owner.d.zzb(owner.zzi());
        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded() {
        owner.d.zzb(owner.zzi());
        super.onAdLoaded();
    }
}
