/*
 * Refreshes the text fields of one clock or date widget from the current time, then invalidates it
 * so its onDraw repaints with the new strings. A caller builds an instance with a target view and
 * a numeric type and posts it, as ClockView does with type 13 through Handler.postDelayed. Each
 * run does one refresh and schedules nothing further. The type chooses the class the stored view
 * is cast to and which fields are written, so it must match the view's real class or run throws
 * ClassCastException. Some types call the view's own updateTime, while others format the strings
 * here directly.
 */
package app.clock;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import util.LauncherUtils;
import app.widget.clock.BannerView;
import app.widget.clock.ConfigurableClockView;
import app.widget.clock.DateLabelView;
import app.widget.clock.DateTextView;
import app.widget.clock.DateTimeView;
import app.widget.clock.DayCardView;
import app.widget.clock.GradientClockView;
import app.widget.clock.GradientTextView;
import app.widget.clock.SingleLineView;
import app.widget.clock.ThreeLineView;
import app.widget.clock.WeekStripView;

import com.alvaria.moderntheme.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockUpdater implements Runnable
{
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value falls to
     * the default, which treats the view as a DateTimeView.
     */
    public final int type;
    /**
     * Target widget, held as a RelativeLayout and downcast in run to the class that the type
     * names.
     */
    public final RelativeLayout s;

    public ClockUpdater(final RelativeLayout s, final int type) {

        this.type = type;
        this.s = s;
    }
    
    @Override
    public final void run() {
        
        // Each case writes only the fields of its own view class and ends with invalidate, which
        // is what makes the new values appear on screen.
        switch (type)
        {
        case 0:             
                    {
                    ClockDateView view = (ClockDateView) s;
                    Calendar calendar = view.calendar;
                    // The view's own Calendar is moved to now before formatting, so the time text
                    // and the am/pm marker below come from the same instant.
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // The 12/24-hour setting is read again on every run. In 12-hour mode, hh turns
                    // 14:05 into 02:05 and aa supplies the marker. In 24-hour mode the marker is
                    // set to empty so an earlier value is not drawn.
                    if (DateFormat.is24HourFormat(view.context)) {
                        view.timeFormat = "HH:mm";
                        view.amPm = "";
                    } else {
                        view.timeFormat = "hh:mm";
                        view.amPm = (String) DateFormat.format("aa", calendar);
                    }
                    // The day of month comes from a separate Calendar.getInstance read, not from
                    // view.calendar, formatted with two digits in the default locale, so the 7th
                    // gives 07.
                    Date time = Calendar.getInstance().getTime();
                    view.dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(Long.valueOf(time.getTime()));
                    view.dayName = ClockDateView.getTodayDay();
                    view.monthName = ClockDateView.getMonth();
                    view.timeText = (String) DateFormat.format(view.timeFormat, calendar);
                    view.invalidate();
                    }
                    break;
        case 1:             
                    {
                    // Same time and marker handling as case 0, but no date fields are filled.
                    ClockIconView view = (ClockIconView) s;
                    Calendar calendar = view.calendar;
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    if (DateFormat.is24HourFormat(view.context)) {
                        view.timeFormat = "HH:mm";
                        view.amPm = "";
                    } else {
                        view.timeFormat = "hh:mm";
                        view.amPm = (String) DateFormat.format("aa", calendar);
                    }
                    view.timeText = (String) DateFormat.format(view.timeFormat, calendar);
                    view.invalidate();
                    }
                    break;
        // Types 2 and 9 both drive TimeTextView, and 8 and 14 both drive DigitalClockView3, each
        // through the view's own updateTime followed by a repaint.
        case 2:         
                    ((TimeTextView) s).updateTime();
                    ((TimeTextView) s).invalidate();
                    break;
        case 3:         
                    {
                    SplitClockView view = (SplitClockView) s;
                    // This view can arrive without a calendar, so one is created on first use and
                    // kept on the view for later runs.
                    if (view.calendar == null) {
                        view.calendar = Calendar.getInstance();
                    }
                    view.calendar.setTimeInMillis(System.currentTimeMillis());
                    // Hours and minutes are stored as separate strings. At 21:07 in 12-hour mode,
                    // leftHour is 09 and rightHour is 07; in 24-hour mode leftHour is 21.
                    if (DateFormat.is24HourFormat(view.context)) {
                        view.leftHour = (String) DateFormat.format("HH", view.calendar);
                    } else {
                        view.leftHour = (String) DateFormat.format("hh", view.calendar);
                    }
                    view.rightHour = (String) DateFormat.format("mm", view.calendar);
                    view.invalidate();
                    }
                    break;
        case 4:         
                    ((DigitalClockView) s).updateTime();
                    ((DigitalClockView) s).invalidate();
                    break;
        case 5:         
                    ((PathClockView) s).updateTime();
                    ((PathClockView) s).invalidate();
                    break;
        case 6:         
                    ((TimeTextView2) s).updateTime();
                    ((TimeTextView2) s).invalidate();
                    break;
        case 7:
                    {
                    CalendarView view = (CalendarView) s;
                    // The day, short month and weekday strings come from
                    // LauncherUtils.getFormattedDate, while the time is formatted here from
                    // view.calendar, with no am/pm field in either mode.
                    view.dayText = LauncherUtils.getFormattedDate("dd");
                    view.monthName = LauncherUtils.getFormattedDate("MMM");
                    view.dateLabel = LauncherUtils.getFormattedDate("EEEE");
                    Calendar calendar = view.calendar;
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    if (DateFormat.is24HourFormat(view.context)) {
                        view.timeFormat = "HH:mm";
                    } else {
                        view.timeFormat = "hh:mm";
                    }
                    view.timeText = (String) DateFormat.format(view.timeFormat, calendar);
                    view.invalidate();
                    }
                    break;
        case 8:         
                    ((DigitalClockView3) s).updateTime();
                    ((DigitalClockView3) s).invalidate();
                    break;
        case 9:         
                    ((TimeTextView) s).updateTime();
                    ((TimeTextView) s).invalidate();
                    break;
        case 10:        
                    {
                    DigitalClockView2 view = (DigitalClockView2) s;
                    Calendar calendar = view.calendar;
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    if (DateFormat.is24HourFormat(view.context)) {
                        view.timeFormat = "HH:mm";
                        view.amPmText = "";
                    } else {
                        view.timeFormat = "hh:mm";
                        view.amPmText = (String) DateFormat.format("aa", calendar);
                    }
                    view.timeText = (String) DateFormat.format(view.timeFormat, calendar);
                    view.invalidate();
                    }
                    break;
        case 11:
                    ((TimeTextView3) s).updateTime();
                    ((TimeTextView3) s).invalidate();
                    break;
        case 12:        
                    {
                    GreetingView2 view = (GreetingView2) s;
                    Calendar calendar = view.calendar;
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // The context supplies both the 12/24-hour setting and the greeting strings.
                    Context context = view.context;
                    if (DateFormat.is24HourFormat(context)) {
                        view.timeFormat = "HH:mm";
                    } else {
                        view.timeFormat = "hh:mm";
                    }
                    view.timeText = (String) DateFormat.format(view.timeFormat, calendar);
                    // Greeting follows the hour of day
                    int hour = Integer.parseInt((String) DateFormat.format("HH", calendar));
                    // The hour is always read as 0 to 23 from HH, whatever the display format. 5
                    // to 11 gives morning, 12 to 16 afternoon and 17 to 19 evening, while 20 to 23
                    // and 0 to 4 fall to night. For example, 16:59 is hour 16, afternoon, and
                    // 04:30 is night.
                    if (hour >= 5 && hour < 12) {
                        view.greeting = context.getResources().getString(R.string.good_morning);
                    } else if (hour >= 12 && hour < 17) {
                        view.greeting = context.getResources().getString(R.string.good_afternoon);
                    } else if (hour >= 17 && hour < 20) {
                        view.greeting = context.getResources().getString(R.string.good_evening);
                    } else {
                        view.greeting = context.getResources().getString(R.string.good_night);
                    }
                    view.invalidate();
                    }
                    break;            
        case 13:        
                    ((ClockView) s).updateTime();
                    ((ClockView) s).invalidate();
                    break; 
        case 14:        
                   ((DigitalClockView3) s).updateTime();
                    ((DigitalClockView3) s).invalidate();
                    break; 
        case 15:        
                    ((DigitalClockView4) s).updateTime();
                    ((DigitalClockView4) s).invalidate();
                    break; 
        case 16:  {
                        // From here through case 27 the views have no Calendar of their own, and
                        // every string is fetched fresh through LauncherUtils.getFormattedDate on
                        // each run.
                        ConfigurableClockView view = (ConfigurableClockView) s;
                        view.dayText = LauncherUtils.getFormattedDate("dd");
                        view.monthText = LauncherUtils.getFormattedDate("MMMM");
                        view.weekdayText = LauncherUtils.getFormattedDate("EEEE");
                        view.invalidate();
                        }
                        break;
        case 17:
                        {
                        GradientClockView view = (GradientClockView) s;
                        view.dayText = LauncherUtils.getFormattedDate("dd");
                        view.monthText = LauncherUtils.getFormattedDate("MMMM");
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
        case 18:
                        {
                        DateTextView view = (DateTextView) s;
                        view.dayText = LauncherUtils.getFormattedDate("dd");
                        String month = LauncherUtils.getFormattedDate("MMMM");
                        // Upper-cases only the first letter of the month name and keeps the rest.
                        // The month string must be non-empty, or substring(0, 1) throws.
                        view.monthText = month.substring(0, 1).toUpperCase() + month.substring(1);
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
        case 19:
                        {
                        DayCardView view = (DayCardView) s;
                        view.dayText = LauncherUtils.getFormattedDate("dd");
                        view.weekdayText = LauncherUtils.getFormattedDate("EEE");
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
        case 20:
                        {
                        DateLabelView view = (DateLabelView) s;
                        view.dateText = LauncherUtils.getFormattedDate("EEE dd MMMM");
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
        case 21:
                        {
                        DateTimeView view = (DateTimeView) s;
                        // Cases 21 and 22 share DateTimeView. They differ in the pattern for
                        // timeText, and case 22 also puts the weekday name into drawTarget.
                        view.timeText = LauncherUtils.getFormattedDate("EEEE dd, MMMM");
                        view.invalidate();
                        }
                        break;            
        case 22:
                        {
                        DateTimeView view = (DateTimeView) s;
                        view.timeText = LauncherUtils.getFormattedDate("MMMM, dd");
                        view.drawTarget = LauncherUtils.getFormattedDate("EEEE");
                        view.invalidate();
                        }
                        break;
        case 23:
                        {
                        ConfigurableClockView view = (ConfigurableClockView) s;
                        // Same class as case 16, but here weekdayText receives the full date and
                        // monthText the weekday name.
                        view.weekdayText = LauncherUtils.getFormattedDate("MMMM dd yyyy");
                        view.monthText = LauncherUtils.getFormattedDate("EEEE");
                        view.invalidate();
                        }
                        break;
        case 24:
                        {
                        BannerView view = (BannerView) s;
                        view.bannerText = LauncherUtils.getFormattedDate("MMMM dd yyyy");
                        view.bannerPath = LauncherUtils.getFormattedDate("EEEE");
                        view.invalidate();
                        }
                        break;
        case 25:
                        {
                        GradientTextView view = (GradientTextView) s;
                        view.dateText = LauncherUtils.getFormattedDate("MMMM,EEEE");
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
        case 26:
                        {
                        SingleLineView view = (SingleLineView) s;
                        view.dateText = LauncherUtils.getFormattedDate("EEEE, MMM dd");
                        view.invalidate();
                        }
                        break;
        case 27:
                        {
                        ThreeLineView view = (ThreeLineView) s;
                        view.dayText = LauncherUtils.getFormattedDate("dd");
                        String month = LauncherUtils.getFormattedDate("MMMM");
                        // Same first-letter capitalisation as case 18, with the same need for a
                        // non-empty month string.
                        view.monthText = month.substring(0, 1).toUpperCase() + month.substring(1);
                        view.yearText = LauncherUtils.getFormattedDate("yyyy");
                        view.invalidate();
                        }
                        break;
                    
        case 28:
                        ((WeekStripView) s).updateTime();
                        ((WeekStripView) s).invalidate();
                        break;
        // Any type outside 0 to 28 lands here, so the view must be a DateTimeView. It gets today's
        // day from LauncherUtils.getTodayDay and the weekday name as its label.
        default:
                {
                DateTimeView view = (DateTimeView) s;
                view.timeText = LauncherUtils.getTodayDay();
                view.label = LauncherUtils.getFormattedDate("EEEE");
                view.invalidate();
                }
                        break;
        }
        

    }
}
