/*
 * Touch handling for several clock and date widgets, built on GestureTouchListener. A press stores
 * its start point on the widget and clears the widget's swiped and refreshed flags. onSwipeLeft
 * and refresh set those flags between press and release. On release,
 * LauncherUtils.isTapWithinThreshold receives both points and both flags to decide whether the
 * gesture was a tap. If it was, and it began inside a region specific to the widget, the listener
 * opens the alarms or the installed calendars using the stored context and activity.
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
import app.widget.clock.BannerView;
import app.widget.clock.ConfigurableClockView;
import app.widget.clock.DateBannerView;
import app.widget.clock.GradientClockView;

import com.alvaria.moderntheme.launcher.Launcher;

/**
 * One listener serves five widget classes, chosen by type: 0 GreetingDateView, 1
 * ConfigurableClockView, 2 BannerView, 3 DateBannerView, and any other value GradientClockView.
 * The layout must match its type, or every cast below throws ClassCastException.
 */
public final class WidgetTouchListener extends GestureTouchListener {

    public final int type;

    public final RelativeLayout layout;

    /**
     * Used only as a bound in the tap regions: for type 0 it is the horizontal extent that is
     * split into quarters, and for the other types it is the upper limit of the press y.
     */
    public final int size;

    /**
     * Context handed to the launch helpers, kept apart from the context given to
     * GestureTouchListener in the constructor.
     */
    public final Context context;

    /**
     * Passed together with context to launchInstalledCalendars.
     */
    public final Activity activity;

    public WidgetTouchListener(RelativeLayout relativeLayout, Context context, int size, Context targetContext, Activity activity, int type) {
        super(context);
        this.type = type;
        this.layout = relativeLayout;
        this.size = size;
        this.context = targetContext;
        this.activity = activity;
    }

