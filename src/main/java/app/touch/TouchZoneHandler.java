/*
 * Turns touches and gestures on one launcher widget view into app launches. The int kind picks
 * which view class the shared layout field is cast to and which rectangle of the width-by-height
 * area counts as a hit. onPreTouch drives this: on ACTION_DOWN it stores the down point and clears
 * two flags on that view. On ACTION_UP it runs a tap test, either inline or through
 * LauncherUtils.isTapWithinThreshold, then checks the stored down point against the kind's zone.
 * It opens storage settings for kinds 0 to 2, alarms for 3 to 5, and the default fragment for
 * every other kind. The overridden onSwipeLeft and refresh set the first and second of those
 * flags, and all touch state lives on the view object, so a DOWN must come before its UP.
 */
package app.touch;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.pan.PanStateTile;
import app.util.GestureTouchListener;
import util.LauncherUtils;

import app.weather.widget.CityTempView;
import app.weather.widget.CloudWeatherView;
import app.weather.widget.DateForecastView;
import app.weather.widget.HeaderTextView;
import app.weather.widget.IconWeatherView;
import app.weather.widget.InfoTileView;
import app.weather.widget.LocationWelcomeView;
import app.weather.widget.TemperatureLabelView;
import app.weather.widget.TextPathSentenceView;
import app.weather.widget.TextPathWeatherView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherForecastView;
import app.weather.widget.WeatherIconView;
import app.weather.widget.WeatherPathView;
import app.weather.widget.WeatherTempView;
import app.weather.widget.WeatherTitleView;
import app.weather.widget.WeatherTodayView;

/**
 * One instance serves one view and one kind. The same kind value selects the cast and the flags in
 * all three overridden methods, so the three switches must stay in step with each other.
 */
public final class TouchZoneHandler extends GestureTouchListener {
    /**
     * Declared as RelativeLayout but cast on every event to the class the kind expects. Building
     * this listener with a view of any other class makes the first cast throw ClassCastException.
     */
    public final RelativeLayout layout;
    /**
     * Zone bounds are in the same units as MotionEvent.getX and getY. Like height, this is final,
     * so it keeps the size given at construction even if the view is later resized.
     */
    public final int width;
    public final int height;
    /**
     * Values 0 to 28 have their own branches. Any other value, negative ones included, takes each
     * switch's default, which treats layout as a WeatherIconView.
     */
    public final int kind;
    /**
     * Every LauncherUtils open call receives this launchContext, never the context passed to the
     * superclass.
     */
    public final Context context;

    /**
     * The two Context arguments are kept apart: context only reaches the GestureTouchListener
     * constructor, while launchContext is stored for the open calls.
     */
    public TouchZoneHandler(RelativeLayout layout, Context context, int width, int height, Context launchContext, int kind) {
        super(context);
        this.kind = kind;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = launchContext;
    }

