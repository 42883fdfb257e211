/*
 * Routes single taps on a clock or calendar widget view either to the alarms or to an installed
 * calendar app, choosing between them by where the finger went down inside that view. onPreTouch
 * switches on zone0 (0 to 28, with any other value treated as a full-area ClockWidget) and calls
 * one handler per widget layout. Each handler casts the shared layout field to its own view class.
 * At ACTION_DOWN it stores the down point and clears two booleans on that view. At ACTION_UP it
 * decides whether the press was a tap and tests the stored point against rectangles built from
 * screenWidth and screenHeight. onSwipeLeft sets the first of those booleans and refresh the
 * second, so the touch state lives on the widget view, and each UP depends on the DOWN before it
 * having written that state.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.GestureTouchListener;
import util.LauncherUtils;
import app.widget.clock.CalendarIconView;
import app.widget.clock.CalendarWidget;
import app.widget.clock.CalendarWidget2;
import app.widget.clock.CircleWidget;
import app.widget.clock.ClockWidget;
import app.widget.clock.ConfigurableClockView;
import app.widget.clock.DateLabelView;
import app.widget.clock.DateTextView;
import app.widget.clock.DateWidget;
import app.widget.clock.DayCardView;
import app.widget.clock.GradientClockView;
import app.widget.clock.GradientTextView;
import app.widget.clock.SingleLineView;
import app.widget.clock.ThreeLineView;
import app.widget.clock.WeekStripView;
import app.widget.clock.WeekStripWidget;
import com.alvaria.moderntheme.launcher.Launcher;

// Sends taps on a clock widget layout to the calendar or the alarms, depending on where the tap lands.
public final class TouchZoneListener extends GestureTouchListener {
    /**
     * Handed, together with context, to LauncherUtils.launchInstalledCalendars by every branch
     * that opens the calendar; openAlarms receives only the context.
     */
    public final Activity activity;

    // Which widget layout this listener serves; selects the touch handler.
    public final int zone0;

    /**
     * The widget view whose public fields hold the touch state for this listener. Each handler and
     * both switch methods cast it to the class that matches zone0, so a layout of any other class
     * makes the cast throw ClassCastException on the first event.
     */
    public final RelativeLayout layout;

    /**
     * Width the tap rectangles are built from. It is compared directly with MotionEvent
     * coordinates, so it must be in the same pixel units. Because it is an int, expressions such
     * as screenWidth * 3 / 4f multiply as ints before the float division.
     */
    public final int screenWidth;

    /**
     * Height counterpart of screenWidth; the handlers cut it into halves, quarters, sixths or
     * percentages to decide between calendar and alarms.
     */
    public final int screenHeight;

    /**
     * Context passed to openAlarms and launchInstalledCalendars; it is the constructor's context1,
     * not the context handed to the base class.
     */
    public final Context context;

    /**
     * Takes two contexts: the first goes only to GestureTouchListener and the second is kept for
     * launching apps. zone must name the class of layout as dispatched in onPreTouch, for example
     * 0 for AnalogClockView or 28 for CircleWidget. Any value outside 0 to 28 treats the layout as
     * a ClockWidget.
     */
    public TouchZoneListener(final RelativeLayout layout, final Context context,
                             final int screenWidth, final int screenHeight, final  Context context1, Activity activity, int zone) {
        // The base listener is built from the first context; the context field of this class holds
        // context1 instead.
        super(context);
        this.zone0 = zone;
        this.layout = layout;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context1;
        this.activity = activity;
    }

    /**
     * Zone 4 (PathTimeView) splits the view at half height: the lower half opens the alarms and
     * the upper half opens the calendar. The down X is kept in textOffsetY and the down Y in
     * textOffsetX, so the bounds below compare textOffsetY with screenWidth and textOffsetX with
     * screenHeight. With screenHeight 400, a press at y 300 opens the alarms, one at y 120 opens
     * the calendar, and one at exactly y 200 opens nothing because both tests are strict.
     */
    private void handleHalfRowTouch(MotionEvent motionevent) {
        // Only a plain ACTION_DOWN records a start point. getAction() carries the pointer index
        // for extra fingers, so ACTION_POINTER_DOWN never equals ACTION_DOWN, and a second finger
        // cannot overwrite the stored point.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final PathTimeView pathtimeview = (PathTimeView) this.layout;
            pathtimeview.textOffsetY = motionevent.getX();
            pathtimeview.textOffsetX = motionevent.getY();
            // Clearing both flags at each new press drops any swipe or refresh mark from an
            // earlier gesture. For this zone, onSwipeLeft later sets isRunning and refresh sets
            // isAttached.
            pathtimeview.isRunning = false;
            pathtimeview.isAttached = false;
        } else {
            // ACTION_MOVE, ACTION_CANCEL and other actions fall through with no effect, so a
            // cancelled press leaves the stored point in place until the next DOWN.
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final PathTimeView pathtimeview = (PathTimeView) this.layout;
                // Passes the down point, the up point and both flags to the shared tap test; when
                // it returns false the release does not count as a tap and nothing is launched.
                if (!LauncherUtils.isTapWithinThreshold(pathtimeview.textOffsetY, x, pathtimeview.textOffsetX, y,
                        pathtimeview.isRunning, pathtimeview.isAttached)) {
                    return;
                }
                // The region tests read the stored down point, not the release point in x and y;
                // the release only feeds the tap test above.
                if (pathtimeview.textOffsetY > 0.f &&
                        pathtimeview.textOffsetY < this.screenWidth &&
                        pathtimeview.textOffsetX > this.screenHeight * 50 / 100f &&
                        pathtimeview.textOffsetX < this.screenHeight) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // The two bands meet only at the excluded half-height line, so a tap launches at
                // most once. A down point at x 0, or at or beyond screenWidth, fails both bands.
                if (pathtimeview.textOffsetY > 0.f &&
                        pathtimeview.textOffsetY < this.screenWidth &&
                        pathtimeview.textOffsetX > 0.f &&
                        pathtimeview.textOffsetX < this.screenHeight * 50 / 100f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 0 (AnalogClockView): touchX holds the down X and touchY the down Y. The rectangles mix
     * screen fractions with the view's own unit, textSize and dotRadius. One strip near the top
     * opens the calendar, and three small boxes lower down each open the alarms.
     */
    private void handleButtonRowTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final AnalogClockView analogclockview = (AnalogClockView) this.layout;
            analogclockview.touchX = motionevent.getX();
            analogclockview.touchY = motionevent.getY();
            analogclockview.pressed = false;
            analogclockview.released = false;
        } else {
            // Reached for every non-DOWN action, but only ACTION_UP does anything; moves between
            // down and up are never looked at here.
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final AnalogClockView analogclockview = (AnalogClockView) this.layout;
                // Same shared tap test as the other helper-based zones, fed with pressed and
                // released as the two flags.
                if (!LauncherUtils.isTapWithinThreshold(analogclockview.touchX, x, analogclockview.touchY, y,
                        analogclockview.pressed, analogclockview.released)) {
                    return;
                }
                // Calendar strip near the top, inset by 2 * unit on each side and running from
                // textSize down to a seventh of the height. With screenWidth 1080, screenHeight
                // 1400, unit 20 and textSize 50, that is X 40 to 1040 and Y 50 to 200.
                if (analogclockview.touchX > 2.f * analogclockview.unit &&
                        analogclockview.touchX < this.screenWidth - 2.f * analogclockview.unit &&
                        analogclockview.touchY > analogclockview.textSize &&
                        analogclockview.touchY < this.screenHeight / 7f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // First alarm box, 2 * dotRadius on each side. The + dotRadius - dotRadius terms
                // make the Y range start at 63% of the height and end 2 * dotRadius lower, so the
                // box hangs below that line. With screenWidth 1080, screenHeight 1400 and
                // dotRadius 30, that is X 780 to 840 and Y 882 to 942.
                if (analogclockview.touchX > this.screenWidth - this.screenWidth / 4f - analogclockview.dotRadius &&
                        analogclockview.touchX < this.screenWidth - this.screenWidth / 4f + analogclockview.dotRadius &&
                        analogclockview.touchY > this.screenHeight * 63 / 100f + analogclockview.dotRadius - analogclockview.dotRadius &&
                        analogclockview.touchY < this.screenHeight * 63 / 100f + analogclockview.dotRadius + analogclockview.dotRadius) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Second alarm box, centred on half the width and starting at 53% of the height: X
                // 510 to 570 and Y 742 to 802 with the same numbers.
                if (analogclockview.touchX > this.screenWidth / 2f - analogclockview.dotRadius &&
                        analogclockview.touchX < this.screenWidth / 2f + analogclockview.dotRadius &&
                        analogclockview.touchY > this.screenHeight * 53 / 100f + analogclockview.dotRadius - analogclockview.dotRadius &&
                        analogclockview.touchY < this.screenHeight * 53 / 100f + analogclockview.dotRadius + analogclockview.dotRadius) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Third alarm box around a quarter of the width, starting at 58% of the height: X
                // 240 to 300 and Y 812 to 872 with the same numbers. The four ifs are independent,
                // so a point inside two boxes would launch twice.
                if (analogclockview.touchX > this.screenWidth / 4f - analogclockview.dotRadius &&
                        analogclockview.touchX < this.screenWidth / 4f + analogclockview.dotRadius &&
                        analogclockview.touchY > this.screenHeight * 58 / 100f + analogclockview.dotRadius - analogclockview.dotRadius &&
                        analogclockview.touchY < this.screenHeight * 58 / 100f + analogclockview.dotRadius + analogclockview.dotRadius) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
            }
        }
    }

    /**
     * Zone 1 uses the DateTimeView of this package, not the app.widget.clock one, and runs its own
     * tap test instead of the shared helper. The down X is kept in unused2 and the down Y in
     * unused1, and pressed and moved serve as the swipe and refresh flags.
     */
    private void handleTapRowTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DateTimeView datetimeview = (DateTimeView) this.layout;
            datetimeview.unused2 = motionevent.getX();
            datetimeview.unused1 = motionevent.getY();
            datetimeview.pressed = false;
            datetimeview.moved = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DateTimeView datetimeview = (DateTimeView) this.layout;
                // Rejects the release if either flag was set after the press, or if the finger
                // moved more than 80 on either axis. A press at (300, 100) released at (370, 140)
                // passes, with moves of 70 and 40. Released at (390, 100) it is rejected, because
                // 90 is over 80. The limit is a fixed literal and does not scale with screen
                // density.
                if (datetimeview.pressed || datetimeview.moved ||
                        Math.abs(datetimeview.unused2 - x) > 80.f ||
                        Math.abs(datetimeview.unused1 - y) > 80.f) {
                    return;
                }
                // Left quarter, full height, opens the alarms: X above 0 and below 270 for
                // screenWidth 1080.
                if (datetimeview.unused2 > 0.f &&
                        datetimeview.unused2 < this.screenWidth / 4f &&
                        datetimeview.unused1 > 0.f &&
                        datetimeview.unused1 < this.screenHeight) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Middle half opens the calendar: X 270 to 810 for width 1080. The right quarter,
                // and X exactly 270 or 810, match neither branch.
                if (datetimeview.unused2 > this.screenWidth / 4f &&
                        datetimeview.unused2 < this.screenWidth * 3 / 4f &&
                        datetimeview.unused1 > 0.f &&
                        datetimeview.unused1 < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 2 (ClockTextView) uses the same inline tap test and field roles as zone 1, with active
     * areas on the right. From half the width to seven tenths opens the alarms, and from seven
     * tenths to the edge opens the calendar. The left half does nothing.
     */
    private void handleSplitRowTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ClockTextView clocktextview = (ClockTextView) this.layout;
            clocktextview.unused2 = motionevent.getX();
            clocktextview.unused1 = motionevent.getY();
            clocktextview.pressed = false;
            clocktextview.moved = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ClockTextView clocktextview = (ClockTextView) this.layout;
                if (clocktextview.pressed || clocktextview.moved ||
                        Math.abs(clocktextview.unused2 - x) > 80.f ||
                        Math.abs(clocktextview.unused1 - y) > 80.f) {
                    return;
                }
                // W / 2 + W / 5 is seven tenths of the width, so for screenWidth 1000 the alarm
                // strip spans X 500 to 700.
                if (clocktextview.unused2 > this.screenWidth / 2f &&
                        clocktextview.unused2 < this.screenWidth / 2f + this.screenWidth / 5f &&
                        clocktextview.unused1 > 0.f &&
                        clocktextview.unused1 < this.screenHeight) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Calendar strip from X 700 to 1000 for width 1000; a down point at exactly X 700
                // falls in neither strip.
                if (clocktextview.unused2 > this.screenWidth / 2f + this.screenWidth / 5f &&
                        clocktextview.unused2 < this.screenWidth &&
                        clocktextview.unused1 > 0.f &&
                        clocktextview.unused1 < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 7 (SplitClockView): thinStrokeY holds the down X and thinStroke the down Y, and
     * unusedFlag and unusedFlag2 are the swipe and refresh flags. Both areas share a horizontal
     * inset of cellHeight from each side and split vertically at three quarters of the height.
     */
    private void handleQuadrantTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final SplitClockView splitclockview = (SplitClockView) this.layout;
            splitclockview.thinStrokeY = motionevent.getX();
            splitclockview.thinStroke = motionevent.getY();
            splitclockview.unusedFlag = false;
            splitclockview.unusedFlag2 = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final SplitClockView splitclockview = (SplitClockView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(splitclockview.thinStrokeY, x, splitclockview.thinStroke, y,
                        splitclockview.unusedFlag, splitclockview.unusedFlag2)) {
                    return;
                }
                // Top three quarters opens the alarms. With screenWidth 1000, screenHeight 800 and
                // cellHeight 100, that is X 100 to 900 and Y 0 to 600.
                if (splitclockview.thinStrokeY > splitclockview.cellHeight &&
                        splitclockview.thinStrokeY < this.screenWidth - splitclockview.cellHeight &&
                        splitclockview.thinStroke > 0.f &&
                        splitclockview.thinStroke < this.screenHeight * 3 / 4f) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Bottom quarter opens the calendar: Y 600 to 800 with the same numbers. Y exactly
                // 600 opens neither app.
                if (splitclockview.thinStrokeY > splitclockview.cellHeight &&
                        splitclockview.thinStrokeY < this.screenWidth - splitclockview.cellHeight &&
                        splitclockview.thinStroke > this.screenHeight * 3 / 4f &&
                        splitclockview.thinStroke < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 3 (DashedGridView): offsetY holds the down X and offsetX the down Y, and touched and
     * hasShadow are the flags. The split is at 70% of the height: a centred band below it opens
     * the alarms, and most of the area above it opens the calendar.
     */
    private void handleThirdsRowTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DashedGridView dashedgridview = (DashedGridView) this.layout;
            dashedgridview.offsetY = motionevent.getX();
            dashedgridview.offsetX = motionevent.getY();
            dashedgridview.touched = false;
            dashedgridview.hasShadow = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DashedGridView dashedgridview = (DashedGridView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(dashedgridview.offsetY, x, dashedgridview.offsetX, y,
                        dashedgridview.touched, dashedgridview.hasShadow)) {
                    return;
                }
                // Alarm band: middle half of the width, from 70% of the height to the bottom. For
                // 1000 by 600 that is X 250 to 750 and Y 420 to 600.
                if (dashedgridview.offsetY > this.screenWidth * 25 / 100f &&
                        dashedgridview.offsetY < this.screenWidth * 75 / 100f &&
                        dashedgridview.offsetX > this.screenHeight * 70 / 100f &&
                        dashedgridview.offsetX < this.screenHeight) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
                // Calendar area from 1% to 90% of the width and 1% to 70% of the height: X 10 to
                // 900 and Y 6 to 420 for 1000 by 600. The right tenth and thin top and left
                // margins stay inactive.
                if (dashedgridview.offsetY > this.screenWidth / 100f &&
                        dashedgridview.offsetY < this.screenWidth * 90 / 100f &&
                        dashedgridview.offsetX > this.screenHeight / 100f &&
                        dashedgridview.offsetX < this.screenHeight * 70 / 100f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 6 (ClockDateView) is the only handler with an else, so every release that passes the
     * tap test opens exactly one app. offsetY holds the down X and offsetX the down Y; onSwipeLeft
     * sets touched and refresh sets highlighted.
     */
    private void handleRegionTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ClockDateView clockdateview = (ClockDateView) this.layout;
            clockdateview.offsetY = motionevent.getX();
            clockdateview.offsetX = motionevent.getY();
            clockdateview.touched = false;
            clockdateview.highlighted = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ClockDateView clockdateview = (ClockDateView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(clockdateview.offsetY, x, clockdateview.offsetX, y,
                        clockdateview.touched, clockdateview.highlighted)) {
                    return;
                }
                // Upper and lower bands open the calendar; any other tap opens the alarms.
                if (clockdateview.offsetY > 0.f &&
                        clockdateview.offsetY < this.screenWidth &&
                        clockdateview.offsetX > 0.f &&
                        clockdateview.offsetX < this.screenHeight / 2f - this.screenHeight / 20f ||
                        clockdateview.offsetY > 0.f &&
                                clockdateview.offsetY < this.screenWidth &&
                                clockdateview.offsetX > this.screenHeight / 2f + this.screenHeight / 20f &&
                                clockdateview.offsetX < this.screenHeight) {
                    // && binds tighter than ||, so the condition is two complete full-width
                    // rectangles. They are separated by 5% of the height on each side of the
                    // middle. With screenHeight 600 the calendar bands are Y 0 to 270 and 330 to
                    // 600. A down point at Y 300, or at X 0, goes to the else branch and opens the
                    // alarms.
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                } else {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
            }
        }
    }

    /**
     * Zone 5 (TimeDateView): touchY holds the down X and touchX the down Y, and pressed and sample
     * are the flags. The bounds here use int arithmetic, because screenHeight * 70 / 100 and
     * screenWidth / 4 have no float literal and so truncate. For example, height 1005 gives 703,
     * not 703.5.
     */
    private void handleTopRowTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final TimeDateView timedateview = (TimeDateView) this.layout;
            timedateview.touchY = motionevent.getX();
            timedateview.touchX = motionevent.getY();
            timedateview.pressed = false;
            timedateview.sample = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final TimeDateView timedateview = (TimeDateView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(timedateview.touchY, x, timedateview.touchX, y,
                        timedateview.pressed, timedateview.sample)) {
                    return;
                }
                // Calendar covers the full width above the truncated 70% line: Y 0 to 700 for
                // height 1000.
                if (timedateview.touchY > 0.f &&
                        timedateview.touchY < this.screenWidth &&
                        timedateview.touchX > 0.f &&
                        timedateview.touchX < this.screenHeight * 70 / 100) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Alarms: X from a quarter of the width to the edge, Y between 70% and 90% of the
                // height, so 700 to 900 for height 1000. Y exactly 700 matches neither branch, and
                // the bottom tenth and the left quarter of that band do nothing.
                if (timedateview.touchY > this.screenWidth / 4 &&
                        timedateview.touchY < this.screenWidth &&
                        timedateview.touchX > this.screenHeight * 70 / 100 &&
                        timedateview.touchX < this.screenHeight * 90 / 100) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
            }
        }
    }

    /**
     * Zone 8 (CalendarView) uses the same field roles as zone 4: textOffsetY holds X, textOffsetX
     * holds Y, and isRunning and isAttached are the flags. Three rectangles split at half height
     * and at 53%, 75% and 87% of the width; two open the calendar and one opens the alarms.
     */
    private void handleLowerTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final CalendarView calendarview = (CalendarView) this.layout;
            calendarview.textOffsetY = motionevent.getX();
            calendarview.textOffsetX = motionevent.getY();
            calendarview.isRunning = false;
            calendarview.isAttached = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final CalendarView calendarview = (CalendarView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(calendarview.textOffsetY, x, calendarview.textOffsetX, y,
                        calendarview.isRunning, calendarview.isAttached)) {
                    return;
                }
                // Lower left opens the calendar: X below 53% of the width, Y in the bottom half.
                // For 1000 by 800 that is X 0 to 530 and Y 400 to 800.
                if (calendarview.textOffsetY > 0.f &&
                        calendarview.textOffsetY < this.screenWidth * 53 / 100f &&
                        calendarview.textOffsetX > this.screenHeight * 50 / 100f &&
                        calendarview.textOffsetX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Upper band across 87% of the width also opens the calendar: X 0 to 870 and Y 0
                // to 400 for 1000 by 800.
                if (calendarview.textOffsetY > 0.f &&
                        calendarview.textOffsetY < this.screenWidth * 87 / 100f &&
                        calendarview.textOffsetX > 0.f &&
                        calendarview.textOffsetX < this.screenHeight * 50 / 100f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Alarm box just right of the lower-left area: X 530 to 750 and Y 400 to 640 for
                // 1000 by 800. The lower-right corner beyond those limits is inactive.
                if (calendarview.textOffsetY > this.screenWidth * 53 / 100f &&
                        calendarview.textOffsetY < this.screenWidth * 75 / 100f &&
                        calendarview.textOffsetX > this.screenHeight * 50 / 100f &&
                        calendarview.textOffsetX < this.screenHeight * 80 / 100f) {
                    final Context context = this.context;
                    LauncherUtils.openAlarms(context);
                }
            }
        }
    }

    /**
     * Zone 9 (ConfigurableClockView) uses the inline 80-unit tap test, with ratio holding the down
     * X, scale the down Y, and enabled and visible as the flags. Both rectangles open the
     * calendar, so the top-right quadrant is the only inactive quarter.
     */
    private void handleSideTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ConfigurableClockView configurableclockview = (ConfigurableClockView) this.layout;
            configurableclockview.ratio = motionevent.getX();
            configurableclockview.scale = motionevent.getY();
            configurableclockview.enabled = false;
            configurableclockview.visible = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ConfigurableClockView configurableclockview = (ConfigurableClockView) this.layout;
                if (configurableclockview.enabled || configurableclockview.visible ||
                        Math.abs(configurableclockview.ratio - x) > 80.f ||
                        Math.abs(configurableclockview.scale - y) > 80.f) {
                    return;
                }
                // Top-left quadrant: X 0 to 500 and Y 0 to 300 for 1000 by 600.
                if (configurableclockview.ratio > 0.f &&
                        configurableclockview.ratio < this.screenWidth / 2f &&
                        configurableclockview.scale > 0.f &&
                        configurableclockview.scale < this.screenHeight / 2f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Bottom half at full width: Y 300 to 600 for height 600. Y exactly 300 matches
                // neither rectangle.
                if (configurableclockview.ratio > 0.f &&
                        configurableclockview.ratio < this.screenWidth &&
                        configurableclockview.scale > this.screenHeight / 2f &&
                        configurableclockview.scale < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 10 (GradientClockView): ratioY holds the down X and ratioX the down Y, with enabled and
     * visible as flags and the inline 80-unit test. Only the top-left quadrant is active; for 1000
     * by 600, X 0 to 500 and Y 0 to 300 open the calendar.
     */
    private void handleGradientClockTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final GradientClockView gradientclockview = (GradientClockView) this.layout;
            gradientclockview.ratioY = motionevent.getX();
            gradientclockview.ratioX = motionevent.getY();
            gradientclockview.enabled = false;
            gradientclockview.visible = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final GradientClockView gradientclockview = (GradientClockView) this.layout;
                if (gradientclockview.enabled || gradientclockview.visible ||
                        Math.abs(gradientclockview.ratioY - x) > 80.f ||
                        Math.abs(gradientclockview.ratioX - y) > 80.f) {
                    return;
                }
                if (gradientclockview.ratioY > 0.f &&
                        gradientclockview.ratioY < this.screenWidth / 2f &&
                        gradientclockview.ratioX > 0.f &&
                        gradientclockview.ratioX < this.screenHeight / 2f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 11 (DateTextView): monthOffsetX holds the down X and dayOffsetX the down Y, and the
     * booleans yearOffsetX and lineOffsetY act as the swipe and refresh flags. Three stacked
     * bands, each centred horizontally with a half-width of topLineWidth, middleLineWidth or
     * bottomLineWidth, all open the calendar.
     */
    private void handleDateTextTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DateTextView datetextview = (DateTextView) this.layout;
            datetextview.monthOffsetX = motionevent.getX();
            datetextview.dayOffsetX = motionevent.getY();
            datetextview.yearOffsetX = false;
            datetextview.lineOffsetY = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DateTextView datetextview = (DateTextView) this.layout;
                if (datetextview.yearOffsetX || datetextview.lineOffsetY ||
                        Math.abs(datetextview.monthOffsetX - x) > 80.f ||
                        Math.abs(datetextview.dayOffsetX - y) > 80.f) {
                    return;
                }
                // Top band: centre at a quarter of the height and half-height H / 12, so from H /
                // 6 to H / 3. With screenHeight 480 that is Y 80 to 160; with screenWidth 1000 and
                // topLineWidth 200 it is X 300 to 700.
                if (datetextview.monthOffsetX > this.screenWidth / 2f - datetextview.topLineWidth &&
                        datetextview.monthOffsetX < this.screenWidth / 2f + datetextview.topLineWidth &&
                        datetextview.dayOffsetX > this.screenHeight / 4f - this.screenHeight / 12f &&
                        datetextview.dayOffsetX < this.screenHeight / 4f + this.screenHeight / 12f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Middle band: H / 2 plus or minus H / 6, so H / 3 to 2H / 3, which is Y 160 to
                // 320 for height 480. It meets the top band at H / 3, which both strict tests
                // exclude, so a tap cannot launch twice here.
                if (datetextview.monthOffsetX > this.screenWidth / 2f - datetextview.middleLineWidth &&
                        datetextview.monthOffsetX < this.screenWidth / 2f + datetextview.middleLineWidth &&
                        datetextview.dayOffsetX > this.screenHeight / 2f - this.screenHeight / 6f &&
                        datetextview.dayOffsetX < this.screenHeight / 2f + this.screenHeight / 6f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Bottom band: 3H / 4 plus or minus H / 16, so 11H / 16 to 13H / 16, which is Y
                // 330 to 390 for height 480. The strip between 2H / 3 and 11H / 16 is inactive.
                if (datetextview.monthOffsetX > this.screenWidth / 2f - datetextview.bottomLineWidth &&
                        datetextview.monthOffsetX < this.screenWidth / 2f + datetextview.bottomLineWidth &&
                        datetextview.dayOffsetX > this.screenHeight * 3 / 4f - this.screenHeight / 16f &&
                        datetextview.dayOffsetX < this.screenHeight * 3 / 4f + this.screenHeight / 16f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 12 (DayCardView) uses the inline 80-unit test: scaleY holds the down X and scaleX the
     * down Y, with touchable and drawable as flags. Zone 22 drives the same class and fields but
     * uses the shared tap test and different rectangles.
     */
    private void handleDayCardTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DayCardView daycardview = (DayCardView) this.layout;
            daycardview.scaleY = motionevent.getX();
            daycardview.scaleX = motionevent.getY();
            daycardview.touchable = false;
            daycardview.drawable = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DayCardView daycardview = (DayCardView) this.layout;
                if (daycardview.touchable || daycardview.drawable ||
                        Math.abs(daycardview.scaleY - x) > 80.f ||
                        Math.abs(daycardview.scaleX - y) > 80.f) {
                    return;
                }
                // Right strip from 70% to 97% of the width, full height: X 700 to 970 for width
                // 1000.
                if (daycardview.scaleY > this.screenWidth * 70 / 100f &&
                        daycardview.scaleY < this.screenWidth * 97 / 100f &&
                        daycardview.scaleX > 0.f &&
                        daycardview.scaleX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Bottom quarter from 30% to 69% of the width: X 300 to 690 and Y 600 to 800 for
                // 1000 by 800. X 690 to 700 is a gap that neither strip covers.
                if (daycardview.scaleY > this.screenWidth * 30 / 100f &&
                        daycardview.scaleY < this.screenWidth * 69 / 100f &&
                        daycardview.scaleX > this.screenHeight * 3 / 4f &&
                        daycardview.scaleX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 13 (DateLabelView): scaleY holds the down X and scaleX the down Y, with showA and showB
     * as flags and the inline 80-unit test. Two bands over the middle half of the width open the
     * calendar.
     */
    private void handleDateLabelTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DateLabelView datelabelview = (DateLabelView) this.layout;
            datelabelview.scaleY = motionevent.getX();
            datelabelview.scaleX = motionevent.getY();
            datelabelview.showA = false;
            datelabelview.showB = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DateLabelView datelabelview = (DateLabelView) this.layout;
                if (datelabelview.showA || datelabelview.showB ||
                        Math.abs(datelabelview.scaleY - x) > 80.f ||
                        Math.abs(datelabelview.scaleX - y) > 80.f) {
                    return;
                }
                // Upper band from 5% to 15% of the height: X 250 to 750 and Y 30 to 90 for 1000 by
                // 600.
                if (datelabelview.scaleY > this.screenWidth / 4f &&
                        datelabelview.scaleY < this.screenWidth * 3 / 4f &&
                        datelabelview.scaleX > this.screenHeight * 5 / 100f &&
                        datelabelview.scaleX < this.screenHeight * 15 / 100f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Lower band from 67% to 77% of the height: Y 402 to 462 for height 600.
                if (datelabelview.scaleY > this.screenWidth / 4f &&
                        datelabelview.scaleY < this.screenWidth * 3 / 4f &&
                        datelabelview.scaleX > this.screenHeight * 67 / 100f &&
                        datelabelview.scaleX < this.screenHeight * 77 / 100f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zones 14, 15 and 20 all drive app.widget.clock.DateTimeView through scaleG (down X), scaleF
     * (down Y), flagH and flagI. They differ only in the tap test and the active area. Zone 14
     * uses the inline 80-unit test and opens the calendar anywhere strictly inside the width and
     * height.
     */
    private void handleAppDateTimeTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
            datetimeview.scaleG = motionevent.getX();
            datetimeview.scaleF = motionevent.getY();
            datetimeview.flagH = false;
            datetimeview.flagI = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
                if (datetimeview.flagH || datetimeview.flagI ||
                        Math.abs(datetimeview.scaleG - x) > 80.f ||
                        Math.abs(datetimeview.scaleF - y) > 80.f) {
                    return;
                }
                // A down point exactly on an edge, such as X 0, fails the strict tests and opens
                // nothing.
                if (datetimeview.scaleG > 0.f &&
                        datetimeview.scaleG < this.screenWidth &&
                        datetimeview.scaleF > 0.f &&
                        datetimeview.scaleF < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 15 uses the shared tap test and opens the calendar only from the right half: X above
     * screenWidth / 2, so 500 to 1000 for width 1000.
     */
    private void handleAppDateTimeVerticalTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
            datetimeview.scaleG = motionevent.getX();
            datetimeview.scaleF = motionevent.getY();
            datetimeview.flagH = false;
            datetimeview.flagI = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(datetimeview.scaleG, x, datetimeview.scaleF, y,
                        datetimeview.flagH, datetimeview.flagI)) {
                    return;
                }
                if (datetimeview.scaleG > this.screenWidth / 2f &&
                        datetimeview.scaleG < this.screenWidth &&
                        datetimeview.scaleF > 0.f &&
                        datetimeview.scaleF < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 16 (GradientTextView): scaleF holds the down X and scaleE the down Y, with flagG and
     * flagH as flags; SingleLineView and ThreeLineView use the same field roles. The full width
     * over the top three quarters opens the calendar: Y 0 to 600 for height 800.
     */
    private void handleGradientTextTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final GradientTextView gradienttextview = (GradientTextView) this.layout;
            gradienttextview.scaleF = motionevent.getX();
            gradienttextview.scaleE = motionevent.getY();
            gradienttextview.flagG = false;
            gradienttextview.flagH = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final GradientTextView gradienttextview = (GradientTextView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(gradienttextview.scaleF, x, gradienttextview.scaleE, y,
                        gradienttextview.flagG, gradienttextview.flagH)) {
                    return;
                }
                if (gradienttextview.scaleF > 0.f &&
                        gradienttextview.scaleF < this.screenWidth &&
                        gradienttextview.scaleE > 0.f &&
                        gradienttextview.scaleE < this.screenHeight * 3 / 4f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 17 (SingleLineView): the active box is centred horizontally with half-width textWidth /
     * 2 and leaves a sixth of the height inactive at the top and the bottom. With screenWidth
     * 1000, textWidth 400 and screenHeight 600, that is X 300 to 700 and Y 100 to 500.
     */
    private void handleSingleLineTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final SingleLineView singlelineview = (SingleLineView) this.layout;
            singlelineview.scaleF = motionevent.getX();
            singlelineview.scaleE = motionevent.getY();
            singlelineview.flagG = false;
            singlelineview.flagH = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final SingleLineView singlelineview = (SingleLineView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(singlelineview.scaleF, x, singlelineview.scaleE, y,
                        singlelineview.flagG, singlelineview.flagH)) {
                    return;
                }
                if (singlelineview.scaleF > this.screenWidth / 2f - singlelineview.textWidth / 2f &&
                        singlelineview.scaleF < this.screenWidth / 2f + singlelineview.textWidth / 2f &&
                        singlelineview.scaleE > this.screenHeight / 6f &&
                        singlelineview.scaleE < this.screenHeight - this.screenHeight / 6f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 18 (ThreeLineView) uses the same band heights as zone 11, but the top band is sized by
     * line2Width, the middle by line1Width and the bottom by line3Width.
     */
    private void handleThreeLineTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ThreeLineView threelineview = (ThreeLineView) this.layout;
            threelineview.scaleF = motionevent.getX();
            threelineview.scaleE = motionevent.getY();
            threelineview.flagG = false;
            threelineview.flagH = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ThreeLineView threelineview = (ThreeLineView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(threelineview.scaleF, x, threelineview.scaleE, y,
                        threelineview.flagG, threelineview.flagH)) {
                    return;
                }
                // Top band from H / 6 to H / 3, spanning line2Width on each side of the centre;
                // with screenWidth 1000 and line2Width 150 that is X 350 to 650.
                if (threelineview.scaleF > this.screenWidth / 2f - threelineview.line2Width &&
                        threelineview.scaleF < this.screenWidth / 2f + threelineview.line2Width &&
                        threelineview.scaleE > this.screenHeight / 4f - this.screenHeight / 12f &&
                        threelineview.scaleE < this.screenHeight / 4f + this.screenHeight / 12f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Middle band from H / 3 to 2H / 3 with half-width line1Width; it shares the
                // excluded H / 3 edge with the top band.
                if (threelineview.scaleF > this.screenWidth / 2f - threelineview.line1Width &&
                        threelineview.scaleF < this.screenWidth / 2f + threelineview.line1Width &&
                        threelineview.scaleE > this.screenHeight / 2f - this.screenHeight / 6f &&
                        threelineview.scaleE < this.screenHeight / 2f + this.screenHeight / 6f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Bottom band from 11H / 16 to 13H / 16 with half-width line3Width; for height 480
                // that is Y 330 to 390.
                if (threelineview.scaleF > this.screenWidth / 2f - threelineview.line3Width &&
                        threelineview.scaleF < this.screenWidth / 2f + threelineview.line3Width &&
                        threelineview.scaleE > this.screenHeight * 3 / 4f - this.screenHeight / 16f &&
                        threelineview.scaleE < this.screenHeight * 3 / 4f + this.screenHeight / 16f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 19 (WeekStripView): cellHeight receives the down X and cellWidth the down Y, and
     * isTodayHighlighted and isInitialized are the swipe and refresh flags. Any tap strictly
     * inside the screen bounds opens the calendar.
     */
    private void handleWeekStripTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final WeekStripView weekstripview = (WeekStripView) this.layout;
            weekstripview.cellHeight = motionevent.getX();
            weekstripview.cellWidth = motionevent.getY();
            weekstripview.isTodayHighlighted = false;
            weekstripview.isInitialized = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final WeekStripView weekstripview = (WeekStripView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(weekstripview.cellHeight, x, weekstripview.cellWidth, y,
                        weekstripview.isTodayHighlighted, weekstripview.isInitialized)) {
                    return;
                }
                if (weekstripview.cellHeight > 0.f &&
                        weekstripview.cellHeight < this.screenWidth &&
                        weekstripview.cellWidth > 0.f &&
                        weekstripview.cellWidth < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 20 is the mirror of zone 15: only the left half, X above 0 and below screenWidth / 2,
     * opens the calendar.
     */
    private void handleAppDateTimeLeftTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
            datetimeview.scaleG = motionevent.getX();
            datetimeview.scaleF = motionevent.getY();
            datetimeview.flagH = false;
            datetimeview.flagI = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final app.widget.clock.DateTimeView datetimeview = (app.widget.clock.DateTimeView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(datetimeview.scaleG, x, datetimeview.scaleF, y,
                        datetimeview.flagH, datetimeview.flagI)) {
                    return;
                }
                if (datetimeview.scaleG > 0.f &&
                        datetimeview.scaleG < this.screenWidth / 2f &&
                        datetimeview.scaleF > 0.f &&
                        datetimeview.scaleF < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 21 (CalendarIconView) uses the same field roles and full-area rule as zone 19:
     * cellHeight for the down X, cellWidth for the down Y.
     */
    private void handleCalendarIconTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final CalendarIconView calendariconview = (CalendarIconView) this.layout;
            calendariconview.cellHeight = motionevent.getX();
            calendariconview.cellWidth = motionevent.getY();
            calendariconview.isTodayHighlighted = false;
            calendariconview.isInitialized = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final CalendarIconView calendariconview = (CalendarIconView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(calendariconview.cellHeight, x, calendariconview.cellWidth, y,
                        calendariconview.isTodayHighlighted, calendariconview.isInitialized)) {
                    return;
                }
                if (calendariconview.cellHeight > 0.f &&
                        calendariconview.cellHeight < this.screenWidth &&
                        calendariconview.cellWidth > 0.f &&
                        calendariconview.cellWidth < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 22 uses DayCardView as zone 12 does, but with the shared tap test and a different
     * layout. The top-left quadrant and the full-width bottom half open the calendar, leaving only
     * the top-right quadrant inactive.
     */
    private void handleAppDayCardTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DayCardView daycardview = (DayCardView) this.layout;
            daycardview.scaleY = motionevent.getX();
            daycardview.scaleX = motionevent.getY();
            daycardview.touchable = false;
            daycardview.drawable = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DayCardView daycardview = (DayCardView) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(daycardview.scaleY, x, daycardview.scaleX, y,
                        daycardview.touchable, daycardview.drawable)) {
                    return;
                }
                // Top-left quadrant: X 0 to 500 and Y 0 to 400 for 1000 by 800.
                if (daycardview.scaleY > 0.f &&
                        daycardview.scaleY < this.screenWidth / 2f &&
                        daycardview.scaleX > 0.f &&
                        daycardview.scaleX < this.screenHeight / 2f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
                // Bottom half at full width: Y 400 to 800 for height 800.
                if (daycardview.scaleY > 0.f &&
                        daycardview.scaleY < this.screenWidth &&
                        daycardview.scaleX > this.screenHeight / 2f &&
                        daycardview.scaleX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 23 (ClockWidget): touchY holds the down X and touchX the down Y, with pressed and
     * attached as flags. Only the left half of the width opens the calendar, unlike the default
     * handler, which uses the same class and fields over the whole area.
     */
    private void handleClockWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ClockWidget clockwidget = (ClockWidget) this.layout;
            clockwidget.touchY = motionevent.getX();
            clockwidget.touchX = motionevent.getY();
            clockwidget.pressed = false;
            clockwidget.attached = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ClockWidget clockwidget = (ClockWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(clockwidget.touchY, x, clockwidget.touchX, y,
                        clockwidget.pressed, clockwidget.attached)) {
                    return;
                }
                if (clockwidget.touchY > 0.f &&
                        clockwidget.touchY < this.screenWidth / 2f &&
                        clockwidget.touchX > 0.f &&
                        clockwidget.touchX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Serves any zone0 outside 0 to 28, using the ClockWidget fields of zone 23 but making the
     * whole area open the calendar.
     */
    private void handleDefaultClockWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final ClockWidget clockwidget = (ClockWidget) this.layout;
            clockwidget.touchY = motionevent.getX();
            clockwidget.touchX = motionevent.getY();
            clockwidget.pressed = false;
            clockwidget.attached = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final ClockWidget clockwidget = (ClockWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(clockwidget.touchY, x, clockwidget.touchX, y,
                        clockwidget.pressed, clockwidget.attached)) {
                    return;
                }
                if (clockwidget.touchY > 0.f &&
                        clockwidget.touchY < this.screenWidth &&
                        clockwidget.touchX > 0.f &&
                        clockwidget.touchX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 24 (CalendarWidget): scaleY holds the down X and scaleX the down Y, with pressed and
     * attached as flags. Any tap strictly inside the screen bounds opens the calendar.
     */
    private void handleCalendarWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final CalendarWidget calendarwidget = (CalendarWidget) this.layout;
            calendarwidget.scaleY = motionevent.getX();
            calendarwidget.scaleX = motionevent.getY();
            calendarwidget.pressed = false;
            calendarwidget.attached = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final CalendarWidget calendarwidget = (CalendarWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(calendarwidget.scaleY, x, calendarwidget.scaleX, y,
                        calendarwidget.pressed, calendarwidget.attached)) {
                    return;
                }
                if (calendarwidget.scaleY > 0.f &&
                        calendarwidget.scaleY < this.screenWidth &&
                        calendarwidget.scaleX > 0.f &&
                        calendarwidget.scaleX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 25 (WeekStripWidget) has the same field roles and full-area rule as zone 24.
     */
    private void handleWeekStripWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final WeekStripWidget weekstripwidget = (WeekStripWidget) this.layout;
            weekstripwidget.scaleY = motionevent.getX();
            weekstripwidget.scaleX = motionevent.getY();
            weekstripwidget.pressed = false;
            weekstripwidget.attached = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final WeekStripWidget weekstripwidget = (WeekStripWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(weekstripwidget.scaleY, x, weekstripwidget.scaleX, y,
                        weekstripwidget.pressed, weekstripwidget.attached)) {
                    return;
                }
                if (weekstripwidget.scaleY > 0.f &&
                        weekstripwidget.scaleY < this.screenWidth &&
                        weekstripwidget.scaleX > 0.f &&
                        weekstripwidget.scaleX < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 26 (DateWidget): lineSpacing holds the down X and textScale the down Y, with enabled
     * and highlighted as flags. The whole area opens the calendar.
     */
    private void handleDateWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final DateWidget datewidget = (DateWidget) this.layout;
            datewidget.lineSpacing = motionevent.getX();
            datewidget.textScale = motionevent.getY();
            datewidget.enabled = false;
            datewidget.highlighted = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final DateWidget datewidget = (DateWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(datewidget.lineSpacing, x, datewidget.textScale, y,
                        datewidget.enabled, datewidget.highlighted)) {
                    return;
                }
                if (datewidget.lineSpacing > 0.f &&
                        datewidget.lineSpacing < this.screenWidth &&
                        datewidget.textScale > 0.f &&
                        datewidget.textScale < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 27 (CalendarWidget2): density holds the down X and scale the down Y. onSwipeLeft sets
     * highlighted and refresh sets enabled, and the tap test receives them in that order. The
     * whole area opens the calendar.
     */
    private void handleCalendarWidget2Touch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final CalendarWidget2 calendarwidget2 = (CalendarWidget2) this.layout;
            calendarwidget2.density = motionevent.getX();
            calendarwidget2.scale = motionevent.getY();
            calendarwidget2.highlighted = false;
            calendarwidget2.enabled = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final CalendarWidget2 calendarwidget2 = (CalendarWidget2) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(calendarwidget2.density, x, calendarwidget2.scale, y,
                        calendarwidget2.highlighted, calendarwidget2.enabled)) {
                    return;
                }
                if (calendarwidget2.density > 0.f &&
                        calendarwidget2.density < this.screenWidth &&
                        calendarwidget2.scale > 0.f &&
                        calendarwidget2.scale < this.screenHeight) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Zone 28 (CircleWidget): density holds the down X and scale the down Y, with enabled and
     * animating as flags. Two areas open the calendar: a narrow strip at the left and a square
     * around a point right of centre.
     */
    private void handleCircleWidgetTouch(MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            final CircleWidget circlewidget = (CircleWidget) this.layout;
            circlewidget.density = motionevent.getX();
            circlewidget.scale = motionevent.getY();
            circlewidget.enabled = false;
            circlewidget.animating = false;
        } else {
            if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                final float x = motionevent.getX();
                final float y = motionevent.getY();
                final CircleWidget circlewidget = (CircleWidget) this.layout;
                if (!LauncherUtils.isTapWithinThreshold(circlewidget.density, x, circlewidget.scale, y,
                        circlewidget.enabled, circlewidget.animating)) {
                    return;
                }
                // Left strip: X below screenWidth / 8 and Y below 2 * unit + H / 15 + H / 5. With
                // screenWidth 1120, screenHeight 600 and unit 20, that is X 0 to 140 and Y 0 to
                // 200.
                if (circlewidget.density > 0.f &&
                        circlewidget.scale > 0.f &&
                        circlewidget.density < this.screenWidth / 8f &&
                        circlewidget.scale < 2.f * circlewidget.unit + (this.screenHeight / 15f + this.screenHeight / 5f)) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                    // Ends handling after the first launch. The second box starts at 3W / 4 - W /
                    // 7, about 0.61 of the width and well past W / 8, so a down point could not
                    // lie in both anyway.
                    return;
                }
                // Square with half-side screenWidth / 7 on both axes, centred at three quarters of
                // the width and H / 15 + H / 5 down. For 1120 by 600 the centre is (840, 160) and
                // the half-side 160, so X 680 to 1000 and Y 0 to 320.
                if (circlewidget.density > this.screenWidth * 3 / 4f - this.screenWidth / 7f &&
                        circlewidget.scale > this.screenHeight / 15f + this.screenHeight / 5f - this.screenWidth / 7f &&
                        circlewidget.density < this.screenWidth * 3 / 4f + this.screenWidth / 7f &&
                        circlewidget.scale < this.screenHeight / 15f + this.screenHeight / 5f + this.screenWidth / 7f) {
                    final Context context = this.context;
                    final Activity activity = this.activity;
                    LauncherUtils.launchInstalledCalendars(context, activity);
                }
            }
        }
    }

    /**
     * Marks the current press as a swipe by setting the first of the two flags that the zone's
     * handler cleared at ACTION_DOWN, then calls Launcher.onWidgetGesture. In the inline-test
     * zones (1, 2 and 9 to 14), a set flag makes the next ACTION_UP return without launching; the
     * other zones pass the flag to LauncherUtils.isTapWithinThreshold. Zones 14, 15 and 20 share
     * flagH, and zones 12 and 22 share touchable, because they use the same view classes.
     */
    @Override
    public final void onSwipeLeft() {
        int zone = this.zone0;
        RelativeLayout field = this.layout;
        // Case numbers and casts must stay in step with onPreTouch; a mismatch casts layout to the
        // wrong class and throws.
        switch (zone) {
            case 0: {
                ((AnalogClockView)field).pressed = true;
                // Each case, the default included, sets its flag before making this call exactly
                // once.
                Launcher.onWidgetGesture();
                return;
            }
            case 1: {
                ((DateTimeView)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 2: {
                ((ClockTextView)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 3: {
                ((DashedGridView)field).touched = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 4: {
                ((PathTimeView)field).isRunning = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 5: {
                ((TimeDateView)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 6: {
                ((ClockDateView)field).touched = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 7: {
                ((SplitClockView)field).unusedFlag = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 8: {
                ((CalendarView)field).isRunning = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 9: {
                ((ConfigurableClockView)field).enabled = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 10: {
                ((GradientClockView)field).enabled = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 11: {
                ((DateTextView)field).yearOffsetX = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 12: {
                ((DayCardView)field).touchable = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 13: {
                ((DateLabelView)field).showA = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 14: {
                ((app.widget.clock.DateTimeView)field).flagH = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 15: {
                ((app.widget.clock.DateTimeView)field).flagH = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 16: {
                ((GradientTextView)field).flagG = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 17: {
                ((SingleLineView)field).flagG = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 18: {
                ((ThreeLineView)field).flagG = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 19: {
                ((WeekStripView)field).isTodayHighlighted = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 20: {
                ((app.widget.clock.DateTimeView)field).flagH = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 21: {
                ((CalendarIconView)field).isTodayHighlighted = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 22: {
                ((DayCardView)field).touchable = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 23: {
                ((ClockWidget)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 24: {
                ((CalendarWidget)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 25: {
                ((WeekStripWidget)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 26: {
                ((DateWidget)field).enabled = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 27: {
                ((CalendarWidget2)field).highlighted = true;
                Launcher.onWidgetGesture();
                return;
            }
            case 28: {
                ((CircleWidget)field).enabled = true;
                Launcher.onWidgetGesture();
                return;
            }
            // Any zone0 outside 0 to 28 is treated as a ClockWidget, matching
            // handleDefaultClockWidgetTouch.
            default: {
                ((ClockWidget)field).pressed = true;
                Launcher.onWidgetGesture();
                return;
            }
        }
    }

    /**
     * Sets the second of the zone's two flags, the one paired with the swipe flag in each
     * ACTION_DOWN reset. In the inline-test zones, the release of the current press then no longer
     * counts as a tap; elsewhere the flag goes to LauncherUtils.isTapWithinThreshold.
     */
    @Override
    public final void refresh() {
        int zone = this.zone0;
        RelativeLayout field = this.layout;
        // Cases mirror onSwipeLeft and onPreTouch one for one; a new layout needs a matching case
        // in all three switches.
        switch (zone) {
            case 0: {
                ((AnalogClockView)field).released = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 1: {
                ((DateTimeView)field).moved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 2: {
                ((ClockTextView)field).moved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 3: {
                ((DashedGridView)field).hasShadow = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 4: {
                ((PathTimeView)field).isAttached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 5: {
                ((TimeDateView)field).sample = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 6: {
                ((ClockDateView)field).highlighted = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 7: {
                ((SplitClockView)field).unusedFlag2 = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 8: {
                ((CalendarView)field).isAttached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 9: {
                ((ConfigurableClockView)field).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 10: {
                ((GradientClockView)field).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 11: {
                ((DateTextView)field).lineOffsetY = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 12: {
                ((DayCardView)field).drawable = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 13: {
                ((DateLabelView)field).showB = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 14: {
                ((app.widget.clock.DateTimeView)field).flagI = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 15: {
                ((app.widget.clock.DateTimeView)field).flagI = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 16: {
                ((GradientTextView)field).flagH = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 17: {
                ((SingleLineView)field).flagH = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 18: {
                ((ThreeLineView)field).flagH = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 19: {
                ((WeekStripView)field).isInitialized = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 20: {
                ((app.widget.clock.DateTimeView)field).flagI = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 21: {
                ((CalendarIconView)field).isInitialized = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 22: {
                ((DayCardView)field).drawable = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 23: {
                ((ClockWidget)field).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 24: {
                ((CalendarWidget)field).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 25: {
                ((WeekStripWidget)field).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 26: {
                ((DateWidget)field).highlighted = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 27: {
                ((CalendarWidget2)field).enabled = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 28: {
                ((CircleWidget)field).animating = true;
                Handler handler = Launcher.handler;
                return;
            }
            // Out-of-range zones fall back to ClockWidget here too, setting attached.
            default: {
                ((ClockWidget)field).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
        }
    }

    /**
     * Entry point for each touch event: selects the handler by zone0 and forwards the MotionEvent.
     * Every handler works on the layout field and the view it was given at construction.
     */
    @Override
    public final void onPreTouch(final  View view, final MotionEvent motionevent) {
        // zone0 is final, so one listener always uses the same handler, view class and rectangles
        // for its whole life.
        switch (this.zone0) {
            case 0: {
                handleButtonRowTouch(motionevent);
                break;
            }
            case 1: {
                handleTapRowTouch(motionevent);
                break;
            }
            case 2: {
                handleSplitRowTouch(motionevent);
                break;
            }
            case 3: {
                handleThirdsRowTouch(motionevent);
                break;
            }
            case 4: {
                handleHalfRowTouch(motionevent);
                break;
            }
            case 5: {
                handleTopRowTouch(motionevent);
                break;
            }
            case 6: {
                handleRegionTouch(motionevent);
                break;
            }
            case 7: {
                handleQuadrantTouch(motionevent);
                break;
            }
            case 8: {
                handleLowerTouch(motionevent);
                break;
            }
            case 9: {
                handleSideTouch(motionevent);
                break;
            }
            case 10: {
                handleGradientClockTouch(motionevent);
                break;
            }
            case 11: {
                handleDateTextTouch(motionevent);
                break;
            }
            case 12: {
                handleDayCardTouch(motionevent);
                break;
            }
            case 13: {
                handleDateLabelTouch(motionevent);
                break;
            }
            case 14: {
                handleAppDateTimeTouch(motionevent);
                break;
            }
            case 15: {
                handleAppDateTimeVerticalTouch(motionevent);
                break;
            }
            case 16: {
                handleGradientTextTouch(motionevent);
                break;
            }
            case 17: {
                handleSingleLineTouch(motionevent);
                break;
            }
            case 18: {
                handleThreeLineTouch(motionevent);
                break;
            }
            case 19: {
                handleWeekStripTouch(motionevent);
                break;
            }
            case 20: {
                handleAppDateTimeLeftTouch(motionevent);
                break;
            }
            case 21: {
                handleCalendarIconTouch(motionevent);
                break;
            }
            case 22: {
                handleAppDayCardTouch(motionevent);
                break;
            }
            case 23: {
                handleClockWidgetTouch(motionevent);
                break;
            }
            case 24: {
                handleCalendarWidgetTouch(motionevent);
                break;
            }
            case 25: {
                handleWeekStripWidgetTouch(motionevent);
                break;
            }
            case 26: {
                handleDateWidgetTouch(motionevent);
                break;
            }
            case 27: {
                handleCalendarWidget2Touch(motionevent);
                break;
            }
            case 28: {
                handleCircleWidgetTouch(motionevent);
                break;
            }
            // Any zone outside 0 to 28 ends up here and requires layout to be a ClockWidget.
            default: {
                handleDefaultClockWidgetTouch(motionevent);
            }
        }
    }
}
