/*
 * Initialization callback that, when the status list arrives, updates the initializer's state
 * under its lock by clearing c and setting d. It takes and empties the initializer's queue b of
 * completion listeners, then notifies each taken listener with the status built by zzej.b.
 */
package ads.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbnw;

import java.util.ArrayList;
import java.util.List;

public final class InitializationForwarder extends zzbnt {

    public final zzej initializer;

    public InitializationForwarder(zzej initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void zzb(List statusList) {
        List<OnInitializationCompleteListener> callbacks;
        synchronized (initializer.a) {
            initializer.c = false;
            initializer.d = true;
            // Copying before clearing means each queued listener is notified once by this call,
            // and the loop below works on a list that other threads cannot change.
            callbacks = new ArrayList<>(initializer.b);
            initializer.b.clear();
        }

        // Listeners are notified outside the lock
        zzbnw status = zzej.b(statusList);
        for (OnInitializationCompleteListener cb : callbacks) {
            cb.onInitializationComplete(status);
        }
    }
}
