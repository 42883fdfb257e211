/*
 * Runnable that keeps a SecondsTextView's time current in one of two modes chosen by type. Type 0
 * loads the current time into the view's calendar, formats it with seconds in the user's 12- or
 * 24-hour style into secondsText and asks for a redraw. Any other type, while the view is
 * attached, calls postRefresh, redraws and reposts the view's refreshTask, so the loop stops once
 * isDetached is set.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class ClockTicker implements Runnable {

    public final int type;

    public final SecondsTextView clockView;

    public ClockTicker(SecondsTextView secondsTextView, int type) {
        this.type = type;
        this.clockView = secondsTextView;
    }

    @Override
    public final void run() {
        int type = this.type;
        SecondsTextView secondsTextView = this.clockView;
        switch (type) {
            case 0:
                // The calendar is created on first use, so the view need not supply one before the
                // first tick.
                if (secondsTextView.calendar == null) {
                    secondsTextView.calendar = Calendar.getInstance();
                }
                secondsTextView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(secondsTextView.context)) {
                    secondsTextView.secondsText = (String) DateFormat.format("HH:mm:ss", secondsTextView.calendar);
                } else {
                    secondsTextView.secondsText = (String) DateFormat.format("hh:mm:ss", secondsTextView.calendar);
                }
                secondsTextView.invalidate();
                break;
            default:
                if (!secondsTextView.isDetached) {
                    secondsTextView.postRefresh();
                    secondsTextView.invalidate();
                    // Uptime 12345 ms gives 1000 - 345 = 655, so the next run is posted for 13000.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Next tick at the start of the next full second
                    secondsTextView.handler.postAtTime(secondsTextView.refreshTask, (1000L - (uptimeMillis % 1000L)) + uptimeMillis);
                    break;
                }
                break;
        }
    }
}
