package app.util;

import app.iconpack.model.PackChangeEvent;
import app.iconpack.model.PackChangeListener;
import launcher.listeners.LauncherCallbacks;

/**
 * Passes every pack change event unchanged to LauncherCallbacks.handleConsentUpdate.
 */
public final class ListenerAdapter implements PackChangeListener {

    public final LauncherCallbacks target;

    public ListenerAdapter(LauncherCallbacks launcherCallbacks) {
        this.target = launcherCallbacks;
    }

    @Override
    public final void onChanged(PackChangeEvent event) {
        this.target.handleConsentUpdate(event);
    }
}
