/*
 * Reacts to every broadcast the same way, asking the shared callback registry to refresh its
 * minute views; the intent's action and extras are not examined.
 */
package com.alvaria.moderntheme.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.CallbackRegistry;

/**
 * The charger was plugged in or out: the battery widgets redraw with the new state. Launcher
 * registers it in onStart when the theme asks for it and removes it in onStop.
 */
public final class PowerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CallbackRegistry registry = Launcher.callbackRegistry;
        if (registry == null) {
            return;
        }
        registry.refreshMinuteViews();
    }
}
