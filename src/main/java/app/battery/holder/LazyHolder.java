/*
 * Holds a b_2 reference and, on the first getView call, creates one BatteryHelper that receives
 * this holder; later calls return that same helper.
 */
package app.battery.holder;

import app.helper.BatteryHelper;

public final class LazyHolder {
    public BatteryHelper view;
    public final com.google.android.material.checkbox.b_2 owner;

    public LazyHolder(com.google.android.material.checkbox.b_2 owner) {
        this.owner = owner;
    }

    /** Creates the helper on first access. */
    public final BatteryHelper getView() {
        if (this.view == null) {
            this.view = new BatteryHelper(this);
        }
        return this.view;
    }
}
