/*
 * On each broadcast, reads whether Bluetooth is on and passes it to the style holder; the intent
 * itself is never read, so repeats just set the same value.
 */
package com.alvaria.moderntheme.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.LauncherUtils;

import app.util.CallbackRegistry;

/**
 * Bluetooth switched on or off: the status toggles show the new state. Launcher registers it in
 * onStart when the theme asks for it and removes it in onStop.
 */
public final class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CallbackRegistry registry = Launcher.callbackRegistry;
        if (registry == null) {
            return;
        }
        // Nothing is stored when no holder exists yet.
        if (registry.styleHolder != null) {
            registry.styleHolder.setBluetoothEnabled(LauncherUtils.isBluetoothEnabled());
        }
    }
}
