/*
 * Refreshes the date or storage text of one widget view, then invalidates that view so it
 * repaints. index chooses both the formatting and the class the target is cast to, so a task must
 * be built with the index that matches its view's type or the cast throws ClassCastException. Most
 * branches read the current date through LauncherUtils.getFormattedDate with a pattern, while
 * cases 27, 28 and the default report storage use instead. Each run reads the clock again, so
 * posting the task again is how a view picks up a new date.
 */
package app.widget.clock;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import util.LauncherUtils;
import app.curve.MemoryBarView;
import app.curve.MemoryTextView;
import app.curve.MemoryUsageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUpdateTask implements Runnable {
    /**
     * Selects the switch branch in run and so fixes which class target is cast to; it is not
     * range-checked.
     */
    public final int index;
    public final RelativeLayout target;

    public DateUpdateTask(RelativeLayout target, int index) {
        this.index = index;
        this.target = target;
    }
    /**
     * Writes the target's public fields directly and calls invalidate at the end, which Android
     * permits only on the thread that owns the view.
     */
    @Override
    public final void run() {
        int idx = index;
        RelativeLayout t = target;
        // The patterns are date-format letters: "dd" is a two-digit day, "EEE" and "EEEE" are the
        // short and full weekday, "MMM" and "MMMM" the short and full month, and "yyyy" the year.
        switch (idx) {
            // Index 0 is the one CalendarIconView.scheduleUpdate posts. It sets the three labels
            // that view's onDraw places in its thirds.
            case 0: {
                ((CalendarIconView) t).monthText = LauncherUtils.getFormattedDate("MMM");
                ((CalendarIconView) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((CalendarIconView) t).weekdayText = LauncherUtils.getFormattedDate("EEE");
                break;
            }
            // Case 1 writes "dd" into weekdayText and "EEEE" into dayText; the view draws whatever
            // each field holds.
            case 1: {
                ((DayCardView) t).weekdayText = LauncherUtils.getFormattedDate("dd");
                ((DayCardView) t).dayText = LauncherUtils.getFormattedDate("EEEE");
                ((DayCardView) t).yearText = LauncherUtils.getFormattedDate("MMMM yyyy");
                break;
            }
            case 2: {
                ((ClockWidget) t).dayText = LauncherUtils.getFormattedDate("EEEE");
                ((ClockWidget) t).dateText = LauncherUtils.getFormattedDate("dd MMMM yyyy");
                break;
            }
            case 3: {
                ((CalendarWidget) t).dateLine = LauncherUtils.getFormattedDate("dd, MMMM");
                ((CalendarWidget) t).dayName = LauncherUtils.getFormattedDate("EEEE");
                ((CalendarWidget) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            // Case 4 marks today through getWeekdayNameOffset(0) and sets a line with the day,
            // short month and year.
            case 4: {
                ((WeekStripWidget) t).highlightDay = LauncherUtils.getWeekdayNameOffset(0);
                ((WeekStripWidget) t).monthText = LauncherUtils.getFormattedDate("dd, MMM yyyy");
                break;
            }
            case 5: {
                ((DateWidget) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((DateWidget) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                ((DateWidget) t).monthText = LauncherUtils.getFormattedDate("MMM");
                ((DateWidget) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 6: {
                ((CalendarWidget2) t).spareLabel = LauncherUtils.getFormattedDate("MM");
                ((CalendarWidget2) t).unusedText = LauncherUtils.getFormattedDate("yyyy");
                CalendarWidget2 cw2 = (CalendarWidget2) t;
                // title joins calendarName with the two values just stored; for calendarName
                // "Work" it reads "Work  :  " followed by the month digits, " / " and the year.
                // The five day fields then take offsets -3 to 1, running from three days before
                // today to the day after.
                cw2.title = cw2.calendarName + "  :  " + ((CalendarWidget2) t).spareLabel + " / " + ((CalendarWidget2) t).unusedText;
                ((CalendarWidget2) t).firstDay = LauncherUtils.getDayOfMonthOffset(-3);
                ((CalendarWidget2) t).secondDay = LauncherUtils.getDayOfMonthOffset(-2);
                ((CalendarWidget2) t).thirdDay = LauncherUtils.getDayOfMonthOffset(-1);
                ((CalendarWidget2) t).fourthDay = LauncherUtils.getDayOfMonthOffset(0);
                ((CalendarWidget2) t).fifthDay = LauncherUtils.getDayOfMonthOffset(1);
                break;
            }
            case 7: {
                ((CircleWidget) t).dayText = LauncherUtils.getTodayDay();
                ((CircleWidget) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            // Case 8 also targets ClockWidget, as cases 2 and 15 do; here colorHex receives the
            // two-digit day.
            case 8: {
                ((ClockWidget) t).colorHex = LauncherUtils.getFormattedDate("dd");
                ((ClockWidget) t).dayText = LauncherUtils.getFormattedDate("EEEE");
                ((ClockWidget) t).dateText = LauncherUtils.getFormattedDate("MMM");
                ((ClockWidget) t).extraText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 9: {
                ((DateBannerView) t).dateText = LauncherUtils.getFormattedDate("EEE, dd MMM");
                break;
            }
            // Case 10 fills four consecutive slots: day numbers from getDayOfMonthAt(0) to (3) and
            // weekday names from getWeekdayNameOffset(0) to (3), plus the year and the full month
            // name.
            case 10: {
                ((MonthCalendarWidget) t).firstDate = LauncherUtils.getDayOfMonthAt(0);
                ((MonthCalendarWidget) t).secondDate = LauncherUtils.getDayOfMonthAt(1);
                ((MonthCalendarWidget) t).thirdDate = LauncherUtils.getDayOfMonthAt(2);
                ((MonthCalendarWidget) t).fourthDate = LauncherUtils.getDayOfMonthAt(3);
                ((MonthCalendarWidget) t).firstWeekday = LauncherUtils.getWeekdayNameOffset(0);
                ((MonthCalendarWidget) t).secondWeekday = LauncherUtils.getWeekdayNameOffset(1);
                ((MonthCalendarWidget) t).thirdWeekday = LauncherUtils.getWeekdayNameOffset(2);
                ((MonthCalendarWidget) t).fourthWeekday = LauncherUtils.getWeekdayNameOffset(3);
                ((MonthCalendarWidget) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                ((MonthCalendarWidget) t).monthName = LauncherUtils.getFormattedDate("MMMM");
                break;
            }
            case 11: {
                ((TodayDateWidget) t).dayNumber = LauncherUtils.getFormattedDate("dd");
                ((TodayDateWidget) t).monthName = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            case 12: {
                ((GreetingWidget) t).dayOfMonth = LauncherUtils.getFormattedDate("dd");
                ((GreetingWidget) t).weekdayLabel = LauncherUtils.getFormattedDate("EEE");
                ((GreetingWidget) t).monthAbbrev = LauncherUtils.getFormattedDate("MMM");
                ((GreetingWidget) t).year = LauncherUtils.getFormattedDate("yyyy");
                // The Calendar is created on the first run and reused afterwards; every run resets
                // it to the current time before the hour is read.
                if (((GreetingWidget) t).calendar == null)
                    ((GreetingWidget) t).calendar = Calendar.getInstance();
                ((GreetingWidget) t).calendar.setTimeInMillis(System.currentTimeMillis());
                // "HH" is the 24-hour hour, zero-padded, so parseInt turns "09" into 9.
                int hour = Integer.parseInt(
                        (String) DateFormat.format("HH", ((GreetingWidget) t).calendar)
                );
                // Hours 5 to 11 pick morningText, 12 to 17 pick afternoonText, and every other
                // hour, including 0 to 4 after midnight, picks eveningText. For example, "04"
                // gives evening and "12" gives afternoon.
                if (hour >= 5 && hour < 12)
                    ((GreetingWidget) t).timeOfDay = ((GreetingWidget) t).morningText;
                else if (hour >= 12 && hour < 18)
                    ((GreetingWidget) t).timeOfDay = ((GreetingWidget) t).afternoonText;
                else
                    ((GreetingWidget) t).timeOfDay = ((GreetingWidget) t).eveningText;
                break;
            }
            case 13: {
                ((DayOfWeekWidget) t).dayText = LauncherUtils.getTodayDay();
                ((DayOfWeekWidget) t).weekdayText = DayOfWeekWidget.getTodayDay();
                // monthText is formatted here with SimpleDateFormat in the default locale rather
                // than through LauncherUtils. format receives the epoch milliseconds as a Long.
                Date _d = Calendar.getInstance().getTime();
                ((DayOfWeekWidget) t).monthText = new SimpleDateFormat("MMM", Locale.getDefault())
                        .format(Long.valueOf(_d.getTime()));
                break;
            }
            // Case 14 writes the same DateWidget fields as case 5 but with different patterns:
            // "MMMM" goes into weekdayText and "EEEE" into monthText, and yearText is left
            // untouched.
            case 14: {
                ((DateWidget) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((DateWidget) t).weekdayText = LauncherUtils.getFormattedDate("MMMM");
                ((DateWidget) t).monthText = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            case 15: {
                // All four fields are set first because the ellipsize step below reads cw.path
                // back. cw.paint must be a TextPaint for that cast to succeed. A width of 200
                // gives a 90-pixel limit, and a longer label is cut with a trailing ellipsis.
                ClockWidget cw = (ClockWidget) t;
                cw.dayText = LauncherUtils.getFormattedDate("dd");
                cw.path = LauncherUtils.getFormattedDate("MMM");
                cw.dateText = LauncherUtils.getFormattedDate("EEE");
                cw.extraText = LauncherUtils.getFormattedDate("yyyy");
                // Shorten the month label to fit 45% of the widget width
                cw.path = (String) TextUtils.ellipsize(
                        (String) cw.path,
                        (TextPaint) cw.paint,
                        cw.width * 45 / 100.0F,
                        TextUtils.TruncateAt.END
                );
                break;
            }
            case 16: {
                ((DateWidget2) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((DateWidget2) t).monthText = LauncherUtils.getFormattedDate("MMM");
                ((DateWidget2) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                ((DateWidget2) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 17: {
                ((DateWidget) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((DateWidget) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                ((DateWidget) t).monthText = LauncherUtils.getFormattedDate("MMMM");
                ((DateWidget) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 18: {
                ((TodayCardView) t).monthText = LauncherUtils.getFormattedDate("MMM");
                ((TodayCardView) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((TodayCardView) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            case 19: {
                ((StyledDateView) t).dateText = LauncherUtils.getFormattedDate("dd MMMM yyyy");
                ((StyledDateView) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            case 20: {
                ((CalendarStripView) t).monthText = LauncherUtils.getFormattedDate("MMMM");
                ((CalendarStripView) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                // The strip runs left to right with today on the middle (grey) disc.
                ((CalendarStripView) t).firstDay = LauncherUtils.getDayOfMonthOffset(-2);
                ((CalendarStripView) t).thirdDay = LauncherUtils.getDayOfMonthOffset(0);
                ((CalendarStripView) t).secondDay = LauncherUtils.getDayOfMonthOffset(-1);
                ((CalendarStripView) t).fourthDay = LauncherUtils.getDayOfMonthOffset(1);
                ((CalendarStripView) t).fifthDay = LauncherUtils.getDayOfMonthOffset(2);
                ((CalendarStripView) t).weekdayText = LauncherUtils.getFormattedDate("EEE");
                break;
            }
            case 21: {
                ((CurvedDateView) t).dayText = LauncherUtils.getTodayDay();
                ((CurvedDateView) t).weekdayText = LauncherUtils.getFormattedDate("EEEE");
                ((CurvedDateView) t).monthText = LauncherUtils.getFormattedDate("MMMM");
                ((CurvedDateView) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 22: {
                ((TextPathView) t).dayText = LauncherUtils.getFormattedDate("dd");
                // Only the first character is upper-cased and the rest is kept, so "monday"
                // becomes "Monday" and an already capitalised name is unchanged.
                String _day = LauncherUtils.getFormattedDate("EEEE");
                ((TextPathView) t).weekdayText = _day.substring(0, 1).toUpperCase()
                        + _day.substring(1);
                // English ordinal suffix for the day of month
                String _dayOfMonth = ((TextPathView) t).dayText;
                // Matches the zero-padded "dd" text. Days 11, 12 and 13 are not listed, so they
                // fall to "th" and give 11th, 12th and 13th, while 21 gets "st" and 22 gets "nd".
                switch (_dayOfMonth) {
                    case "01": case "21": case "31":
                        ((TextPathView) t).suffixText = "st"; break;
                    case "02": case "22":
                        ((TextPathView) t).suffixText = "nd"; break;
                    case "03": case "23":
                        ((TextPathView) t).suffixText = "rd"; break;
                    default:
                        ((TextPathView) t).suffixText = "th"; break;
                }
                break;
            }
            case 23: {
                ((DateTimeView) t).label = LauncherUtils.getFormattedDate("dd, MMMM");
                ((DateTimeView) t).timeText = LauncherUtils.getFormattedDate("EEEE");
                break;
            }
            case 24: {
                ((BannerView) t).bannerText = LauncherUtils.getFormattedDate("EEEE dd, MMMM");
                break;
            }
            case 25: {
                ((GradientClockView) t).title = LauncherUtils.getFormattedDate("EEEE, MMMM dd");
                break;
            }
            case 26: {
                ((DateBlockView) t).dayText = LauncherUtils.getFormattedDate("dd");
                ((DateBlockView) t).weekdayText = LauncherUtils.getFormattedDate("EEE");
                ((DateBlockView) t).monthText = LauncherUtils.getFormattedDate("MMM");
                ((DateBlockView) t).yearText = LauncherUtils.getFormattedDate("yyyy");
                break;
            }
            case 27: {
                // Used space is total minus available. For example, a total of 64 with 20
                // available, in the same unit, gives a used value of 44 for text while text2 shows
                // the total.
                MemoryUsageView muv = (MemoryUsageView) t;
                long total = LauncherUtils.getTotalStorage();
                long used  = total - LauncherUtils.getAvailableStorage();
                muv.text  = LauncherUtils.formatFileSize(used);
                muv.text2 = LauncherUtils.formatFileSize(total);
                break;
            }
            // Case 28 only delegates to the view's own updateText; the invalidate after the switch
            // still runs.
            case 28: {
                ((MemoryTextView) t).updateText();
                break;
            }
            default: {
                // Reached by any index other than 0 to 28, so such a task's target must be a
                // MemoryBarView.
                MemoryBarView mbv = (MemoryBarView) t;
                long total = LauncherUtils.getTotalStorage();
                long used  = total - LauncherUtils.getAvailableStorage();
                mbv.barText1    = LauncherUtils.formatFileSize(used);
                mbv.barText3    = LauncherUtils.formatFileSize(total);
                // Bar length is the used share of the track (widthHalf30). Example: 30 used of 120 gives 25%,
                // so a track of 200 yields 50.
                mbv.barWidth    = (int) (mbv.widthHalf30 * (used * 100.0 / total) / 100.0);
                break;
            }
        }
        // Every branch ends with break and reaches this call, so the target repaints after its
        // fields are replaced; there is no early return.
        target.invalidate();
    }
}
