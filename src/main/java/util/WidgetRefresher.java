/*
 * Updates one launcher widget when run. The constructor binds a target view and an int kind; run
 * casts the target to the class that kind selects, refreshes that view's fields and calls
 * invalidate, so the next onDraw shows them. Kinds 0 to 3 read the battery level or charging
 * state, and 4 and 5 call RingGaugeView.updateSweep. The others update clock views, either through
 * the view's own updateTime or by formatting the current time here with the device's 12/24-hour
 * setting. The kind must match the target's class, or the cast throws ClassCastException. The
 * battery widgets post it on a Handler 350 ms after creation or scheduleRefresh, and each post
 * runs once.
 */
package util;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import app.clock.AnalogClockView;
import app.clock.AnalogClockView4;
import app.clock.ClockTextView;
import app.clock.ClockView;
import app.clock.CurvedClockView;
import app.clock.CurvedTimeView;
import app.clock.DashedGridView;
import app.clock.DateTimeView;
import app.clock.DigitalClockView4;
import app.clock.GreetingDateView;
import app.clock.GreetingView;
import app.clock.HourMinuteView;
import app.clock.PathClockView;
import app.clock.PathTimeView;
import app.clock.RingView;
import app.clock.ShapeLabelView;
import app.clock.SimpleClockView;
import app.clock.SlantedStripView;
import app.clock.SplitClockView;
import app.clock.TextCenterView;
import app.clock.TimeDateView;
import app.clock.TwoLineLabelView;
import app.curve.ViewHelper;
import util.LauncherUtils;

public final class WidgetRefresher implements Runnable {
    /**
     * Fixed at construction; it picks the case in run and so decides which class target must be.
     */
    public final int kind;
    public final RelativeLayout target;

