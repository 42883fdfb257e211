/*
 * Turns raw touches on a set of home-screen date, clock and search widgets into taps that start an
 * activity, keyed by the integer actionType chosen at construction. On ACTION_DOWN, onPreTouch
 * stores the touch position on the target widget and clears two per-widget gesture flags.
 * onSwipeLeft and refresh set one flag each in between. On ACTION_UP, the stored down position,
 * the up position and both flags are checked, and then the down position is tested against hit
 * zones sized from screenWidth and screenHeight. All gesture state lives in fields of the widget
 * itself, so the handler and the widget must agree on which fields each actionType uses.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.iconlabel.SearchBarView;
import launch.AppLaunchInfo;
import app.widget.GoogleButtonView;
import app.util.GestureTouchListener;
import util.LauncherUtils;
import app.weather.widget.ShapeTileView;
import app.widget.search.LabelView2;
import app.widget.search.SearchBox;
import app.widget.search.SearchField;
import app.widget.search.SearchZoneStateC;

import com.alvaria.moderntheme.launcher.Launcher;

/**
 * One instance serves one widget. Every method switches on actionType and casts targetLayout to
 * the class that code expects, so a code paired with a layout of another class throws
 * ClassCastException on the first callback. Any code outside 0 to 22, negative ones included,
 * falls to the default branch and is cast to ShapeTileView.
 */
public final class ButtonTouchHandler extends GestureTouchListener
{
    /**
     * Selects both the widget class and its hit-zone layout. Codes 4 and 6 both use DateWidget, 19
     * and 20 share SearchBarView, and 21 and 22 share one button view, but each pair differs in
     * its zones or in how the up tap is checked.
     */
    public final int actionType;
    /**
     * Passed with appContext to every LauncherUtils launch call; it is never used on its own.
     */
    public final Activity hostActivity;
    /**
     * Width bound used to build the hit zones; the constructor parameter names mark it as pixels.
     * Each zone is a fraction of it, so a widget narrower than the screen gets zones measured
     * against the full width.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * The context that every launch call and openDefaultFragment receive. It is kept apart from
     * the context handed to the superclass constructor.
     */
    public final Context appContext;
    /**
     * Held as a RelativeLayout and cast per call; the flag and coordinate fields written here
     * belong to the concrete widget classes.
     */
    public final RelativeLayout targetLayout;

    /**
     * Shortcut for the widget handled by code 1: actionType is fixed at 1, and the parameter type
     * makes the later cast to TodayDateWidget succeed. Its argument order (width, appContext,
     * activity, height) differs from the general constructor's (width, height, appContext,
     * activity), so callers switching between the two must reorder their arguments.
     */
    public ButtonTouchHandler(TodayDateWidget targetLayout, Context context, int screenWidthPx, Context appContext,
                              Activity hostActivity, int screenHeightPx) {
        super(context);
        this.actionType = 1;
        this.targetLayout = targetLayout;
        this.screenWidth = screenWidthPx;
        this.appContext = appContext;
        this.hostActivity = hostActivity;
        this.screenHeight = screenHeightPx;
    }

    /* Constructor for typed widget views */
    public ButtonTouchHandler(RelativeLayout targetLayout, Context context, int screenWidthPx, int screenHeightPx,
                              Context appContext, Activity hostActivity, int actionType) {
        super(context);
        // The value passed here must match the runtime class of targetLayout, following the switch
        // cases below; nothing in the constructor checks that pairing.
        this.actionType = actionType;
        this.targetLayout = targetLayout;
        this.screenWidth = screenWidthPx;
        this.screenHeight = screenHeightPx;
        this.appContext = appContext;
        this.hostActivity = hostActivity;
    }

