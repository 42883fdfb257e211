/*
 * A Runnable bound to one AnalogClockView, with a mode that picks its job: mode 0 redraws the
 * clock and re-schedules itself, while any other mode installs the three two-digit formats that
 * the clock parses into hand angles.
 */
package app.iconlabel;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTicker implements Runnable{

    public final AnalogClockView clock;
    public final int mode;

    public ClockTicker(AnalogClockView clock, int mode) {
        this.mode = mode;
        this.clock = clock;
    }


    // mode 0 redraws and schedules itself for the next full second; any other mode creates the time formats
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!clock.detached) {
                    clock.invalidate();
                    long now = SystemClock.uptimeMillis();
                    // Rounds up to the next whole second of uptime: 12345 ms gives 13000, and an
                    // exact 12000 also gives 13000 rather than 12000.
                    long next = now + (1000 - now % 1000);
                    clock.handler.postAtTime(clock.ticker, next);
                }
                break;
            default:
                clock.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                clock.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                // hh is the 12-hour field, 01 to 12, so hour 12 becomes 360°, the same position as
                // 0°.
                clock.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
        }
    }
}
