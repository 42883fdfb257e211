/*
 * Forwards every broadcast to the shared callback registry and asks it to refresh both minute and
 * day views, since a changed clock can move the date too, as when it is set past midnight.
 */
package com.alvaria.moderntheme.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.CallbackRegistry;

/**
 * The time, the date or the time zone was changed: the clock and date widgets redraw at once.
 * Launcher registers it in onStart when the theme asks for it and removes it in onStop.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CallbackRegistry registry = Launcher.callbackRegistry;
        if (registry == null) {
            return;
        }
        registry.refreshMinute();
        registry.refreshDay();
    }
}