    /**
     * Marks the gesture in progress as a swipe by setting the first of the widget's two gesture
     * flags, and then tells Launcher. The next ACTION_DOWN clears the flag, so it only affects the
     * tap decision for the touch that is under way.
     */
    @Override
    public final void onSwipeLeft() {
        // Each case must set the same field that onPreTouch later reads as the first flag for that
        // code. For example, code 2 sets touchActive, which handleUpperZoneTouch passes as its
        // first flag, and code 5 sets pressed, which handleBottomZoneTouch passes first.
        switch (actionType) {
            case 0 -> {
                // The cast is repeated in every branch because the field set differs by class.
                // This block is the only place the swipe flag is raised for the month calendar.
                MonthCalendarWidget monthCalendarWidget = (MonthCalendarWidget) targetLayout;
                monthCalendarWidget.touchMoved = true;
            }
            case 1 -> {
                TodayDateWidget todayDateWidget = (TodayDateWidget) targetLayout;
                todayDateWidget.touchMoved = true;
            }
            case 2 -> {
                GreetingWidget greetingWidget = (GreetingWidget) targetLayout;
                greetingWidget.touchActive = true;
            }
            case 3 -> {
                DayOfWeekWidget dayOfWeekWidget = (DayOfWeekWidget) targetLayout;
                dayOfWeekWidget.touchMoved = true;
            }
            case 4 -> {
                DateWidget dateWidget = (DateWidget) targetLayout;
                dateWidget.enabled = true;
            }
            // Code 5 sets pressed, which is the first flag handleBottomZoneTouch sends to the tap
            // check.
            case 5 -> {
                ClockWidget clockWidget = (ClockWidget) targetLayout;
                clockWidget.pressed = true;
            }
            // Same field as code 4; the two DateWidget codes differ only in their hit zones in
            // onPreTouch.
            case 6 -> {
                DateWidget dateWidget = (DateWidget) targetLayout;
                dateWidget.enabled = true;
            }
            case 7 -> {
                TodayCardView todayCardView = (TodayCardView) targetLayout;
                todayCardView.showA = true;
            }
            case 8 -> {
                StyledDateView styledDateView = (StyledDateView) targetLayout;
                styledDateView.enabled = true;
            }
            case 9 -> {
                CalendarStripView calendarStripView = (CalendarStripView) targetLayout;
                calendarStripView.showDot = true;
            }
            case 10 -> {
                CurvedDateView curvedDateView = (CurvedDateView) targetLayout;
                curvedDateView.showLines = true;
            }
            case 11 -> {
                TextPathView textPathView = (TextPathView) targetLayout;
                textPathView.showA = true;
            }
            case 12 -> {
                DateTimeView dateTimeView = (DateTimeView) targetLayout;
                dateTimeView.flagH = true;
            }
            case 13 -> {
                BannerView bannerView = (BannerView) targetLayout;
                bannerView.flagH = true;
            }
            case 14 -> {
                DateBlockView dateBlockView = (DateBlockView) targetLayout;
                dateBlockView.flagG = true;
            }
            case 15 -> {
                LabelView2 labelView2 = (LabelView2) targetLayout;
                labelView2.touchMoved = true;
            }
            case 16 -> {
                SearchField searchField = (SearchField) targetLayout;
                searchField.touchMoved = true;
            }
            case 17 -> {
                SearchZoneStateC searchZoneStateC = (SearchZoneStateC) targetLayout;
                searchZoneStateC.touchMoved = true;
            }
            case 18 -> {
                SearchBox searchBox = (SearchBox) targetLayout;
                searchBox.touchMoved = true;
            }
            // Code 19 reads this active flag directly in its inline check, which needs it false to
            // launch, so a swipe during the gesture blocks that tap outright.
            case 19 -> {
                SearchBarView searchBarView = (SearchBarView) targetLayout;
                searchBarView.active = true;
            }
            case 20 -> {
                SearchBarView searchBarView = (SearchBarView) targetLayout;
                searchBarView.active = true;
            }
            case 21 -> {
                GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                googleButtonView.enabled = true;
            }
            case 22 -> {
                GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                googleButtonView.enabled = true;
            }
            // Reached for any code other than 0 to 22. hasData is the first flag read by the
            // default branch of onPreTouch.
            default -> {
                ShapeTileView shapeTileView = (ShapeTileView) targetLayout;
                shapeTileView.hasData = true;
            }
        }
        // Runs after the flag is set, whatever the code, so Launcher hears about every swipe this
        // handler receives.
        Launcher.onWidgetSwiped();
    }

    /**
     * Sets the second of the widget's gesture flags. Together with the flag from onSwipeLeft, it
     * is passed to the up-tap check, and ACTION_DOWN resets it.
     */
    @Override
    public final void refresh() {
        // Each case writes the field that onPreTouch passes as the second flag for that code. For
        // example, code 14 sets flagH, which the inline check of case 14 requires to be false
        // before it launches anything.
        switch (actionType) {
            case 0 -> {
                MonthCalendarWidget monthCalendarWidget = (MonthCalendarWidget) targetLayout;
                monthCalendarWidget.touchCancelled = true;
            }
            case 1 -> {
                TodayDateWidget todayDateWidget = (TodayDateWidget) targetLayout;
                todayDateWidget.touchCancelled = true;
            }
            // On GreetingWidget this writes touchMoved, while onSwipeLeft writes touchActive.
            // handleUpperZoneTouch passes touchActive then touchMoved, so the field names run in
            // the opposite order from the other widgets.
            case 2 -> {
                GreetingWidget greetingWidget = (GreetingWidget) targetLayout;
                greetingWidget.touchMoved = true;
            }
            case 3 -> {
                DayOfWeekWidget dayOfWeekWidget = (DayOfWeekWidget) targetLayout;
                dayOfWeekWidget.touchCancelled = true;
            }
            case 4 -> {
                DateWidget dateWidget = (DateWidget) targetLayout;
                dateWidget.highlighted = true;
            }
            case 5 -> {
                ClockWidget clockWidget = (ClockWidget) targetLayout;
                clockWidget.attached = true;
            }
            case 6 -> {
                DateWidget dateWidget = (DateWidget) targetLayout;
                dateWidget.highlighted = true;
            }
            case 7 -> {
                TodayCardView todayCardView = (TodayCardView) targetLayout;
                todayCardView.showB = true;
            }
            case 8 -> {
                StyledDateView styledDateView = (StyledDateView) targetLayout;
                styledDateView.visible = true;
            }
            case 9 -> {
                CalendarStripView calendarStripView = (CalendarStripView) targetLayout;
                calendarStripView.showToday = true;
            }
            case 10 -> {
                CurvedDateView curvedDateView = (CurvedDateView) targetLayout;
                curvedDateView.showText = true;
            }
            case 11 -> {
                TextPathView textPathView = (TextPathView) targetLayout;
                textPathView.showB = true;
            }
            case 12 -> {
                DateTimeView dateTimeView = (DateTimeView) targetLayout;
                dateTimeView.flagI = true;
            }
            case 13 -> {
                BannerView bannerView = (BannerView) targetLayout;
                bannerView.flagI = true;
            }
            case 14 -> {
                DateBlockView dateBlockView = (DateBlockView) targetLayout;
                dateBlockView.flagH = true;
            }
            case 15 -> {
                LabelView2 labelView2 = (LabelView2) targetLayout;
                labelView2.touchCancelled = true;
            }
            case 16 -> {
                SearchField searchField = (SearchField) targetLayout;
                searchField.touchCancelled = true;
            }
            case 17 -> {
                SearchZoneStateC searchZoneStateC = (SearchZoneStateC) targetLayout;
                searchZoneStateC.touchCancelled = true;
            }
            case 18 -> {
                SearchBox searchBox = (SearchBox) targetLayout;
                searchBox.touchCancelled = true;
            }
            // Code 19 checks enabled directly alongside active, so setting it here cancels the
            // launch for the current gesture.
            case 19 -> {
                SearchBarView searchBarView = (SearchBarView) targetLayout;
                searchBarView.enabled = true;
            }
            case 20 -> {
                SearchBarView searchBarView = (SearchBarView) targetLayout;
                searchBarView.enabled = true;
            }
            case 21 -> {
                GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                googleButtonView.animated = true;
            }
            case 22 -> {
                GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                googleButtonView.animated = true;
            }
            default -> {
                ShapeTileView shapeTileView = (ShapeTileView) targetLayout;
                shapeTileView.isLoading = true;
            }
        }
        Handler handler = Launcher.handler;
    }

