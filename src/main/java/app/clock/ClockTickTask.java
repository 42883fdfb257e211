/*
 * Runnable for AnalogClockView3 with two jobs picked by mode: mode 0 builds the view's second,
 * minute and hour formats, and any other mode redraws the view and, while it is not stopped,
 * reposts the view's tickTask.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTickTask implements Runnable {
    public final int mode;
    public final AnalogClockView3 clockView;

    public ClockTickTask(AnalogClockView3 clockView, int mode) {
        this.mode = mode;
        this.clockView = clockView;
    }

    @Override
    public void run() {
        AnalogClockView3 view = clockView;
        switch (mode) {
            case 0:
                view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
            default:
                if (!view.stopped) {
                    view.invalidate();
                    long m = SystemClock.uptimeMillis();
                    // Rounds down to the current second and adds one: uptime 12345 ms schedules
                    // 13000, keeping ticks on second boundaries of the same uptime clock that
                    // postAtTime uses.
                    long time = m - m % 1000 + 1000;
                    view.tickHandler.postAtTime(view.tickTask, time);
                }
                break;
        }
    }
}
