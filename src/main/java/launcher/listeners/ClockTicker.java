package launcher.listeners;

import android.os.SystemClock;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.Calendar;

/**
 * Runs once per second, records minute, hour and day in static Launcher fields, and posts a UI
 * update when any of them changed.
 */
public final class ClockTicker implements Runnable {
    public final Launcher launcher;
    public boolean minuteChanged, dayChanged, hourChanged;

    public ClockTicker(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        final Launcher launcher10 = launcher;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int minute = calendar.get(Calendar.MINUTE);
        minuteChanged = hourChanged = dayChanged = false;

        if (minute != Launcher.minute) {
            Launcher.minute = minute;
            minute = calendar.get(Calendar.HOUR_OF_DAY);
            minuteChanged = true;

            if (Launcher.hour != minute) {
                Launcher.hour = minute;
                minute = calendar.get(Calendar.DAY_OF_MONTH);
                hourChanged = true;
            } else {
                minute = 0;
            }

            if (Launcher.dayOfMonth != minute) {
                Launcher.dayOfMonth = minute;
                dayChanged = true;
            }
        }

        if (minuteChanged || hourChanged || dayChanged) {
            // Posts to the UI thread only when a field changed, so most ticks do no UI work. The
            // three flags are fields read by this inner runnable, so they are fully set before it
            // is posted.
            launcher10.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (minuteChanged) {
                        Launcher.callbackRegistry.refreshMinute();
                        Launcher.callbackRegistry.refreshMinuteViews();
                    }
                    if (hourChanged) {
                        Launcher.callbackRegistry.refreshHour();
                    }
                    if (dayChanged) {
                        Launcher.callbackRegistry.refreshDay();
                        Launcher.callbackRegistry.notifyRefreshListeners();
                    }
                }
            });
        }

        // Schedule the next tick at the start of the next second
        long now = SystemClock.uptimeMillis();
        // Aligns to the next whole second of uptime, e.g. now = 12345 gives next = 13000.
        long next = now + (1000 - now % 1000);
        // Reposts launcher.clockTicker, so the loop continues with whatever ticker that field
        // holds.
        Launcher.handler.postAtTime(launcher10.clockTicker, next);
    }
}
