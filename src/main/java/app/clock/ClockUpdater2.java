/*
 * Carries the per-second work for AnalogClockView5 on the view's main-thread handler. Its action
 * id picks between filling the view's three time formats and running one step of the redraw loop,
 * which invalidates the view and reposts the view's own ticker.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

// Action 0 creates the time formats; any other action redraws the clock and reschedules itself on the next full second.
public final class ClockUpdater2 implements Runnable {
   public final int _actionId;
   public final AnalogClockView5 outer;

   public ClockUpdater2(AnalogClockView5 view, int actionId) {
      this._actionId = actionId;
      this.outer = view;
   }

   @Override
   public final void run() {
      int action = this._actionId;
      AnalogClockView5 view = this.outer;
      switch(action) {
      case 0:
         view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
         view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
         view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
         break;
      default:
         // Once the view is detached, this run neither invalidates nor reposts, so the chain ends
         // here.
         if(!view.detached) {
            view.invalidate();
            long uptime = SystemClock.uptimeMillis();
            // The delay lands the next run on a whole second of uptime: at uptime 12345 ms the
            // wait is 1000 - 345 = 655, giving 13000.
            long untilNextSecond = 1000L - uptime % 1000L;
            uptime += untilNextSecond;
            view.handler.postAtTime(view.ticker, uptime);
         }
      }

   }
}