    @Override
    public final void onSwipeLeft() {
        // Marks the gesture as a swipe, so the swiped flag passed to isTapWithinThreshold on
        // release is true, then calls Launcher.onWidgetSwiped whatever the type.
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            case 0:
                ((GreetingDateView) relativeLayout).swiped = true;
                Launcher.onWidgetSwiped();
                break;
            case 1:
                ((ConfigurableClockView) relativeLayout).swiped = true;
                Launcher.onWidgetSwiped();
                break;
            case 2:
                ((BannerView) relativeLayout).swiped = true;
                Launcher.onWidgetSwiped();
                break;
            case 3:
                ((DateBannerView) relativeLayout).swiped = true;
                Launcher.onWidgetSwiped();
                break;
            default:
                ((GradientClockView) relativeLayout).swiped = true;
                Launcher.onWidgetSwiped();
                break;
        }
    }

    @Override
    public final void refresh() {
        // Sets refreshed, which isTapWithinThreshold receives on the next release of the current
        // gesture.
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            case 0:
                ((GreetingDateView) relativeLayout).refreshed = true;
                Handler handler = Launcher.handler;
                break;
            case 1:
                ((ConfigurableClockView) relativeLayout).refreshed = true;
                Handler handler2 = Launcher.handler;
                break;
            case 2:
                ((BannerView) relativeLayout).refreshed = true;
                Handler handler3 = Launcher.handler;
                break;
            case 3:
                ((DateBannerView) relativeLayout).refreshed = true;
                Handler handler4 = Launcher.handler;
                break;
            default:
                ((GradientClockView) relativeLayout).refreshed = true;
                Handler handler5 = Launcher.handler;
                break;
        }
    }

    /**
     * For each type only ACTION_DOWN and ACTION_UP are handled; moves, cancels and other actions
     * leave the widget's fields untouched. The flags cleared on DOWN and possibly set by
     * onSwipeLeft or refresh in between decide whether the UP counts as a tap.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        Activity activity = this.activity;
        Context context = this.context;
        int size = this.size;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            case 0:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the press point and clears both flags, so a swipe or refresh from
                        // an earlier gesture cannot block this one.
                        GreetingDateView layoutFactory = (GreetingDateView) relativeLayout;
                        layoutFactory.touchX = motionEvent.getX();
                        layoutFactory.touchY = motionEvent.getY();
                        layoutFactory.swiped = false;
                        layoutFactory.refreshed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        GreetingDateView target = (GreetingDateView) relativeLayout;
                        // The regions are tested against the press point stored on DOWN, not the
                        // release point x, y. With size 400, strokeWidth 4, unit 10 and centerY
                        // 100, the alarms open for a press at x 112 to 288 and y 70 to about 96.7.
                        // The calendars open for x 104 to 296 and y 100 to 130. A press between y
                        // 96.7 and 100 opens nothing.
                        if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.swiped, target.refreshed)) {
                            // Above the line opens the alarms, below it the calendar
                            if (target.touchX > (size / 4.0f) + (target.strokeWidth * 3.0f) && target.touchX < (size - (size / 4.0f)) - (target.strokeWidth * 3.0f) && target.touchY > target.centerY - (target.unit * 3.0f) && target.touchY < target.centerY - (target.unit / 3.0f)) {
                                LauncherUtils.openAlarms(context);
                            }
                            // The calendar band is wider than the alarm band, inset by strokeWidth
                            // rather than three times it, and it starts at centerY. For a positive
                            // unit the two y ranges cannot overlap, so one tap opens at most one
                            // app.
                            if (target.touchX > (size / 4.0f) + target.strokeWidth && target.touchX < (size - (size / 4.0f)) - target.strokeWidth && target.touchY > target.centerY && target.touchY < target.centerY + (target.unit * 3.0f)) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ConfigurableClockView configurableClockView = (ConfigurableClockView) relativeLayout;
                        configurableClockView.touchX = motionEvent.getX();
                        configurableClockView.touchY = motionEvent.getY();
                        configurableClockView.swiped = false;
                        configurableClockView.refreshed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        ConfigurableClockView target = (ConfigurableClockView) relativeLayout;
                        if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.swiped, target.refreshed)) {
                            // All bounds are strict, so a press exactly on an edge is ignored. x
                            // is limited by the widget's height field and y by size: with height
                            // 300 and size 150, a press at (120, 80) opens the calendars.
                            if (target.touchX > 0.0f && target.touchX < target.height && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            } else if (target.touchX > 0.0f && target.touchX < target.height && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            }
                        }
                        break;
                }
                break;
            case 2:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        BannerView bannerView = (BannerView) relativeLayout;
                        bannerView.touchX = motionEvent.getX();
                        bannerView.touchY = motionEvent.getY();
                        bannerView.swiped = false;
                        bannerView.refreshed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        BannerView target = (BannerView) relativeLayout;
                        if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.swiped, target.refreshed)) {
                            // BannerView uses the same region as type 1: x between 0 and its
                            // height field, y between 0 and size.
                            if (target.touchX > 0.0f && target.touchX < target.height && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            } else if (target.touchX > 0.0f && target.touchX < target.height && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            }
                        }
                        break;
                }
                break;
            case 3:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DateBannerView dateBannerView = (DateBannerView) relativeLayout;
                        dateBannerView.touchX = motionEvent.getX();
                        dateBannerView.touchY = motionEvent.getY();
                        dateBannerView.swiped = false;
                        dateBannerView.refreshed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DateBannerView target = (DateBannerView) relativeLayout;
                        if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.swiped, target.refreshed)) {
                            // Only presses to the left of dateTextWidth count; with dateTextWidth
                            // 180, a press at x 200 does nothing even when y is below size.
                            if (target.touchX > 0.0f && target.touchX < target.dateTextWidth && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            }
                        }
                        break;
                }
                break;
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        GradientClockView gradientClockView = (GradientClockView) relativeLayout;
                        gradientClockView.touchX = motionEvent.getX();
                        gradientClockView.touchY = motionEvent.getY();
                        gradientClockView.swiped = false;
                        gradientClockView.refreshed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        GradientClockView target = (GradientClockView) relativeLayout;
                        if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.swiped, target.refreshed)) {
                            // GradientClockView bounds x by strokeUnit, so only a press in the
                            // strip from 0 to strokeUnit, with y between 0 and size, opens the
                            // calendars.
                            if (target.touchX > 0.0f && target.touchX < target.strokeUnit && target.touchY > 0.0f && target.touchY < size) {
                                LauncherUtils.launchInstalledCalendars(context, activity);
                            }
                        }
                        break;
                }
                break;
        }
    }
}
