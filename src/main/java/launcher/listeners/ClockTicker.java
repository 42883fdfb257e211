/*
 * Clock tick run on Launcher.handler. It compares the wall-clock minute, hour and day with
 * Launcher's static fields and updates any that moved. On any change it posts TaskRunnable code 15
 * to the UI thread, then reposts Launcher.clockTicker for the next whole second of uptime.
 */
package launcher.listeners;

import android.os.SystemClock;

import androidx.activity.TaskRunnable;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.Calendar;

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

        if (minute != Launcher.currentMinute) {
            Launcher.currentMinute = minute;
            minute = calendar.get(Calendar.HOUR_OF_DAY);
            minuteChanged = true;

            // The hour is checked only after a minute change, and the day only after an hour
            // change; otherwise minute takes currentDay, so the day test fails.
            if (Launcher.currentHour != minute) {
                Launcher.currentHour = minute;
                minute = calendar.get(Calendar.DAY_OF_MONTH);
                hourChanged = true;
            } else {
                minute = Launcher.currentDay;
            }

            if (Launcher.currentDay != minute) {
                Launcher.currentDay = minute;
                dayChanged = true;
            }
        }

        if (minuteChanged || hourChanged || dayChanged) {
            launcher10.activity.runOnUiThread(new TaskRunnable(this, 15));
        }

        // Schedule the next tick at the start of the next second
        long now = SystemClock.uptimeMillis();
        // Rounds up to the next second: 12345 gives 13000, and an exact 12000 also gives 13000.
        long next = now + (1000 - now % 1000);
        Launcher.handler.postAtTime(launcher10.clockTicker, next);
    }
}