    public WidgetRefresher(RelativeLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int k = this.kind;
        // 12-hour fallback patterns: hh is the 12-hour hour, HH the 24-hour hour, mm the minutes
        // and aa the AM/PM marker. They are locals, so case 21 changing pattern affects only that
        // run.
        String pattern = "hh:mm";
        String shortPattern = "hh";
        RelativeLayout view = this.target;
        switch (k) {
            case 0: {
                BatteryBarWidget bbw = (BatteryBarWidget) view;
                bbw.level = (int) LauncherUtils.getBatteryLevel(bbw.context);
                // Sets the same fields as BatteryBarWidget.refresh but leaves the label alone.
                bbw.percentText = ViewHelper.appendIntAndString(new StringBuilder(), bbw.level, "%");
                bbw.invalidate();
                break;
            }
            case 1: {
                BatteryRingWidget brw = (BatteryRingWidget) view;
                brw.batteryLevel = (int) LauncherUtils.getBatteryLevel(brw.context);
                // Unlike kind 0, this puts a space before the percent sign, matching the ring's
                // "70 %" preview text.
                brw.bottomText = ViewHelper.appendIntAndString(new StringBuilder(), brw.batteryLevel, " %");
                brw.invalidate();
                break;
            }
            case 2: {
                BatteryLevelView blv = (BatteryLevelView) view;
                blv.percent = (int) LauncherUtils.getBatteryLevel(blv.context);
                int h = blv.height;
                // The charge height is percent of the height minus a third and an eighth of it,
                // both in int division. Height 240 gives 240 - 80 - 30 = 130, so 50 % yields 65.0.
                blv.chargeHeight = ((float) (h - (h / 3) - (h / 8))) / 100.0f * (float) blv.percent;
                blv.invalidate();
                break;
            }
            case 3: {
                ChargeIndicatorView civ = (ChargeIndicatorView) view;
                Context ctx = civ.context;
                // The icon is chosen before its bounds are set, so the bounds apply to the
                // drawable being shown.
                if (LauncherUtils.isCharging(ctx)) {
                    civ.currentIcon = civ.chargeIcon;
                } else {
                    civ.currentIcon = civ.dischargeIcon;
                }
                // The bounds cover the second quarter of the width at full height; width 200 gives
                // left 50 and right 100.
                int w = civ.width / 4;
                civ.currentIcon.setBounds(w, 0, w + w, civ.height);
                civ.percent = (int) LauncherUtils.getBatteryLevel(ctx);
                civ.invalidate();
                break;
            }
            // Kinds 4 and 5 run the same steps; so do 10 and 13, and 11 and 12.
            case 4: {
                RingGaugeView rgv = (RingGaugeView) view;
                rgv.updateSweep();
                rgv.invalidate();
                break;
            }
            case 5: {
                RingGaugeView rgv = (RingGaugeView) view;
                rgv.updateSweep();
                rgv.invalidate();
                break;
            }
            case 6: {
                AnalogClockView acv = (AnalogClockView) view;
                acv.updateTime();
                // Besides updateTime, this view also gets the dd and EEEE texts from
                // getFormattedDate.
                acv.dayText = LauncherUtils.getFormattedDate("dd");
                acv.weekdayText = LauncherUtils.getFormattedDate("EEEE");
                acv.invalidate();
                break;
            }
            case 7: {
                HourMinuteView hmv = (HourMinuteView) view;
                hmv.updateTime();
                hmv.invalidate();
                break;
            }
            case 8: {
                SimpleClockView scv = (SimpleClockView) view;
                scv.updateTime();
                scv.invalidate();
                break;
            }
            case 9: {
                DateTimeView dtv = (DateTimeView) view;
                dtv.updateTime();
                dtv.invalidate();
                break;
            }
            case 10: {
                ClockTextView ctv = (ClockTextView) view;
                ctv.updateTime();
                ctv.invalidate();
                break;
            }
            case 11: {
                ClockView cv = (ClockView) view;
                cv.updateTime();
                cv.invalidate();
                break;
            }
            case 12: {
                ClockView cv = (ClockView) view;
                cv.updateTime();
                cv.invalidate();
                break;
            }
            case 13: {
                ClockTextView ctv = (ClockTextView) view;
                ctv.updateTime();
                ctv.invalidate();
                break;
            }
            case 14: {
                ShapeLabelView slv = (ShapeLabelView) view;
                // slv.timeText receives the pattern, not the time; the formatted result goes to
                // label.
                slv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = slv.context;
                // 24-hour devices get HH:mm; others get the hh:mm fallback with no AM/PM marker.
                if (DateFormat.is24HourFormat(c)) {
                    slv.timeText = "HH:mm";
                } else {
                    slv.timeText = pattern;
                }
                // Formats from the timestamp set just above, so the text matches the moment this
                // run executed.
                CharSequence t = DateFormat.format(slv.timeText, slv.calendar);
                slv.label = (String) t;
                slv.invalidate();
                break;
            }
            case 15: {
                RingView rv = (RingView) view;
                rv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = rv.context;
                if (DateFormat.is24HourFormat(c)) {
                    rv.titleText = "HH";
                } else {
                    rv.titleText = shortPattern;
                }
                // primaryText holds the hour in the chosen format and secondaryText the minutes;
                // 14:05 on a 12-hour device gives 02 and 05.
                CharSequence hour = DateFormat.format(rv.titleText, rv.calendar);
                rv.primaryText = (String) hour;
                CharSequence min = DateFormat.format("mm", rv.calendar);
                rv.secondaryText = (String) min;
                rv.invalidate();
                break;
            }
            case 16: {
                DashedGridView dgv = (DashedGridView) view;
                dgv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = dgv.context;
                if (DateFormat.is24HourFormat(c)) {
                    dgv.row1 = "HH:mm";
                } else {
                    dgv.row1 = pattern;
                }
                // row1 keeps the pattern. The time goes to rowBottom and three date parts go to
                // the other rows, the second prefixed with '#'.
                CharSequence t = DateFormat.format(dgv.row1, dgv.calendar);
                dgv.rowBottom = (String) t;
                dgv.rowTop = LauncherUtils.getFormattedDate("EEE");
                dgv.rowSecond = "#" + LauncherUtils.getFormattedDate("dd");
                dgv.rowThird = LauncherUtils.getFormattedDate("MMM");
                dgv.invalidate();
                break;
            }
            case 17: {
                GreetingDateView gdv = (GreetingDateView) view;
                gdv.updateTime();
                gdv.dayText = LauncherUtils.getFormattedDate("dd");
                gdv.monthText = LauncherUtils.getFormattedDate("MMM");
                gdv.yearText = LauncherUtils.getFormattedDate("yyyy");
                gdv.invalidate();
                break;
            }
            case 18: {
                PathTimeView ptv = (PathTimeView) view;
                ptv.updateTime();
                ptv.invalidate();
                break;
            }
            case 19: {
                TextCenterView tcv = (TextCenterView) view;
                // The calendar is created on the first run if the view has none; kinds 20, 21 and
                // 23 do the same.
                if (tcv.calendar == null) {
                    tcv.calendar = Calendar.getInstance();
                }
                tcv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = tcv.context;
                if (DateFormat.is24HourFormat(c)) {
                    tcv.label = "HH:mm";
                } else {
                    // Unlike the other cases, the 12-hour form here adds the AM/PM marker after a
                    // colon.
                    tcv.label = "hh:mm:aa";
                }
                CharSequence t = DateFormat.format(tcv.label, tcv.calendar);
                tcv.text = (String) t;
                tcv.invalidate();
                break;
            }
            case 20: {
                AnalogClockView4 acv4 = (AnalogClockView4) view;
                if (acv4.calendar == null) {
                    acv4.calendar = Calendar.getInstance();
                }
                // The time is set right before both formats, so hour and minutes come from the
                // same instant.
                acv4.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = acv4.context;
                if (DateFormat.is24HourFormat(c)) {
                    acv4.label = "HH";
                } else {
                    acv4.label = "hh";
                }
                // centerText gets the hour and topText the minutes.
                CharSequence hour = DateFormat.format(acv4.label, acv4.calendar);
                acv4.centerText = (String) hour;
                CharSequence min = DateFormat.format("mm", acv4.calendar);
                acv4.topText = (String) min;
                acv4.invalidate();
                break;
            }
            case 21: {
                SlantedStripView ssv = (SlantedStripView) view;
                if (ssv.calendar == null) {
                    ssv.calendar = Calendar.getInstance();
                }
                ssv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = ssv.context;
                // In 24-hour mode the value below the time is empty and the local pattern becomes
                // HH:mm. Otherwise bottomValue is the AM/PM marker and the time uses hh:mm.
                if (DateFormat.is24HourFormat(c)) {
                    ssv.bottomValue = "";
                    pattern = "HH:mm";
                } else {
                    CharSequence ampm = DateFormat.format("aa", ssv.calendar);
                    ssv.bottomValue = (String) ampm;
                }
                CharSequence t = DateFormat.format(pattern, ssv.calendar);
                ssv.topValue = (String) t;
                ssv.invalidate();
                break;
            }
            case 22: {
                CurvedClockView ccv = (CurvedClockView) view;
                ccv.updateTime();
                ccv.invalidate();
                break;
            }
            case 23: {
                TwoLineLabelView tllv = (TwoLineLabelView) view;
                if (tllv.calendar == null) {
                    tllv.calendar = Calendar.getInstance();
                }
                tllv.calendar.setTimeInMillis(System.currentTimeMillis());
                Context c = tllv.context;
                // topText gets the hour and bottomText the minutes.
                String fmt = DateFormat.is24HourFormat(c) ? "HH" : shortPattern;
                CharSequence hour = DateFormat.format(fmt, tllv.calendar);
                tllv.topText = (String) hour;
                CharSequence min = DateFormat.format("mm", tllv.calendar);
                tllv.bottomText = (String) min;
                tllv.invalidate();
                break;
            }
            case 24: {
                DigitalClockView4 dcv = (DigitalClockView4) view;
                dcv.updateTime();
                dcv.invalidate();
                break;
            }
            case 25: {
                TimeDateView tdv = (TimeDateView) view;
                tdv.updateTime();
                tdv.invalidate();
                break;
            }
            case 26: {
                GreetingView gv = (GreetingView) view;
                gv.getClass();
                long now = System.currentTimeMillis();
                Calendar cal = gv.calendar;
                cal.setTimeInMillis(now);
                Context c = gv.context;
                // In 24-hour mode amPmText is empty; otherwise it is the AM/PM marker with a
                // leading space, such as " PM".
                if (DateFormat.is24HourFormat(c)) {
                    gv.unusedText = "HH";
                    gv.amPmText = "";
                } else {
                    gv.unusedText = shortPattern;
                    CharSequence ampm = DateFormat.format("aa", cal);
                    gv.amPmText = " " + (String) ampm;
                }
                CharSequence hour = DateFormat.format(gv.unusedText, cal);
                gv.hourText = (String) hour;
                CharSequence min = DateFormat.format("mm", cal);
                gv.minuteText = (String) min;
                // hour always comes from the 24-hour pattern, 0 to 23, whatever the display
                // setting; "07" parses to 7.
                CharSequence hh = DateFormat.format("HH", cal);
                gv.hour = Integer.parseInt((String) hh);
                gv.invalidate();
                break;
            }
            case 27: {
                SplitClockView scv = (SplitClockView) view;
                Context c = scv.context;
                if (DateFormat.is24HourFormat(c)) {
                    scv.rightHour = "HH";
                } else {
                    scv.rightHour = shortPattern;
                }
                // The pattern is chosen before the timestamp is set, which does not change the
                // result. rightHour keeps the pattern, the formatted hour goes to colorCode and
                // the minutes go to leftHour.
                scv.calendar.setTimeInMillis(System.currentTimeMillis());
                CharSequence t = DateFormat.format(scv.rightHour, scv.calendar);
                scv.colorCode = (String) t;
                CharSequence min = DateFormat.format("mm", scv.calendar);
                scv.leftHour = (String) min;
                scv.invalidate();
                break;
            }
            case 28: {
                PathClockView pcv = (PathClockView) view;
                pcv.updateTime();
                pcv.invalidate();
                break;
            }
            default: {
                // Any kind not matched above, negative values included, lands here.
                CurvedTimeView ctv = (CurvedTimeView) view;
                ctv.updateTime();
                ctv.invalidate();
                break;
            }
        }
    }
}
