/*
 * Pushes the current airplane-mode state into the shared style holder whenever the broadcast
 * arrives, reading it fresh from the system rather than from the intent.
 */
package com.alvaria.moderntheme.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.LauncherUtils;

import app.util.CallbackRegistry;

/**
 * Airplane mode switched on or off: the status toggles show the new state. Launcher registers it
 * in onStart when the theme asks for it and removes it in onStop.
 */
public final class AirplaneModeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CallbackRegistry registry = Launcher.callbackRegistry;
        // With no registry there are no launcher views to update, so the broadcast is dropped.
        if (registry == null) {
            return;
        }
        if (registry.styleHolder != null) {
            registry.styleHolder.setAirplaneMode(LauncherUtils.isAirplaneModeOn(context));
        }
    }
}
