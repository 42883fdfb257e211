/*
 * Runs one of two jobs for an AnalogClockView: mode 0 redraws it and reschedules itself each whole
 * second, and any other mode installs its time formatters.
 */
package clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TickRunnable implements Runnable {
    public final int mode;
    public final AnalogClockView view;

    public TickRunnable(AnalogClockView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AnalogClockView view = this.view;
        switch (mode) {
            case 0:
                // Redraw and reschedule at the start of the next full second
                if (!view.detached) {
                    view.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Rounds up to the next whole second of uptime: at 12345 ms it schedules
                    // 13000; at exactly 13000 it schedules 14000.
                    long nextTick = 1000L - uptimeMillis % 1000L + uptimeMillis;
                    view.tickHandler.postAtTime(view.tickTask, nextTick);
                }
                return;
            default:
                view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                // "hh" is the 12-hour field, 01 to 12.
                view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
        }
    }
}
