// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (no mediation adapters here, so the map is always empty).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * Values are Object here; the SDK's map holds AdapterStatus values.
     */
    Map<String, Object> getAdapterStatusMap();
}
