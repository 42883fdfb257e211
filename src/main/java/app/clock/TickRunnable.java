package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates the date formats of the clock (mode 0), or redraws the clock and
 * schedules itself again at the start of the next second (any other mode)
 */
public final class TickRunnable implements Runnable{

	public final AnalogClockView2 analogClock;
	public final int mode;
	
	public TickRunnable(AnalogClockView2 analogClockView, int mode) {
		this.mode = mode;
		this.analogClock = analogClockView;
	}

	@Override
	public final void run(){
		
		int mode = this.mode;
		AnalogClockView2 clockView =  this.analogClock;
		
		switch (mode){
			// Mode 0 only creates the formats. They take the default Locale at the time this runs.
			case 0:
				
				clockView.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
		        clockView.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
		        // "hh" yields 1 to 12, so noon and midnight give an hour angle of 360, which
		        // points the same way as 0.
		        clockView.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());

				break;
				
			default:		
				
				// Once the view is detached, nothing is posted again, which ends the chain.
				if (!clockView.isDetached) {
					clockView.invalidate();
					long now = SystemClock.uptimeMillis();
					// This rounds up to the next whole second of uptime. For example, 12345 gives
					// 13000, and exactly 12000 also gives 13000, so the delay is never zero.
					long next = now + (1000 - now % 1000);
					clockView.handler.postAtTime(clockView.tickTask, next);
		        }
				
		}
		
	}

}