    /**
     * Only ACTION_DOWN and ACTION_UP do anything here; the action comes from getAction() without
     * masking, so move, cancel and pointer events match neither test and leave the stored state as
     * it is. Every branch tests the down position, not the up one, against its zones, so the tap
     * counts by where the finger first landed.
     */
    @Override
    public final void onPreTouch(View touchedView, MotionEvent view) {
        // Codes 0, 1, 2, 3 and 5 go to private helpers; the rest are written inline, and their
        // down and up halves follow the same pattern.
        switch (actionType) {
            case 0 -> handleLeftZoneTouch(view);
            case 1 -> handleThreeZoneTouch(view);
            case 2 -> handleUpperZoneTouch(view);
            case 3 -> handleSplitZoneTouch(view);
            // Single zone covering the whole screen rectangle: any down point with 0 < x <
            // screenWidth and 0 < y < screenHeight launches, once the tap check passes.
            case 4 -> {
                // The action is read once so that the down and up tests compare the same value.
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        DateWidget dateWidget = (DateWidget) targetLayout;
                        // Receives the stored down X, the up X, the stored down Y, the up Y, and
                        // both gesture flags in that order. Only a true result lets the zone tests
                        // run.
                        if (LauncherUtils.isTapWithinThreshold(dateWidget.lineSpacing, x, dateWidget.textScale, y,
                                dateWidget.enabled, dateWidget.highlighted)) {
                            // Strict inequalities, so a down exactly on an edge, such as x = 0 or
                            // x = screenWidth, does not launch.
                            if (dateWidget.lineSpacing > 0.0f && dateWidget.lineSpacing < this.screenWidth) {
                                if (dateWidget.textScale > 0.0f && dateWidget.textScale < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    // The DOWN half: the X and Y stored here are the values the UP half reads.
                    // lineSpacing and textScale are reused as coordinate holders, so any other
                    // code that writes those fields on DateWidget changes where a tap is judged to
                    // have started.
                    DateWidget dateWidget = (DateWidget) targetLayout;
                    dateWidget.lineSpacing = view.getX();
                    dateWidget.textScale = view.getY();
                    // Clearing both flags at the start of each gesture stops a swipe or refresh
                    // from an earlier gesture from blocking this one.
                    dateWidget.enabled = false;
                    dateWidget.highlighted = false;
                }
            }
            case 5 -> handleBottomZoneTouch(view);
            // Two disjoint zones. With screenWidth 1080 and screenHeight 600, the first is 0 < x <
            // 270 at any height, and the second is 270 < x < 864 with 400 < y < 600. A down at x =
            // 270 exactly falls in neither zone.
            case 6 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        DateWidget dateWidget = (DateWidget) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(dateWidget.lineSpacing, x, dateWidget.textScale, y,
                                dateWidget.enabled, dateWidget.highlighted)) {
                            if (dateWidget.lineSpacing > 0.0f
                                    && dateWidget.lineSpacing < (float) this.screenWidth / 4.0f) {
                                if (dateWidget.textScale > 0.0f && dateWidget.textScale < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                            // The upper bound is computed as screenWidth * 4 in integer arithmetic
                            // before the float division, so 1080 gives 4320 / 5 = 864.
                            if (dateWidget.lineSpacing > (float) this.screenWidth / 4.0f
                                    && dateWidget.lineSpacing < this.screenWidth * 4 / 5.0f) {
                                // Bottom third of the height: screenHeight minus screenHeight / 3,
                                // which is 400 for a height of 600.
                                if (dateWidget.textScale > (float) this.screenHeight - (float) this.screenHeight / 3.0f
                                        && dateWidget.textScale < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    DateWidget dateWidget = (DateWidget) targetLayout;
                    dateWidget.lineSpacing = view.getX();
                    dateWidget.textScale = view.getY();
                    dateWidget.enabled = false;
                    dateWidget.highlighted = false;
                }
            }
            // Same shape as code 4, but on TodayCardView the stored X goes into scaleY and Y into
            // scaleX. The up test reads them back in that same pairing, so the two halves must
            // change together.
            case 7 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        TodayCardView todayCardView = (TodayCardView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(todayCardView.scaleY, x, todayCardView.scaleX, y,
                                todayCardView.showA, todayCardView.showB)) {
                            if (todayCardView.scaleY > 0.0f && todayCardView.scaleY < this.screenWidth) {
                                if (todayCardView.scaleX > 0.0f && todayCardView.scaleX < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    TodayCardView todayCardView = (TodayCardView) targetLayout;
                    todayCardView.scaleY = view.getX();
                    todayCardView.scaleX = view.getY();
                    todayCardView.showA = false;
                    todayCardView.showB = false;
                }
            }
            // Two zones centred on the text widths. With screenWidth 1080 and titleWidth 400, the
            // first spans 340 < x < 740; with screenHeight 1000, it spans 150 < y < 650 (40
            // percent plus or minus a quarter). The second centres on a third of the width, plus
            // or minus half of subtitleWidth, and on 87 percent of the height, plus or minus
            // screenHeight / 14 (870 plus or minus about 71.4).
            case 8 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        StyledDateView styledDateView = (StyledDateView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(styledDateView.ratio, x, styledDateView.scale, y,
                                styledDateView.enabled, styledDateView.visible)) {
                            // titleWidth and subtitleWidth are read at the moment of the up event,
                            // so a width that changes between layouts moves these zones.
                            if (styledDateView.ratio > (float) this.screenWidth / 2.0f - styledDateView.titleWidth / 2.0f
                                    && styledDateView.ratio < (float) this.screenWidth / 2.0f + styledDateView.titleWidth / 2.0f) {
                                if (styledDateView.scale > (this.screenHeight * 40 / 100.0f) - (float) this.screenHeight / 4.0f
                                        && styledDateView.scale < (this.screenHeight * 40 / 100.0f) + (float) this.screenHeight / 4.0f) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                            // This is a separate if, not an else, so a down point inside both
                            // zones runs the launch call twice.
                            if (styledDateView.ratio > (float) this.screenWidth / 3.0f - styledDateView.subtitleWidth / 2.0f
                                    && styledDateView.ratio < (float) this.screenWidth / 3.0f + styledDateView.subtitleWidth / 2.0f) {
                                if (styledDateView.scale > (this.screenHeight * 87 / 100.0f) - (float) this.screenHeight / 14.0f
                                        && styledDateView.scale < (this.screenHeight * 87 / 100.0f) + (float) this.screenHeight / 14.0f) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    StyledDateView styledDateView = (StyledDateView) targetLayout;
                    styledDateView.ratio = view.getX();
                    styledDateView.scale = view.getY();
                    styledDateView.enabled = false;
                    styledDateView.visible = false;
                }
            }
            // On CalendarStripView, topMargin and sideMargin hold the down X and Y; the zone is
            // the full screen rectangle.
            case 9 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        CalendarStripView calendarStripView = (CalendarStripView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(calendarStripView.topMargin, x,
                                calendarStripView.sideMargin, y, calendarStripView.showDot, calendarStripView.showToday)) {
                            if (calendarStripView.topMargin > 0.0f && calendarStripView.topMargin < this.screenWidth) {
                                if (calendarStripView.sideMargin > 0.0f
                                        && calendarStripView.sideMargin < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    CalendarStripView calendarStripView = (CalendarStripView) targetLayout;
                    calendarStripView.topMargin = view.getX();
                    calendarStripView.sideMargin = view.getY();
                    calendarStripView.showDot = false;
                    calendarStripView.showToday = false;
                }
            }
            // X runs from 0 to half the width plus dateWidth, so with a width of 1080 and
            // dateWidth 200 the bound is 740. Y must exceed unit, which leaves a strip of height
            // unit at the top that does not respond.
            case 10 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        CurvedDateView curvedDateView = (CurvedDateView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(curvedDateView.offsetX, x, curvedDateView.offsetY, y,
                                curvedDateView.showLines, curvedDateView.showText)) {
                            // dateWidth is added to the centre, not to the edge, so the right
                            // bound can pass screenWidth when dateWidth is larger than half the
                            // width.
                            if (curvedDateView.offsetX > 0.0f
                                    && curvedDateView.offsetX < this.screenWidth / 2.0f + curvedDateView.dateWidth) {
                                if (curvedDateView.offsetY > curvedDateView.unit
                                        && curvedDateView.offsetY < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    CurvedDateView curvedDateView = (CurvedDateView) targetLayout;
                    curvedDateView.offsetX = view.getX();
                    curvedDateView.offsetY = view.getY();
                    curvedDateView.showLines = false;
                    curvedDateView.showText = false;
                }
            }
            // An inset of unit on both the left and the right: with width 1080 and unit 40, only
            // 40 < x < 1040 launches.
            case 11 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        TextPathView textPathView = (TextPathView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(textPathView.scaleY, x, textPathView.scaleX, y,
                                textPathView.showA, textPathView.showB)) {
                            if (textPathView.scaleY > textPathView.unit
                                    && textPathView.scaleY < this.screenWidth - textPathView.unit) {
                                if (textPathView.scaleX > 0.0f && textPathView.scaleX < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    TextPathView textPathView = (TextPathView) targetLayout;
                    textPathView.scaleY = view.getX();
                    textPathView.scaleX = view.getY();
                    textPathView.showA = false;
                    textPathView.showB = false;
                }
            }
            // Two bands of the width with a gap between them. For a width of 1000, x must lie in
            // 600 to 850 or in 150 to 400; a down at x 500 or at x 900 launches nothing.
            case 12 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        DateTimeView dateTimeView = (DateTimeView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(dateTimeView.scaleG, x,
                                dateTimeView.scaleF, y, dateTimeView.flagH, dateTimeView.flagI)) {
                            if (dateTimeView.scaleG > this.screenWidth * 60 / 100.0f
                                    && dateTimeView.scaleG < this.screenWidth * 85 / 100.0f) {
                                if (dateTimeView.scaleF > 0.0f && dateTimeView.scaleF < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                            if (dateTimeView.scaleG > this.screenWidth * 15 / 100.0f
                                    && dateTimeView.scaleG < this.screenWidth * 40 / 100.0f) {
                                if (dateTimeView.scaleF > 0.0f && dateTimeView.scaleF < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    DateTimeView dateTimeView = (DateTimeView) targetLayout;
                    dateTimeView.scaleG = view.getX();
                    dateTimeView.scaleF = view.getY();
                    dateTimeView.flagH = false;
                    dateTimeView.flagI = false;
                }
            }
            // Full-rectangle zone on BannerView, using scaleG and scaleF as the stored down X and
            // Y.
            case 13 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        BannerView bannerView = (BannerView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(bannerView.scaleG, x, bannerView.scaleF, y, bannerView.flagH,
                                bannerView.flagI)) {
                            if (bannerView.scaleG > 0.0f && bannerView.scaleG < this.screenWidth) {
                                if (bannerView.scaleF > 0.0f && bannerView.scaleF < this.screenHeight) {
                                    LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                }
                            }
                        }
                    }
                } else {
                    BannerView bannerView = (BannerView) targetLayout;
                    bannerView.scaleG = view.getX();
                    bannerView.scaleF = view.getY();
                    bannerView.flagH = false;
                    bannerView.flagI = false;
                }
            }
            // Unlike the other branches, this one does not call isTapWithinThreshold; it checks
            // the flags and the movement itself.
            case 14 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        DateBlockView dateBlockView = (DateBlockView) targetLayout;
                        // The values are copied before the flag test; the zone tests below still
                        // read the fields, which hold the same values during this call.
                        float cachedF = dateBlockView.scaleF;
                        float cachedE = dateBlockView.scaleE;
                        // A swipe (flagG) or refresh (flagH) during the gesture ends the decision
                        // here with no launch.
                        if (!dateBlockView.flagG && !dateBlockView.flagH) {
                            float deltaF = Math.abs(cachedF - x);
                            float deltaE = Math.abs(cachedE - y);
                            // Each axis may move up to 80 units inclusive between down and up. A
                            // down at (300, 100) with an up at (380, 150) passes with deltas 80
                            // and 50, while an up at (381, 100) fails. If either coordinate is NaN
                            // the comparison is false, so the negated test still passes that axis.
                            if (!(deltaF > 80) && !(deltaE > 80)) {
                                // Middle half of the width: with screenWidth 1000, only 250 < x <
                                // 750 launches.
                                if (dateBlockView.scaleF > (float) this.screenWidth / 4.0f
                                        && dateBlockView.scaleF < this.screenWidth * 3 / 4.0f) {
                                    if (dateBlockView.scaleE > 0.0f && dateBlockView.scaleE < this.screenHeight) {
                                        LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // scaleF takes X and scaleE takes Y, matching cachedF and cachedE above.
                    DateBlockView dateBlockView = (DateBlockView) targetLayout;
                    dateBlockView.scaleF = view.getX();
                    dateBlockView.scaleE = view.getY();
                    dateBlockView.flagG = false;
                    dateBlockView.flagH = false;
                }
            }
            // Codes 15 to 22 and the lower half of the default zone launch an app through
            // LauncherUtils.launchApp, not launchInstalledCalendars, using the same full-rectangle
            // zone unless noted.
            case 15 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        LabelView2 labelView2 = (LabelView2) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(labelView2.touchX, x, labelView2.touchY, y,
                                labelView2.touchMoved, labelView2.touchCancelled)) {
                            if (labelView2.touchX > 0.0f && labelView2.touchX < this.screenWidth) {
                                if (labelView2.touchY > 0.0f && labelView2.touchY < this.screenHeight) {
                                    // A new AppLaunchInfo is built on each qualifying tap with
                                    // only packageName and skipRecents set, and null is passed as
                                    // the last launchApp argument.
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    LabelView2 labelView2 = (LabelView2) targetLayout;
                    labelView2.touchX = view.getX();
                    labelView2.touchY = view.getY();
                    labelView2.touchMoved = false;
                    labelView2.touchCancelled = false;
                }
            }
            // Same as code 15 on SearchField; this branch names its up coordinates touchedX and
            // touchedY.
            case 16 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float touchedX = view.getX();
                        float touchedY = view.getY();
                        SearchField searchField = (SearchField) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(searchField.touchX, touchedX, searchField.touchY,
                                touchedY, searchField.touchMoved, searchField.touchCancelled)) {
                            if (searchField.touchX > 0.0f && searchField.touchX < this.screenWidth) {
                                if (searchField.touchY > 0.0f && searchField.touchY < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    SearchField searchField = (SearchField) targetLayout;
                    searchField.touchX = view.getX();
                    searchField.touchY = view.getY();
                    searchField.touchMoved = false;
                    searchField.touchCancelled = false;
                }
            }
            // The horizontal zone is skewed by the widget's size field. With screenWidth 1000 and
            // size 40, the left bound is 400 minus 140 = 260 and the right bound is 650 plus 40 =
            // 690, so the zone spans 260 < x < 690 at any height.
            case 17 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        SearchZoneStateC searchZone = (SearchZoneStateC) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(searchZone.touchX, x, searchZone.touchY, y,
                                searchZone.touchMoved, searchZone.touchCancelled)) {
                            // The left bound subtracts three and a half sizes, but the right bound
                            // adds only one, so the zone is not symmetric around any centre.
                            if (searchZone.touchX > this.screenWidth * 40 / 100.0f - searchZone.size * 7 / 2.0f
                                    && searchZone.touchX < this.screenWidth * 65 / 100.0f + searchZone.size) {
                                if (searchZone.touchY > 0.0f && searchZone.touchY < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    SearchZoneStateC searchZone = (SearchZoneStateC) targetLayout;
                    searchZone.touchX = view.getX();
                    searchZone.touchY = view.getY();
                    searchZone.touchMoved = false;
                    searchZone.touchCancelled = false;
                }
            }
            // Full-rectangle zone for SearchBox, using the touchX and touchY stored on down.
            case 18 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        SearchBox searchBox = (SearchBox) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(searchBox.touchX, x, searchBox.touchY, y,
                                searchBox.touchMoved, searchBox.touchCancelled)) {
                            if (searchBox.touchX > 0.0f && searchBox.touchX < this.screenWidth) {
                                if (searchBox.touchY > 0.0f && searchBox.touchY < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    SearchBox searchBox = (SearchBox) targetLayout;
                    searchBox.touchX = view.getX();
                    searchBox.touchY = view.getY();
                    searchBox.touchMoved = false;
                    searchBox.touchCancelled = false;
                }
            }
            // Code 19 writes the same inline 80-unit check as code 14 instead of calling
            // isTapWithinThreshold, while code 20 on the same class uses the shared call.
            case 19 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        SearchBarView searchBarView = (SearchBarView) targetLayout;
                        // The down X is stored in offsetY and the Y in offsetX, so savedX reads
                        // offsetY; the names are swapped but the pairing matches the DOWN half.
                        float savedX = searchBarView.offsetY;
                        float savedY = searchBarView.offsetX;
                        // active is raised by onSwipeLeft and enabled by refresh for codes 19 and
                        // 20; either one cancels this launch.
                        if (!searchBarView.active && !searchBarView.enabled) {
                            float deltaX = Math.abs(savedX - x);
                            float deltaY = Math.abs(savedY - y);
                            // The 80 limit is inclusive, as in code 14: a down at (500, 40) with
                            // an up at (580, 120) still launches.
                            if (!(deltaX > 80) && !(deltaY > 80)) {
                                if (searchBarView.offsetY > 0.0f && searchBarView.offsetY < this.screenWidth) {
                                    if (searchBarView.offsetX > 0.0f && searchBarView.offsetX < this.screenHeight) {
                                        AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                        appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                        appLaunchInfo.skipRecents = false;
                                        LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    SearchBarView searchBarView = (SearchBarView) targetLayout;
                    searchBarView.offsetY = view.getX();
                    searchBarView.offsetX = view.getY();
                    searchBarView.active = false;
                    searchBarView.enabled = false;
                }
            }
            // Same storage as code 19 (X in offsetY, Y in offsetX), but the tap decision goes
            // through isTapWithinThreshold.
            case 20 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        SearchBarView searchBarView = (SearchBarView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(searchBarView.offsetY, x, searchBarView.offsetX, y,
                                searchBarView.active, searchBarView.enabled)) {
                            if (searchBarView.offsetY > 0.0f && searchBarView.offsetY < this.screenWidth) {
                                if (searchBarView.offsetX > 0.0f && searchBarView.offsetX < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    SearchBarView searchBarView = (SearchBarView) targetLayout;
                    searchBarView.offsetY = view.getX();
                    searchBarView.offsetX = view.getY();
                    searchBarView.active = false;
                    searchBarView.enabled = false;
                }
            }
            // hoverScale and pressScale hold the down X and Y here; codes 21 and 22 run identical
            // logic on the same view class.
            case 21 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(googleButtonView.hoverScale, x, googleButtonView.pressScale, y,
                                googleButtonView.enabled, googleButtonView.animated)) {
                            if (googleButtonView.hoverScale > 0.0f && googleButtonView.hoverScale < this.screenWidth) {
                                if (googleButtonView.pressScale > 0.0f && googleButtonView.pressScale < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                    googleButtonView.hoverScale = view.getX();
                    googleButtonView.pressScale = view.getY();
                    googleButtonView.enabled = false;
                    googleButtonView.animated = false;
                }
            }
            // Identical to code 21, so either code gives the same behaviour for this view.
            case 22 -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(googleButtonView.hoverScale, x, googleButtonView.pressScale, y,
                                googleButtonView.enabled, googleButtonView.animated)) {
                            if (googleButtonView.hoverScale > 0.0f && googleButtonView.hoverScale < this.screenWidth) {
                                if (googleButtonView.pressScale > 0.0f && googleButtonView.pressScale < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    GoogleButtonView googleButtonView = (GoogleButtonView) targetLayout;
                    googleButtonView.hoverScale = view.getX();
                    googleButtonView.pressScale = view.getY();
                    googleButtonView.enabled = false;
                    googleButtonView.animated = false;
                }
            }
            // Splits the full width into halves by height. The upper half calls
            // openDefaultFragment with appContext alone, and the lower half launches the search
            // package. With screenHeight 800, a down at y 399 opens the fragment, y 401 launches
            // the app, and exactly 400 does neither.
            default -> {
                int action = view.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float x = view.getX();
                        float y = view.getY();
                        ShapeTileView shapeTileView = (ShapeTileView) targetLayout;
                        if (LauncherUtils.isTapWithinThreshold(shapeTileView.scaleY, x, shapeTileView.scaleX, y,
                                shapeTileView.hasData, shapeTileView.isLoading)) {
                            if (shapeTileView.scaleY > 0.0f && shapeTileView.scaleY < this.screenWidth) {
                                // screenHeight / 2.0f is a float division, so an odd height such
                                // as 801 splits at 400.5 with no rounding.
                                if (shapeTileView.scaleX > 0.0f && shapeTileView.scaleX < this.screenHeight / 2.0f) {
                                    LauncherUtils.openDefaultFragment(appContext);
                                }
                            }
                            // This is a separate if that repeats the X test; since the Y ranges do
                            // not overlap, at most one of the two actions runs.
                            if (shapeTileView.scaleY > 0.0f && shapeTileView.scaleY < this.screenWidth) {
                                if (shapeTileView.scaleX > this.screenHeight / 2.0f && shapeTileView.scaleX < this.screenHeight) {
                                    AppLaunchInfo appLaunchInfo = new AppLaunchInfo();
                                    appLaunchInfo.packageName = "com.google.android.googlequicksearchbox";
                                    appLaunchInfo.skipRecents = false;
                                    LauncherUtils.launchApp(appContext, hostActivity, appLaunchInfo, null);
                                }
                            }
                        }
                    }
                } else {
                    ShapeTileView shapeTileView = (ShapeTileView) targetLayout;
                    shapeTileView.scaleY = view.getX();
                    shapeTileView.scaleX = view.getY();
                    shapeTileView.hasData = false;
                    shapeTileView.isLoading = false;
                }
            }
        }
    }

    /* === Inner handlers (actionType=0) === */
    private void handleLeftZoneTouch(MotionEvent view) {
        // Code 0: the month calendar uses a single full-screen zone, stored in touchX and touchY
        // and judged by the same down, up, flag and zone sequence as the inline branches.
        int action = view.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = view.getX();
                float y = view.getY();

                MonthCalendarWidget monthCalendarWidget = (MonthCalendarWidget) targetLayout;
                if (LauncherUtils.isTapWithinThreshold(monthCalendarWidget.touchX, x,
                        monthCalendarWidget.touchY, y, monthCalendarWidget.touchMoved,
                        monthCalendarWidget.touchCancelled)) {
                    // Only the stored down point is tested here, so a release far outside the zone
                    // still launches if isTapWithinThreshold accepts it.
                    if (monthCalendarWidget.touchX > 0.0f && monthCalendarWidget.touchX < this.screenWidth) {
                        if (monthCalendarWidget.touchY > 0.0f && monthCalendarWidget.touchY < this.screenHeight) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }
                }
            }
        } else {
            // The DOWN event starts a new gesture by overwriting the position and clearing both
            // flags.
            MonthCalendarWidget monthCalendarWidget = (MonthCalendarWidget) targetLayout;
            monthCalendarWidget.touchX = view.getX();
            monthCalendarWidget.touchY = view.getY();
            monthCalendarWidget.touchMoved = false;
            monthCalendarWidget.touchCancelled = false;
        }
    }

    /* === Inner handlers (actionType=1) === */
    private void handleThreeZoneTouch(MotionEvent view) {
        // Code 1 has two zones, each of which can launch independently.
        int action = view.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = view.getX();
                float y = view.getY();

                TodayDateWidget todayDateWidget = (TodayDateWidget) targetLayout;
                if (LauncherUtils.isTapWithinThreshold(todayDateWidget.touchX, x, todayDateWidget.touchY, y,
                        todayDateWidget.touchMoved, todayDateWidget.touchCancelled)) {
                    // The first zone bounds X by the widget's textWidth, not by a screen fraction,
                    // and bounds Y by screenWidth. With textWidth 300 and screenWidth 1080, a down
                    // at (200, 500) launches.
                    if (todayDateWidget.touchX > 0.0f && todayDateWidget.touchX < todayDateWidget.textWidth) {
                        if (todayDateWidget.touchY > 0.0f && todayDateWidget.touchY < this.screenWidth) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }

                    // The second zone compares X with half to three quarters of screenHeight, and
                    // Y with screenWidth less two units. With screenHeight 1200, screenWidth 1080
                    // and unit 30, it spans 600 < x < 900 and 0 < y < 1020.
                    if (todayDateWidget.touchX > (float) this.screenHeight / 2.0f
                            && todayDateWidget.touchX < this.screenHeight * 3 / 4.0f) {
                        if (todayDateWidget.touchY > 0.0f
                                && todayDateWidget.touchY < this.screenWidth - todayDateWidget.unit * 2) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }
                }
            }
        } else {
            // touchX and touchY are plain X and Y here, unlike GreetingWidget and ClockWidget,
            // which store them swapped.
            TodayDateWidget todayDateWidget = (TodayDateWidget) targetLayout;
            todayDateWidget.touchX = view.getX();
            todayDateWidget.touchY = view.getY();
            todayDateWidget.touchMoved = false;
            todayDateWidget.touchCancelled = false;
        }
    }

    /* === Inner handlers (actionType=2) === */
    private void handleUpperZoneTouch(MotionEvent view) {
        // Code 2 launches only for downs in the left half of the width: below 540 for a width of
        // 1080.
        int action = view.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = view.getX();
                float y = view.getY();

                GreetingWidget greetingWidget = (GreetingWidget) targetLayout;
                // The first argument is touchY because the DOWN half stores X there. The flags are
                // passed as touchActive then touchMoved, matching the fields that onSwipeLeft and
                // refresh set for code 2.
                if (LauncherUtils.isTapWithinThreshold(greetingWidget.touchY, x, greetingWidget.touchX,
                        y, greetingWidget.touchActive, greetingWidget.touchMoved)) {
                    if (greetingWidget.touchY > 0.0f && greetingWidget.touchY < (float) this.screenWidth / 2.0f) {
                        if (greetingWidget.touchX > 0.0f && greetingWidget.touchX < this.screenHeight) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }
                }
            }
        } else {
            // X goes into touchY and Y into touchX; the up test reads them in the same swapped
            // pairing, so both halves must change together.
            GreetingWidget greetingWidget = (GreetingWidget) targetLayout;
            greetingWidget.touchY = view.getX();
            greetingWidget.touchX = view.getY();
            greetingWidget.touchActive = false;
            greetingWidget.touchMoved = false;
        }
    }

    /* === Inner handlers (actionType=3) === */
    private void handleSplitZoneTouch(MotionEvent view) {
        // Code 3 accepts the left four sevenths of the width at any height on screen.
        int action = view.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = view.getX();
                float y = view.getY();

                DayOfWeekWidget dayOfWeekWidget = (DayOfWeekWidget) targetLayout;
                if (LauncherUtils.isTapWithinThreshold(dayOfWeekWidget.touchX, x, dayOfWeekWidget.touchY, y,
                        dayOfWeekWidget.touchMoved, dayOfWeekWidget.touchCancelled)) {
                    // The positivity checks come first and the upper bounds second, but the two
                    // nested ifs together give the same rectangle as the other branches.
                    if (dayOfWeekWidget.touchX > 0.0f && dayOfWeekWidget.touchY > 0.0f) {
                        // screenWidth * 4 is an integer product before the float divide: 700 gives
                        // 2800 / 7 = 400, so only 0 < x < 400 launches.
                        if (dayOfWeekWidget.touchX < this.screenWidth * 4 / 7.0f
                                && dayOfWeekWidget.touchY < this.screenHeight) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }
                }
            }
        } else {
            DayOfWeekWidget dayOfWeekWidget = (DayOfWeekWidget) targetLayout;
            dayOfWeekWidget.touchX = view.getX();
            dayOfWeekWidget.touchY = view.getY();
            dayOfWeekWidget.touchMoved = false;
            dayOfWeekWidget.touchCancelled = false;
        }
    }

    /* === Inner handlers (actionType=5) === */
    private void handleBottomZoneTouch(MotionEvent view) {
        // Code 5 has two horizontal bands across the full width: the top seventh of the height,
        // and the band from 80 to 95 percent.
        int action = view.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = view.getX();
                float y = view.getY();

                ClockWidget clockWidget = (ClockWidget) targetLayout;
                // touchY holds the down X and touchX holds the down Y, as set in the DOWN half.
                // pressed and attached are the flags raised by onSwipeLeft and refresh.
                if (LauncherUtils.isTapWithinThreshold(clockWidget.touchY, x, clockWidget.touchX, y,
                        clockWidget.pressed, clockWidget.attached)) {
                    // With screenHeight 1400, the top band covers 0 < y < 200.
                    if (clockWidget.touchY > 0.0f && clockWidget.touchY < this.screenWidth) {
                        if (clockWidget.touchX > 0.0f && clockWidget.touchX < (float) this.screenHeight / 7.0f) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }

                    // With screenHeight 1400, the lower band covers 1120 < y < 1330. Downs between
                    // 200 and 1120, or below 1330, launch nothing.
                    if (clockWidget.touchY > 0.0f && clockWidget.touchY < this.screenWidth) {
                        if (clockWidget.touchX > this.screenHeight * 80 / 100.0f
                                && clockWidget.touchX < this.screenHeight * 95 / 100.0f) {
                            LauncherUtils.launchInstalledCalendars(this.appContext, this.hostActivity);
                        }
                    }
                }
            }
        } else {
            // Storing X in touchY and Y in touchX is what the zone tests above expect; swapping
            // only one side would test the wrong axis.
            ClockWidget clockWidget = (ClockWidget) targetLayout;
            clockWidget.touchY = view.getX();
            clockWidget.touchX = view.getY();
            clockWidget.pressed = false;
            clockWidget.attached = false;
        }
    }
}