    // Action 0 is ACTION_DOWN (remember the touch), action 1 is ACTION_UP (check the tap).
    private void handleZone0Touch(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP do anything. Moves and every other action value fall to
        // default and leave the stored point and flags as they were.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            // The DOWN branch overwrites the stored point and clears both flags, so each gesture
            // starts fresh whatever the last one left behind.
            MemoryStatsView target = (MemoryStatsView) this.layout;
            target.touchX = event.getX();
            target.touchY = event.getY();
            // onSwipeLeft sets longPressed and refresh sets clickPending for kind 0. Clearing both
            // here means only a swipe or refresh during this gesture is handed to the tap test.
            target.longPressed = false;
            target.clickPending = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            MemoryStatsView target = (MemoryStatsView) this.layout;
            // The tap test takes down X, up X, down Y, up Y and the two flags in that order. The
            // zone is then tested on the down point and covers only the left half. With width 400
            // and height 200, a down at (150, 80) can open settings, while a down at (250, 80)
            // cannot.
            if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.longPressed, target.clickPending)
                    && target.touchX > 0.0F && target.touchX < this.width / 2.0F
                    && target.touchY > 0.0F && target.touchY < this.height) {
                LauncherUtils.openStorageSettings(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 1 handler for a StorageBarView. It records the down point at DOWN and, at UP, opens
     * storage settings when the tap test passes and the down point lies inside the whole area.
     */
    private void handleZone1Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            // Here touchY receives the down X and touchX the down Y. The UP branch passes them
            // back in that same crossed order, so both the tap test and the zone see the real X
            // first.
            StorageBarView target = (StorageBarView) this.layout;
            target.touchY = event.getX();
            target.touchX = event.getY();
            target.longPressed = false;
            target.clickPending = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            StorageBarView target = (StorageBarView) this.layout;
            // Bounds are exclusive at both ends: a down exactly at x = 0 or x = width, or at y = 0
            // or y = height, is rejected.
            if (LauncherUtils.isTapWithinThreshold(target.touchY, x, target.touchX, y, target.longPressed, target.clickPending)
                    && target.touchY > 0.0F && target.touchY < this.width
                    && target.touchX > 0.0F && target.touchX < this.height) {
                LauncherUtils.openStorageSettings(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 2 handler, laid out like kind 1 but for a BarBackgroundView; it also opens storage
     * settings.
     */
    private void handleZone2Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            BarBackgroundView target = (BarBackgroundView) this.layout;
            // Same crossed storage as kind 1: touchY takes the down X and touchX the down Y.
            target.touchY = event.getX();
            target.touchX = event.getY();
            target.longPressed = false;
            target.clickPending = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            BarBackgroundView target = (BarBackgroundView) this.layout;
            // Whole-area zone with exclusive edges, as in kind 1.
            if (LauncherUtils.isTapWithinThreshold(target.touchY, x, target.touchX, y, target.longPressed, target.clickPending)
                    && target.touchY > 0.0F && target.touchY < this.width
                    && target.touchX > 0.0F && target.touchX < this.height) {
                LauncherUtils.openStorageSettings(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 3 handler for app.iconlabel.AnalogClockView. It runs the flag and movement checks
     * inline and opens alarms for a tap inside a box inset by the view's hubRadius.
     */
    private void handleZone3Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            app.iconlabel.AnalogClockView target = (app.iconlabel.AnalogClockView) this.layout;
            // offsetX holds the down X and offsetY the down Y; the UP branch reads them back as
            // downX and downY.
            target.offsetX = event.getX();
            target.offsetY = event.getY();
            // onSwipeLeft sets running and refresh sets visible for this kind. Both are cleared at
            // DOWN, so only events during this gesture can cancel the tap.
            target.running = false;
            target.visible = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            app.iconlabel.AnalogClockView target = (app.iconlabel.AnalogClockView) this.layout;
            // The down point is copied before the flag check. The zone test further down reads the
            // same two fields directly, so both steps see the same values.
            float downX = target.offsetX;
            float downY = target.offsetY;
            // If either flag is set, a swipe or refresh happened since DOWN, so the UP ends with
            // no launch.
            if (target.running || target.visible) {
                return;
            }
            // a finger that moved more than 80 px is no tap
            if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                return;
            }
            // hubRadius insets the zone on every side. With width 300, height 300 and hubRadius
            // 20, the box is 20 < x < 280 and 20 < y < 280. If twice the radius is at least the
            // width or the height, the box is empty and nothing opens.
            int radius = target.hubRadius;
            if (target.offsetX > radius && target.offsetX < this.width - radius
                    && target.offsetY > radius && target.offsetY < this.height - radius) {
                LauncherUtils.openAlarms(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 4 handler for clock.AnalogClockView, a different class from kind 3's view despite the
     * same simple name. It uses isTapWithinThreshold and a box inset by the view's unit.
     */
    private void handleZone4Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            clock.AnalogClockView target = (clock.AnalogClockView) this.layout;
            // pivotY takes the down X and pivotX the down Y, and they are read back in that
            // crossed order at UP.
            target.pivotY = event.getX();
            target.pivotX = event.getY();
            target.ticking = false;
            target.visible = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            clock.AnalogClockView target = (clock.AnalogClockView) this.layout;
            // ticking, set by onSwipeLeft, and visible, set by refresh, are passed to the tap test
            // rather than checked here.
            if (LauncherUtils.isTapWithinThreshold(target.pivotY, x, target.pivotX, y, target.ticking, target.visible)) {
                // unit insets the zone the way hubRadius does for kind 3. With width 200 and
                // height 100 and unit 10, the box is 10 < x < 190 and 10 < y < 90.
                int unit = target.unit;
                if (target.pivotY > unit && target.pivotY < this.width - unit
                        && target.pivotX > unit && target.pivotX < this.height - unit) {
                    LauncherUtils.openAlarms(this.context);
                }
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 5 handler for PanStateTile. It runs the tap test inline, uses the whole area as its
     * zone and opens alarms.
     */
    private void handleZone5Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            PanStateTile target = (PanStateTile) this.layout;
            target.touchX = event.getX();
            target.touchY = event.getY();
            // pressed is set by onSwipeLeft and animating by refresh; both start each gesture
            // false.
            target.pressed = false;
            target.animating = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            PanStateTile target = (PanStateTile) this.layout;
            float downX = target.touchX;
            float downY = target.touchY;
            if (target.pressed || target.animating) {
                return;
            }
            // A tap allows at most 80 px of travel on each axis separately. A down at (100, 50)
            // and up at (150, 60) move 50 and 10, so the tap stands. An up at (190, 60) moves 90
            // in X and returns.
            if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                return;
            }
            // The zone is tested on the stored down point, not the up point. A tap that begins
            // inside and drifts up to 80 px outside still counts.
            if (target.touchX > 0.0F && target.touchX < this.width
                    && target.touchY > 0.0F && target.touchY < this.height) {
                LauncherUtils.openAlarms(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 6 handler for InfoTileView. It runs the tap test inline, uses the whole area as its
     * zone and opens the default fragment.
     */
    private void handleZone6Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            InfoTileView target = (InfoTileView) this.layout;
            // scaleY takes the down X and scaleX the down Y. The UP branch reads them back as
            // downX and downY in that order.
            target.scaleY = event.getX();
            target.scaleX = event.getY();
            target.hasData = false;
            target.isLoading = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            InfoTileView target = (InfoTileView) this.layout;
            float downX = target.scaleY;
            float downY = target.scaleX;
            // hasData comes from onSwipeLeft and isLoading from refresh; either one ends the tap.
            if (target.hasData || target.isLoading) {
                return;
            }
            if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                return;
            }
            // Whole-area zone, exclusive at the edges.
            if (target.scaleY > 0.0F && target.scaleY < this.width
                    && target.scaleX > 0.0F && target.scaleX < this.height) {
                LauncherUtils.openDefaultFragment(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Kind 8 handler for TemperatureLabelView. It matches kind 6, including the crossed
     * scaleY/scaleX storage, except that the zone covers only the left three quarters.
     */
    private void handleZone8Touch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            TemperatureLabelView target = (TemperatureLabelView) this.layout;
            target.scaleY = event.getX();
            target.scaleX = event.getY();
            target.hasData = false;
            target.isLoading = false;
            return;
        }
        case MotionEvent.ACTION_UP: {
            float x = event.getX();
            float y = event.getY();
            TemperatureLabelView target = (TemperatureLabelView) this.layout;
            float downX = target.scaleY;
            float downY = target.scaleX;
            // hasData is set by onSwipeLeft and isLoading by refresh for this kind too.
            if (target.hasData || target.isLoading) {
                return;
            }
            if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                return;
            }
            // width * 3 is computed as an int before the float divide. Width 400 gives 0 < x <
            // 300, and width 401 gives 0 < x < 300.75.
            if (target.scaleY > 0.0F && target.scaleY < this.width * 3 / 4.0F
                    && target.scaleX > 0.0F && target.scaleX < this.height) {
                LauncherUtils.openDefaultFragment(this.context);
            }
            return;
        }
        default:
            return;
        }
    }

    /**
     * Sets, for the current kind, the same field that onPreTouch clears first at ACTION_DOWN, so
     * the next UP of this gesture is not treated as a tap. It then calls
     * Launcher.onWidgetSwipeLeft.
     */
    @Override
    public final void onSwipeLeft() {
        // Kinds that share a view class set the same field: 9 and 11, 10 and 25, 12 and 20, 7 and
        // 27, 16 and 28, 17 and 22, and 23 with default.
        switch (this.kind) {
        // The default case is written first but, as in any Java switch, runs only when no numbered
        // case matches.
        default:
            ((WeatherIconView) this.layout).visible = true;
            break;
        case 0:
            ((MemoryStatsView) this.layout).longPressed = true;
            break;
        case 1:
            ((StorageBarView) this.layout).longPressed = true;
            break;
        case 2:
            ((BarBackgroundView) this.layout).longPressed = true;
            break;
        case 3:
            ((app.iconlabel.AnalogClockView) this.layout).running = true;
            break;
        case 4:
            ((clock.AnalogClockView) this.layout).ticking = true;
            break;
        case 5:
            ((PanStateTile) this.layout).pressed = true;
            break;
        case 6:
            ((InfoTileView) this.layout).hasData = true;
            break;
        case 7:
            ((WeatherPathView) this.layout).isAnimating = true;
            break;
        case 8:
            ((TemperatureLabelView) this.layout).hasData = true;
            break;
        case 9:
            ((WeatherCardView) this.layout).showIcon = true;
            break;
        case 10:
            ((WeatherTempView) this.layout).showIcon = true;
            break;
        case 11:
            ((WeatherCardView) this.layout).showIcon = true;
            break;
        case 12:
            ((WeatherForecastView) this.layout).showIcon = true;
            break;
        case 13:
            ((WeatherTitleView) this.layout).showIcon = true;
            break;
        case 14:
            ((TextPathSentenceView) this.layout).isMoved = true;
            break;
        case 15:
            ((TextPathWeatherView) this.layout).isMoved = true;
            break;
        case 16:
            ((CloudWeatherView) this.layout).isMoved = true;
            break;
        case 17:
            ((IconWeatherView) this.layout).isMoved = true;
            break;
        case 18:
            ((WeatherTodayView) this.layout).visible = true;
            break;
        case 19:
            ((LocationWelcomeView) this.layout).visible = true;
            break;
        case 20:
            ((WeatherForecastView) this.layout).showIcon = true;
            break;
        case 21:
            ((DateForecastView) this.layout).visible = true;
            break;
        case 22:
            ((IconWeatherView) this.layout).isMoved = true;
            break;
        case 23:
            ((WeatherIconView) this.layout).visible = true;
            break;
        case 24:
            ((HeaderTextView) this.layout).visible = true;
            break;
        case 25:
            ((WeatherTempView) this.layout).showIcon = true;
            break;
        case 26:
            ((CityTempView) this.layout).tapConfirmed = true;
            break;
        case 27:
            ((WeatherPathView) this.layout).isAnimating = true;
            break;
        case 28:
            ((CloudWeatherView) this.layout).isMoved = true;
            break;
        }

        // Runs after the flag is set, for every kind including default, since each case ends with
        // break rather than return.
        Launcher.onWidgetSwipeLeft();
    }

    /**
     * Sets, for the current kind, the second field that onPreTouch clears at ACTION_DOWN, so a
     * refresh between DOWN and UP cancels the tap just as a swipe does.
     */
    @Override
    public final void refresh() {
        // Field set per kind: clickPending for 0 to 2; visible for 3 and 4; animating for 5;
        // isLoading for 6 and 8; isFlipped for 7 and 27; animated for 9 to 13, 20 and 25;
        // isTouched for 14 to 17, 22 and 28; enabled for 18, 19, 23, 24 and default; ready for 21;
        // tapCancelled for 26.
        switch (this.kind) {
        default:
            ((WeatherIconView) this.layout).enabled = true;
            break;
        case 0:
            ((MemoryStatsView) this.layout).clickPending = true;
            break;
        case 1:
            ((StorageBarView) this.layout).clickPending = true;
            break;
        case 2:
            ((BarBackgroundView) this.layout).clickPending = true;
            break;
        case 3:
            ((app.iconlabel.AnalogClockView) this.layout).visible = true;
            break;
        case 4:
            ((clock.AnalogClockView) this.layout).visible = true;
            break;
        case 5:
            ((PanStateTile) this.layout).animating = true;
            break;
        case 6:
            ((InfoTileView) this.layout).isLoading = true;
            break;
        case 7:
            ((WeatherPathView) this.layout).isFlipped = true;
            break;
        case 8:
            ((TemperatureLabelView) this.layout).isLoading = true;
            break;
        case 9:
            ((WeatherCardView) this.layout).animated = true;
            break;
        case 10:
            ((WeatherTempView) this.layout).animated = true;
            break;
        case 11:
            ((WeatherCardView) this.layout).animated = true;
            break;
        case 12:
            ((WeatherForecastView) this.layout).animated = true;
            break;
        case 13:
            ((WeatherTitleView) this.layout).animated = true;
            break;
        case 14:
            ((TextPathSentenceView) this.layout).isTouched = true;
            break;
        case 15:
            ((TextPathWeatherView) this.layout).isTouched = true;
            break;
        case 16:
            ((CloudWeatherView) this.layout).isTouched = true;
            break;
        case 17:
            ((IconWeatherView) this.layout).isTouched = true;
            break;
        case 18:
            ((WeatherTodayView) this.layout).enabled = true;
            break;
        case 19:
            ((LocationWelcomeView) this.layout).enabled = true;
            break;
        case 20:
            ((WeatherForecastView) this.layout).animated = true;
            break;
        case 21:
            ((DateForecastView) this.layout).ready = true;
            break;
        case 22:
            ((IconWeatherView) this.layout).isTouched = true;
            break;
        case 23:
            ((WeatherIconView) this.layout).enabled = true;
            break;
        case 24:
            ((HeaderTextView) this.layout).enabled = true;
            break;
        case 25:
            ((WeatherTempView) this.layout).animated = true;
            break;
        case 26:
            ((CityTempView) this.layout).tapCancelled = true;
            break;
        case 27:
            ((WeatherPathView) this.layout).isFlipped = true;
            break;
        case 28:
            ((CloudWeatherView) this.layout).isTouched = true;
            break;
        }

        Handler handler = Launcher.handler;
    }

    /**
     * Routes each event by kind. Kinds 0 to 6 and 8 go to the private handlers above, and the rest
     * are handled inline. Every case returns, so at most one kind's logic runs per event.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        switch (this.kind) {
        case 0:
            handleZone0Touch(event);
            return;

        case 1:
            handleZone1Touch(event);
            return;

        case 2:
            handleZone2Touch(event);
            return;

        case 3:
            handleZone3Touch(event);
            return;

        case 4:
            handleZone4Touch(event);
            return;

        case 5:
            handleZone5Touch(event);
            return;

        case 6:
            handleZone6Touch(event);
            return;

        // WeatherPathView keeps the down X in scaleY and the down Y in scaleX, as kinds 6 and 8
        // do; isAnimating comes from onSwipeLeft and isFlipped from refresh.
        case 7: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherPathView target = (WeatherPathView) this.layout;
                target.scaleY = event.getX();
                target.scaleX = event.getY();
                target.isAnimating = false;
                target.isFlipped = false;
                // This break leaves only the inner action switch; the return after the inner
                // switch ends the kind.
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherPathView target = (WeatherPathView) this.layout;
                // Left-half zone: width 400 allows 0 < x < 200 at any height inside the view. Kind
                // 27 uses the same view with the whole width.
                if (LauncherUtils.isTapWithinThreshold(target.scaleY, x, target.scaleX, y, target.isAnimating, target.isFlipped)
                        && target.scaleY > 0.0F && target.scaleY < this.width / 2.0F
                        && target.scaleX > 0.0F && target.scaleX < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 8:
            handleZone8Touch(event);
            return;

        case 9: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // margin takes the down X and spacing the down Y. Kind 11 uses the same view class
                // and fields.
                WeatherCardView target = (WeatherCardView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherCardView target = (WeatherCardView) this.layout;
                float downX = target.margin;
                float downY = target.spacing;
                // showIcon, set by onSwipeLeft, or animated, set by refresh, cancels the tap.
                if (target.showIcon || target.animated) {
                    return;
                }
                if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                    return;
                }
                // Right-half zone: width 400 gives 200 < x < 400. Kind 11 accepts the whole width
                // on the same view class.
                if (target.margin > this.width / 2.0F && target.margin < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 10: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Kind 25 shares this view class and fields but tests the whole area and uses
                // isTapWithinThreshold.
                WeatherTempView target = (WeatherTempView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherTempView target = (WeatherTempView) this.layout;
                float downX = target.margin;
                float downY = target.spacing;
                if (target.showIcon || target.animated) {
                    return;
                }
                if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                    return;
                }
                // Middle-half zone: width 400 gives 100 < x < 300, full height.
                if (target.margin > this.width / 4.0F && target.margin < this.width * 3 / 4.0F
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 11: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherCardView target = (WeatherCardView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherCardView target = (WeatherCardView) this.layout;
                float downX = target.margin;
                float downY = target.spacing;
                if (target.showIcon || target.animated) {
                    return;
                }
                if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                    return;
                }
                // Whole-area zone, unlike kind 9's right half on the same view class.
                if (target.margin > 0.0F && target.margin < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 12: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Kind 20 shares this view class and zone but runs the tap test through
                // isTapWithinThreshold instead of inline.
                WeatherForecastView target = (WeatherForecastView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherForecastView target = (WeatherForecastView) this.layout;
                float downX = target.margin;
                float downY = target.spacing;
                if (target.showIcon || target.animated) {
                    return;
                }
                if (Math.abs(downX - x) > 80.0F || Math.abs(downY - y) > 80.0F) {
                    return;
                }
                if (target.margin > 0.0F && target.margin < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 13: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherTitleView target = (WeatherTitleView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherTitleView target = (WeatherTitleView) this.layout;
                // The tap test gets showIcon and animated as its flags. The zone is then the left
                // half: width 400 gives 0 < x < 200.
                if (LauncherUtils.isTapWithinThreshold(target.margin, x, target.spacing, y, target.showIcon, target.animated)
                        && target.margin > 0.0F && target.margin < this.width / 2.0F
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 14: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                TextPathSentenceView target = (TextPathSentenceView) this.layout;
                // touchStartX holds the down X and touchStartY the down Y.
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                TextPathSentenceView target = (TextPathSentenceView) this.layout;
                // Height is taken as a float so the two-thirds bound keeps its fraction.
                float heightF = this.height;
                // Middle half across and upper two thirds down: width 400 and height 300 give 100
                // < x < 300 and 0 < y < 200.
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)
                        && target.touchStartX > this.width / 4.0F && target.touchStartX < this.width * 3 / 4.0F
                        && target.touchStartY > 0.0F && target.touchStartY < heightF - heightF / 3.0F) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 15: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                TextPathWeatherView target = (TextPathWeatherView) this.layout;
                // touchStartX holds the down X and touchStartY the down Y.
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                TextPathWeatherView target = (TextPathWeatherView) this.layout;
                // Whole-area zone, with the touchStartX and touchStartY pair passed in X-then-Y
                // order.
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)
                        && target.touchStartX > 0.0F && target.touchStartX < this.width
                        && target.touchStartY > 0.0F && target.touchStartY < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 16: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                CloudWeatherView target = (CloudWeatherView) this.layout;
                // touchStartX holds the down X and touchStartY the down Y. Kind 28 uses the same fields
                // with a smaller zone.
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                CloudWeatherView target = (CloudWeatherView) this.layout;
                // Whole-area zone; kind 28 narrows the box on this same view class.
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)
                        && target.touchStartX > 0.0F && target.touchStartX < this.width
                        && target.touchStartY > 0.0F && target.touchStartY < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 17: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                IconWeatherView target = (IconWeatherView) this.layout;
                // touchStartX holds the down X and touchStartY the down Y, the same as kind 22, which has
                // an identical zone.
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                IconWeatherView target = (IconWeatherView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)
                        && target.touchStartX > 0.0F && target.touchStartX < this.width
                        && target.touchStartY > 0.0F && target.touchStartY < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 18: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherTodayView target = (WeatherTodayView) this.layout;
                // offset takes the down X and spacing the down Y. visible comes from onSwipeLeft
                // and enabled from refresh.
                target.offset = event.getX();
                target.spacing = event.getY();
                target.visible = false;
                target.enabled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherTodayView target = (WeatherTodayView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.offset, x, target.spacing, y, target.visible, target.enabled)) {
                    // Integer division, so an odd width rounds down: width 401 gives centerX 200.
                    int centerX = this.width / 2;
                    int textWidth = target.textWidth;
                    // A band of twice textWidth around the centre, full height. Width 400 and
                    // textWidth 50 give 150 < x < 250; a textWidth of 0 or less leaves no band.
                    if (target.offset > centerX - textWidth && target.offset < centerX + textWidth
                            && target.spacing > 0.0F && target.spacing < this.height) {
                        LauncherUtils.openDefaultFragment(this.context);
                    }
                }
                break;
            }
            }
            return;
        }

        case 19: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LocationWelcomeView target = (LocationWelcomeView) this.layout;
                // Same offset-for-X, spacing-for-Y storage as kind 18, with a whole-area zone at
                // UP.
                target.offset = event.getX();
                target.spacing = event.getY();
                target.visible = false;
                target.enabled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                LocationWelcomeView target = (LocationWelcomeView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.offset, x, target.spacing, y, target.visible, target.enabled)
                        && target.offset > 0.0F && target.offset < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 20: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherForecastView target = (WeatherForecastView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherForecastView target = (WeatherForecastView) this.layout;
                // Same whole-area zone as kind 12 on the same view class.
                if (LauncherUtils.isTapWithinThreshold(target.margin, x, target.spacing, y, target.showIcon, target.animated)
                        && target.margin > 0.0F && target.margin < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 21: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                DateForecastView target = (DateForecastView) this.layout;
                // offset takes the down X and spacing the down Y. ready is this view's refresh
                // flag, and visible its swipe flag.
                target.offset = event.getX();
                target.spacing = event.getY();
                target.visible = false;
                target.ready = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                DateForecastView target = (DateForecastView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.offset, x, target.spacing, y, target.visible, target.ready)) {
                    // upper left quarter or the whole lower half
                    boolean inUpperLeft = target.offset > 0.0F && target.offset < this.width / 2
                            && target.spacing > 0.0F && target.spacing < this.height / 2;
                    // Both boxes use integer halves. Width 401 and height 201 make the upper-left
                    // box x < 200, y < 100 and the lower box y > 100, so a down exactly at y = 100
                    // falls in neither.
                    boolean inLowerHalf = target.offset > 0.0F && target.offset < this.width
                            && target.spacing > this.height / 2 && target.spacing < this.height;
                    if (inUpperLeft || inLowerHalf) {
                        LauncherUtils.openDefaultFragment(this.context);
                    }
                }
                break;
            }
            }
            return;
        }

        case 22: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                IconWeatherView target = (IconWeatherView) this.layout;
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                IconWeatherView target = (IconWeatherView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)
                        && target.touchStartX > 0.0F && target.touchStartX < this.width
                        && target.touchStartY > 0.0F && target.touchStartY < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 23: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherIconView target = (WeatherIconView) this.layout;
                // spacing takes the down X and offset the down Y, and the UP branch reads them
                // back in that order. The default kind uses the same view and fields.
                target.spacing = event.getX();
                target.offset = event.getY();
                target.visible = false;
                target.enabled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherIconView target = (WeatherIconView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.spacing, x, target.offset, y, target.visible, target.enabled)) {
                    // Two boxes: the left half, and the part right of 65 percent of the width.
                    // Width 400 gives 0 < x < 200 or 260 < x < 400, so a down between 200 and 260
                    // does nothing. The boxes cannot overlap, so at most one open call runs.
                    if (target.spacing > 0.0F && target.spacing < this.width / 2.0F
                            && target.offset > 0.0F && target.offset < this.height) {
                        LauncherUtils.openDefaultFragment(this.context);
                    }
                    if (target.spacing > this.width * 65 / 100.0F && target.spacing < this.width
                            && target.offset > 0.0F && target.offset < this.height) {
                        LauncherUtils.openDefaultFragment(this.context);
                    }
                }
                break;
            }
            }
            return;
        }

        case 24: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                HeaderTextView target = (HeaderTextView) this.layout;
                target.offset = event.getX();
                target.spacing = event.getY();
                target.visible = false;
                target.enabled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                HeaderTextView target = (HeaderTextView) this.layout;
                // Whole-area zone; visible and enabled are the swipe and refresh flags for this
                // view.
                if (LauncherUtils.isTapWithinThreshold(target.offset, x, target.spacing, y, target.visible, target.enabled)
                        && target.offset > 0.0F && target.offset < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 25: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherTempView target = (WeatherTempView) this.layout;
                target.margin = event.getX();
                target.spacing = event.getY();
                target.showIcon = false;
                target.animated = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherTempView target = (WeatherTempView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.margin, x, target.spacing, y, target.showIcon, target.animated)
                        && target.margin > 0.0F && target.margin < this.width
                        && target.spacing > 0.0F && target.spacing < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 26: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                CityTempView target = (CityTempView) this.layout;
                // touchX and touchY hold the down X and Y directly. tapConfirmed is set by
                // onSwipeLeft and tapCancelled by refresh.
                target.touchX = event.getX();
                target.touchY = event.getY();
                target.tapConfirmed = false;
                target.tapCancelled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                CityTempView target = (CityTempView) this.layout;
                // Middle-half zone: width 400 gives 100 < x < 300, full height.
                if (LauncherUtils.isTapWithinThreshold(target.touchX, x, target.touchY, y, target.tapConfirmed, target.tapCancelled)
                        && target.touchX > this.width / 4.0F && target.touchX < this.width * 3 / 4.0F
                        && target.touchY > 0.0F && target.touchY < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 27: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherPathView target = (WeatherPathView) this.layout;
                target.scaleY = event.getX();
                target.scaleX = event.getY();
                target.isAnimating = false;
                target.isFlipped = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherPathView target = (WeatherPathView) this.layout;
                // Whole-area zone, against kind 7's left half on the same view class.
                if (LauncherUtils.isTapWithinThreshold(target.scaleY, x, target.scaleX, y, target.isAnimating, target.isFlipped)
                        && target.scaleY > 0.0F && target.scaleY < this.width
                        && target.scaleX > 0.0F && target.scaleX < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }

        case 28: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                CloudWeatherView target = (CloudWeatherView) this.layout;
                target.touchStartX = event.getX();
                target.touchStartY = event.getY();
                target.isMoved = false;
                target.isTouched = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                CloudWeatherView target = (CloudWeatherView) this.layout;
                if (LauncherUtils.isTapWithinThreshold(target.touchStartX, x, target.touchStartY, y, target.isMoved, target.isTouched)) {
                    // Float copies so the quarter and sixth bounds keep their fractions.
                    float widthF = this.width;
                    float heightF = this.height;
                    // Drops a sixth at the top and bottom and the left quarter. Width 400 and
                    // height 300 give 100 < x < 400 and 50 < y < 250.
                    float verticalMargin = heightF / 6.0F;
                    if (target.touchStartX > widthF / 4.0F && target.touchStartX < widthF
                            && target.touchStartY > verticalMargin && target.touchStartY < heightF - verticalMargin) {
                        LauncherUtils.openDefaultFragment(this.context);
                    }
                }
                break;
            }
            }
            return;
        }

        // Any kind outside 0 to 28 comes here and treats layout as a WeatherIconView. The zone is
        // the whole area rather than kind 23's two side boxes.
        default: {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                WeatherIconView target = (WeatherIconView) this.layout;
                target.spacing = event.getX();
                target.offset = event.getY();
                target.visible = false;
                target.enabled = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = event.getX();
                float y = event.getY();
                WeatherIconView target = (WeatherIconView) this.layout;
                // spacing is passed as the down X and offset as the down Y, matching how DOWN
                // stored them.
                if (LauncherUtils.isTapWithinThreshold(target.spacing, x, target.offset, y, target.visible, target.enabled)
                        && target.spacing > 0.0F && target.spacing < this.width
                        && target.offset > 0.0F && target.offset < this.height) {
                    LauncherUtils.openDefaultFragment(this.context);
                }
                break;
            }
            }
            return;
        }
        }
    }
}
