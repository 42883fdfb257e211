/*
 * Turns touch events on a widget view into at most one launcher action per tap, using the integer
 * kind to pick the concrete class that the shared RelativeLayout is cast to. On ACTION_DOWN each
 * branch saves the touch point in two float fields of that view and clears two boolean flags on
 * it. onSwipeLeft later sets the first flag and refresh sets the second, and ACTION_UP reads both
 * flags back, either directly or through LauncherUtils.isClick. A surviving tap is hit-tested with
 * the stored down point against a region built from width and height. Kinds 0 to 15 call
 * LauncherUtils.onBatteryWidgetClick; kinds 16 to 28 and any other value call onClockWidgetClick.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.clock.AnalogClockView2;
import app.clock.AnalogClockView3;
import app.clock.AnalogClockView5;
import app.clock.ClockTextView;
import app.clock.ClockView;
import app.clock.CurvedClockView;
import app.clock.HourMinuteView;
import app.clock.RingView;
import app.clock.ShapeLabelView;
import app.clock.SimpleClockView;
import app.clock.SlantedStripView;
import app.clock.TextCenterView;
import app.clock.TwoLineLabelView;
import app.util.GestureTouchListener;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;

/**
 * Routes touch gestures to the widget view selected by {@code kind}.
 **/
public final class CellTouchHandler extends GestureTouchListener {

    /**
     * Context handed to the click callbacks. It comes from the constructor's contextThemes
     * argument, not from the Context given to the superclass, so the two can differ.
     */
    public final Context context;
    /**
     * Selects the view class and hit region. Every switch here maps 0 to 28 to explicit cases and
     * sends any other value, negatives included, to the AnalogClockView5 branch, so no value is
     * rejected.
     */
    public final int kind;
    /**
     * Vertical bound for hit regions, taken from screenY. Most regions use the open interval from
     * 0 to height, so a down point exactly on either edge never counts.
     */
    public final int height;
    /**
     * Horizontal bound for hit regions, taken from screenX. Regions that use a fraction of it
     * divide in int or in float depending on the case, which changes the edge by up to one pixel.
     */
    public final int width;
    /**
     * The widget being touched. It must be an instance of the class the kind selects, because each
     * branch casts it without a check; a mismatch throws ClassCastException on the first event,
     * swipe or refresh.
     */
    public final RelativeLayout layout;

    /**
     * Kind 0, PathBatteryLabel, which only accepts taps on the left half. The press X goes into
     * offsetY and the press Y into offsetX, and ACTION_UP reads them back the same crossed way, so
     * the X and Y pairing stays consistent end to end.
     */
    private void handleButtonTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Throws ClassCastException unless layout really is a PathBatteryLabel.
                PathBatteryLabel view = (PathBatteryLabel) layout;
                view.offsetY = event.getX();
                view.offsetX = event.getY();
                // Clearing both flags starts a fresh gesture. A swipe reported before the finger
                // lifts sets showPercent, and a refresh sets animated; either one blocks the click
                // below.
                view.showPercent = false;
                view.animated = false;
                break;
            // getAction is compared raw, so ACTION_MOVE, ACTION_CANCEL and multi-pointer actions
            // match neither case and leave the stored point and flags as they were.
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                // The start point is whatever the last ACTION_DOWN stored. If no down reached this
                // view, the fields keep any earlier values.
                float startX = ((PathBatteryLabel) layout).offsetY;
                float startY = ((PathBatteryLabel) layout).offsetX;

                // A swipe or refresh between down and up cancels the tap outright, before any
                // distance or region test.
                if (!((PathBatteryLabel) layout).showPercent && !((PathBatteryLabel) layout).animated) {
                    // Movement above 80 pixels on either axis counts as a drag. A down at x=100
                    // and an up at x=185 differ by 85, so no click; a difference of exactly 80
                    // still passes.
                    if (Math.abs((float) (startX - currentX)) > 80 ||
                            Math.abs((float) (startY - currentY)) > 80)
                        break;

                    // The region test uses the down point, not the lift point. width / 2 is int
                    // division, so width 1081 gives an upper bound of 540, and x must lie strictly
                    // between 0 and 540.
                    if (((PathBatteryLabel) layout).offsetY > 0 && ((PathBatteryLabel) layout).offsetY < width / 2 && ((PathBatteryLabel) layout).offsetX > 0 && ((PathBatteryLabel) layout).offsetX < height) {
                        // Runs at most once per down/up pair, because only ACTION_UP reaches this
                        // call.
                        LauncherUtils.onBatteryWidgetClick(context);
                    }
                }
                break;
        }
    }

    /**
     * Kind 1, CircularBatteryView, with a full-size region. The drag and flag tests go through
     * LauncherUtils.isClick instead of being written inline. Kind 11 in onPreTouch repeats this
     * logic word for word.
     */
    private void handleSliderTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                CircularBatteryView view = (CircularBatteryView) layout;
                // X is stored in startY and Y in startX. ACTION_UP reads them back crossed in the
                // same way, so the hit test still compares X with width.
                view.startY = event.getX();
                view.startX = event.getY();
                // pressed is the flag onSwipeLeft sets for kinds 1 and 11, and animating is the
                // one refresh sets; both must start false for a new tap.
                view.pressed = false;
                view.animating = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((CircularBatteryView) layout).startY;
                float startY = ((CircularBatteryView) layout).startX;

                // isClick receives the start and end coordinate for each axis, then the swipe
                // flag, then the refresh flag. A false result ends the gesture with no click.
                if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((CircularBatteryView) layout).pressed, ((CircularBatteryView) layout).animating))
                    break;

                // Whole-widget region. With width 720 and height 360, any down point strictly
                // inside 0..720 by 0..360 opens the battery action.
                if (((CircularBatteryView) layout).startY > 0 && ((CircularBatteryView) layout).startY < width && ((CircularBatteryView) layout).startX > 0 && ((CircularBatteryView) layout).startX < height) {
                    LauncherUtils.onBatteryWidgetClick(context);
                }
                break;
        }
    }

    /**
     * Kind 2, BatteryTextView. It works like kind 0, with inline flag and 80-pixel checks, but
     * accepts taps anywhere across the full width.
     */
    private void handleKnobTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                BatteryTextView view = (BatteryTextView) layout;
                view.offsetY = event.getX();
                view.offsetX = event.getY();
                // Both flags reset here. onSwipeLeft sets showPercent and refresh sets animated
                // for this kind.
                view.showPercent = false;
                view.animated = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                // Crossed read-back that matches the crossed store on ACTION_DOWN: startX holds
                // the down X.
                float startX = ((BatteryTextView) layout).offsetY;
                float startY = ((BatteryTextView) layout).offsetX;

                // Either flag left true by a swipe or refresh skips the rest of this branch.
                if (!((BatteryTextView) layout).showPercent && !((BatteryTextView) layout).animated) {
                    // Same 80-pixel drag limit as kind 0, checked on each axis separately rather
                    // than as a combined distance.
                    if (Math.abs((float) (startX - currentX)) > 80 ||
                            Math.abs((float) (startY - currentY)) > 80)
                        break;

                    // Full-width region, unlike kind 0's left half; bounds are strict on all four
                    // sides.
                    if (((BatteryTextView) layout).offsetY > 0 && ((BatteryTextView) layout).offsetY < width && ((BatteryTextView) layout).offsetX > 0 && ((BatteryTextView) layout).offsetX < height) {
                        LauncherUtils.onBatteryWidgetClick(context);
                    }
                }
                break;
        }
    }

    /**
     * Kind 3, PercentTextView, which accepts taps only in the middle third of the width and
     * anywhere vertically.
     */
    private void handleBarTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PercentTextView view = (PercentTextView) layout;
                view.offsetY = event.getX();
                view.offsetX = event.getY();
                // Both flags reset here; the swipe flag is showPercent and the refresh flag is
                // animated.
                view.showPercent = false;
                view.animated = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((PercentTextView) layout).offsetY;
                float startY = ((PercentTextView) layout).offsetX;

                // The flag check comes before the drag check, but both only break, so their order
                // does not change the result.
                if (!((PercentTextView) layout).showPercent && !((PercentTextView) layout).animated) {
                    if (Math.abs((float) (startX - currentX)) > 80 ||
                            Math.abs((float) (startY - currentY)) > 80)
                        break;

                    // The bounds are float: width 1080 gives 360 to 720, and width 1000 gives
                    // about 333.3 to 666.7. The X at press time must fall strictly between them.
                    if (((PercentTextView) layout).offsetY > width / 3.0F && ((PercentTextView) layout).offsetY < (width * 2) / 3.0F && ((PercentTextView) layout).offsetX > 0 && ((PercentTextView) layout).offsetX < height) {
                        LauncherUtils.onBatteryWidgetClick(context);
                    }
                }
                break;
        }
    }

    /**
     * Kind 4, ArcGaugeView. It has the same inline tests as kind 2 and a full-size region.
     */
    private void handlePanelTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ArcGaugeView view = (ArcGaugeView) layout;
                view.offsetY = event.getX();
                view.offsetX = event.getY();
                // showPercent is set by onSwipeLeft and animated by refresh; each is cleared at
                // the start of a tap.
                view.showPercent = false;
                view.animated = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((ArcGaugeView) layout).offsetY;
                float startY = ((ArcGaugeView) layout).offsetX;

                // A tap survives only if no swipe and no refresh arrived after ACTION_DOWN.
                if (!((ArcGaugeView) layout).showPercent && !((ArcGaugeView) layout).animated) {
                    if (Math.abs((float) (startX - currentX)) > 80 ||
                            Math.abs((float) (startY - currentY)) > 80)
                        break;

                    // Strict full-size bounds; the stored X sits in offsetY and the stored Y in
                    // offsetX.
                    if (((ArcGaugeView) layout).offsetY > 0 && ((ArcGaugeView) layout).offsetY < width && ((ArcGaugeView) layout).offsetX > 0 && ((ArcGaugeView) layout).offsetX < height) {
                        LauncherUtils.onBatteryWidgetClick(context);
                    }
                }
                break;
        }
    }

    /**
     * Kind 5, PathBatteryPercentLabel. Its region is the same left half as kind 0, but it is
     * computed in float, and the gesture checks go through isClick.
     */
    private void handleDialTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PathBatteryPercentLabel view = (PathBatteryPercentLabel) layout;
                view.offsetY = event.getX();
                view.offsetX = event.getY();
                view.showPercent = false;
                view.animated = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((PathBatteryPercentLabel) layout).offsetY;
                float startY = ((PathBatteryPercentLabel) layout).offsetX;

                // The swipe flag showPercent goes to isClick first and the refresh flag animated
                // second, in the same order as the other isClick branches.
                if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((PathBatteryPercentLabel) layout).showPercent, ((PathBatteryPercentLabel) layout).animated))
                    break;

                // width / 2.0F keeps the fraction: width 1081 gives 540.5, while kind 0's int
                // division stops at 540.
                if (((PathBatteryPercentLabel) layout).offsetY > 0 && ((PathBatteryPercentLabel) layout).offsetY < width / 2.0F && ((PathBatteryPercentLabel) layout).offsetX > 0 && ((PathBatteryPercentLabel) layout).offsetX < height) {
                    LauncherUtils.onBatteryWidgetClick(context);
                }
                break;
        }
    }

    /**
     * Kind 6, RingGaugeView; kinds 14 and 15 in onPreTouch repeat the same steps inline. Here X is
     * stored in baseSize and Y in ringScale.
     */
    private void handleToggleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RingGaugeView view = (RingGaugeView) layout;
                view.baseSize = event.getX();
                view.ringScale = event.getY();
                // animating is the flag onSwipeLeft sets for kinds 6, 14 and 15, and attached is
                // the one refresh sets.
                view.animating = false;
                view.attached = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((RingGaugeView) layout).baseSize;
                float startY = ((RingGaugeView) layout).ringScale;

                // isClick receives animating first and attached second, matching the
                // swipe-then-refresh order used by every isClick branch.
                if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((RingGaugeView) layout).animating, ((RingGaugeView) layout).attached))
                    break;

                // baseSize and ringScale hold the down coordinates here, and the whole widget area
                // is accepted.
                if (((RingGaugeView) layout).baseSize > 0 && ((RingGaugeView) layout).baseSize < width && ((RingGaugeView) layout).ringScale > 0 && ((RingGaugeView) layout).ringScale < height) {
                    LauncherUtils.onBatteryWidgetClick(context);
                }
                break;
        }
    }

    /**
     * Kind 7, BatteryBarView. The press X lands in ringAngle and the press Y in density.
     */
    private void handleSwitchTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                BatteryBarView view = (BatteryBarView) layout;
                view.ringAngle = event.getX();
                view.density = event.getY();
                // enabled is the swipe flag and active the refresh flag for this kind; both reset
                // at touch-down.
                view.enabled = false;
                view.active = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((BatteryBarView) layout).ringAngle;
                float startY = ((BatteryBarView) layout).density;

                // A false result from isClick ends the gesture with no callback.
                if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((BatteryBarView) layout).enabled, ((BatteryBarView) layout).active))
                    break;

                // Full-size region tested with the down point held in ringAngle and density.
                if (((BatteryBarView) layout).ringAngle > 0 && ((BatteryBarView) layout).ringAngle < width && ((BatteryBarView) layout).density > 0 && ((BatteryBarView) layout).density < height) {
                    LauncherUtils.onBatteryWidgetClick(context);
                }
                break;
        }
    }

    /**
     * Kind 8, RingTextView. The press X lands in ringAngle and the press Y in scaleFactor.
     */
    private void handleLeverTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RingTextView view = (RingTextView) layout;
                view.ringAngle = event.getX();
                view.scaleFactor = event.getY();
                view.enabled = false;
                // charging is the refresh flag and enabled the swipe flag for this kind; each is
                // reset to false for a new tap.
                view.charging = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                float startX = ((RingTextView) layout).ringAngle;
                float startY = ((RingTextView) layout).scaleFactor;

                // The flags go to isClick in the same order: enabled first, charging second.
                if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((RingTextView) layout).enabled, ((RingTextView) layout).charging))
                    break;

                // The whole widget is the target; strict comparisons exclude the edges.
                if (((RingTextView) layout).ringAngle > 0 && ((RingTextView) layout).ringAngle < width && ((RingTextView) layout).scaleFactor > 0 && ((RingTextView) layout).scaleFactor < height) {
                    LauncherUtils.onBatteryWidgetClick(context);
                }
                break;
        }
    }

    /**
     * Initializes Gesture Listeners
     **/
    public CellTouchHandler(RelativeLayout relLay, Context context, int screenX, int screenY, Context contextThemes, int kind) {
        // The first Context goes to GestureTouchListener, while contextThemes is kept for the
        // click callbacks. screenX becomes width and screenY becomes height. All fields are final,
        // so kind and the view cannot change after construction.
        super(context);
        this.kind = kind;
        this.layout = relLay;
        this.width = screenX;
        this.height = screenY;
        this.context = contextThemes;
    }

    /**
     * Dispatches each event by kind. Every case returns after its work, so cases never fall
     * through into the next, and only ACTION_DOWN and ACTION_UP have any effect.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 to 8 use the private handlers above; kinds 9 to 28 and the default branch repeat
        // the same pattern inline with their own view class and region.
        switch (kind) {
            case 0:
                handleButtonTouch(motionEvent);
                return;
            case 1:
                handleSliderTouch(motionEvent);
                return;
            case 2:
                handleKnobTouch(motionEvent);
                return;
            case 3:
                handleBarTouch(motionEvent);
                return;
            case 4:
                handlePanelTouch(motionEvent);
                return;
            case 5:
                handleDialTouch(motionEvent);
                return;
            case 6:
                handleToggleTouch(motionEvent);
                return;
            case 7:
                handleSwitchTouch(motionEvent);
                return;
            case 8:
                handleLeverTouch(motionEvent);
                return;
            // Kind 9, BatteryIconView, with X in ringWidth and Y in ringScale. enabled is the
            // swipe flag and visible the refresh flag.
            case 9:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        BatteryIconView widget = (BatteryIconView) layout;
                        widget.ringWidth = motionEvent.getX();
                        widget.ringScale = motionEvent.getY();
                        widget.enabled = false;
                        widget.visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((BatteryIconView) layout).ringWidth;
                        float startY = ((BatteryIconView) layout).ringScale;

                        // Both BatteryIconView flags go to isClick, the swipe flag first.
                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((BatteryIconView) layout).enabled, ((BatteryIconView) layout).visible))
                            break;

                        // The whole widget is the target for this kind.
                        if (((BatteryIconView) layout).ringWidth > 0 && ((BatteryIconView) layout).ringWidth < width && ((BatteryIconView) layout).ringScale > 0 && ((BatteryIconView) layout).ringScale < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 10, CircularProgressView, with X in endY and Y in startY. Here the swipe sets
            // animating and refresh sets pressed, which is the reverse of how kind 1 uses those
            // names.
            case 10:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CircularProgressView widget = (CircularProgressView) layout;
                        widget.endY = motionEvent.getX();
                        widget.startY = motionEvent.getY();
                        widget.animating = false;
                        widget.pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((CircularProgressView) layout).endY;
                        float startY = ((CircularProgressView) layout).startY;

                        // animating is passed first as the swipe flag and pressed second as the
                        // refresh flag.
                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((CircularProgressView) layout).animating, ((CircularProgressView) layout).pressed))
                            break;

                        // Full-size region; endY holds the down X and startY the down Y.
                        if (((CircularProgressView) layout).endY > 0 && ((CircularProgressView) layout).endY < width && ((CircularProgressView) layout).startY > 0 && ((CircularProgressView) layout).startY < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 11 has the same CircularBatteryView steps as handleSliderTouch, so changes to
            // one must be copied to the other.
            case 11:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CircularBatteryView widget = (CircularBatteryView) layout;
                        widget.startY = motionEvent.getX();
                        widget.startX = motionEvent.getY();
                        widget.pressed = false;
                        widget.animating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((CircularBatteryView) layout).startY;
                        float startY = ((CircularBatteryView) layout).startX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((CircularBatteryView) layout).pressed, ((CircularBatteryView) layout).animating))
                            break;

                        // Strict full-size bounds on the crossed fields, as in kind 1.
                        if (((CircularBatteryView) layout).startY > 0 && ((CircularBatteryView) layout).startY < width && ((CircularBatteryView) layout).startX > 0 && ((CircularBatteryView) layout).startX < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 12, BatteryRingWidget, with X in offsetY and Y in offsetX. enabled is the swipe
            // flag and pressed the refresh flag.
            case 12:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        BatteryRingWidget widget = (BatteryRingWidget) layout;
                        widget.offsetY = motionEvent.getX();
                        widget.offsetX = motionEvent.getY();
                        widget.enabled = false;
                        widget.pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((BatteryRingWidget) layout).offsetY;
                        float startY = ((BatteryRingWidget) layout).offsetX;

                        // The swipe flag enabled goes first and the refresh flag pressed second.
                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((BatteryRingWidget) layout).enabled, ((BatteryRingWidget) layout).pressed))
                            break;

                        // The region is the middle three fifths of the width and skips a top band
                        // four times the view's stroke tall. With width 1000 and stroke 5, x must
                        // lie between 200 and 800 and y between 20 and height.
                        if (((BatteryRingWidget) layout).offsetY > (width / 5.0F) && ((BatteryRingWidget) layout).offsetY < ((width * 4) / 5.0F) && ((BatteryRingWidget) layout).offsetX > (((BatteryRingWidget) layout).stroke * 4) && ((BatteryRingWidget) layout).offsetX < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 13, BatteryLevelView, the one battery branch that stores X in startX and Y in
            // startY without crossing them.
            case 13:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        BatteryLevelView widget = (BatteryLevelView) layout;
                        widget.startX = motionEvent.getX();
                        widget.startY = motionEvent.getY();
                        // isCharging is the swipe flag and isAnimating the refresh flag; both must
                        // start false.
                        widget.isCharging = false;
                        widget.isAnimating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((BatteryLevelView) layout).startX;
                        float startY = ((BatteryLevelView) layout).startY;

                        // A false result from isClick stops here before the region test.
                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((BatteryLevelView) layout).isCharging, ((BatteryLevelView) layout).isAnimating))
                            break;

                        // The region is a box around 70 percent of the width. width * 70 is int
                        // multiplication before the float division. With width 1000 and height
                        // 480, the center is 700 and the half-width 40, so x must be in 660..740;
                        // y must be above 120 (two eighths of the height) and below 380 (480 - 60
                        // - 40).
                        if (((BatteryLevelView) layout).startX > (width * 70 / 100.0F) - (height / 12.0F) && ((BatteryLevelView) layout).startX < (width * 70 / 100.0F) + (height / 12.0F) && ((BatteryLevelView) layout).startY > (height / 8.0F) + (height / 8.0F) && ((BatteryLevelView) layout).startY < height - (height / 8.0F) - (height / 12.0F)) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 14 repeats handleToggleTouch exactly, with the same RingGaugeView fields, flags
            // and full-size region.
            case 14:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        RingGaugeView widget = (RingGaugeView) layout;
                        widget.baseSize = motionEvent.getX();
                        widget.ringScale = motionEvent.getY();
                        widget.animating = false;
                        widget.attached = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((RingGaugeView) layout).baseSize;
                        float startY = ((RingGaugeView) layout).ringScale;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((RingGaugeView) layout).animating, ((RingGaugeView) layout).attached))
                            break;

                        // Same full-size bounds as kind 6.
                        if (((RingGaugeView) layout).baseSize > 0 && ((RingGaugeView) layout).baseSize < width && ((RingGaugeView) layout).ringScale > 0 && ((RingGaugeView) layout).ringScale < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 15 is a third copy of the RingGaugeView logic used by kinds 6 and 14.
            case 15:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        RingGaugeView widget = (RingGaugeView) layout;
                        widget.baseSize = motionEvent.getX();
                        widget.ringScale = motionEvent.getY();
                        widget.animating = false;
                        widget.attached = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((RingGaugeView) layout).baseSize;
                        float startY = ((RingGaugeView) layout).ringScale;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((RingGaugeView) layout).animating, ((RingGaugeView) layout).attached))
                            break;

                        // Same full-size bounds; any change here must be mirrored in kinds 6 and
                        // 14.
                        if (((RingGaugeView) layout).baseSize > 0 && ((RingGaugeView) layout).baseSize < width && ((RingGaugeView) layout).ringScale > 0 && ((RingGaugeView) layout).ringScale < height) {
                            LauncherUtils.onBatteryWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 16, HourMinuteView, the first kind that opens the clock action. X goes into
            // touchY and Y into touchX; pressed is the swipe flag and hidden the refresh flag.
            case 16:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        HourMinuteView widget = (HourMinuteView) layout;
                        widget.touchY = motionEvent.getX();
                        widget.touchX = motionEvent.getY();
                        widget.pressed = false;
                        widget.hidden = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((HourMinuteView) layout).touchY;
                        float startY = ((HourMinuteView) layout).touchX;

                        // The flags are checked inline before the distance, so a swipe or refresh
                        // ends the gesture even after a perfectly still tap.
                        if (((HourMinuteView) layout).pressed || ((HourMinuteView) layout).hidden)
                            break;

                        // Same 80-pixel per-axis drag limit as the inline battery branches.
                        if (Math.abs((float) (startX - currentX)) > 80 || Math.abs((float) (startY - currentY)) > 80)
                            break;

                        // Whole-widget region tested with the crossed down point.
                        if (((HourMinuteView) layout).touchY > 0 && ((HourMinuteView) layout).touchY < width && ((HourMinuteView) layout).touchX > 0 && ((HourMinuteView) layout).touchX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 17, SimpleClockView, has the same steps, fields and region as kind 16.
            case 17:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SimpleClockView widget = (SimpleClockView) layout;
                        widget.touchY = motionEvent.getX();
                        widget.touchX = motionEvent.getY();
                        widget.pressed = false;
                        widget.hidden = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((SimpleClockView) layout).touchY;
                        float startY = ((SimpleClockView) layout).touchX;

                        // pressed comes from onSwipeLeft and hidden from refresh; either one
                        // cancels.
                        if (((SimpleClockView) layout).pressed || ((SimpleClockView) layout).hidden)
                            break;

                        if (Math.abs((float) (startX - currentX)) > 80 || Math.abs((float) (startY - currentY)) > 80)
                            break;

                        // Full-size region; a point exactly on an edge is rejected.
                        if (((SimpleClockView) layout).touchY > 0 && ((SimpleClockView) layout).touchY < width && ((SimpleClockView) layout).touchX > 0 && ((SimpleClockView) layout).touchX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 18, ClockView. Here touchable is the swipe flag and visible the refresh flag,
            // both tested inline.
            case 18:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ClockView widget = (ClockView) layout;
                        widget.offsetY = motionEvent.getX();
                        widget.offsetX = motionEvent.getY();
                        widget.touchable = false;
                        widget.visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((ClockView) layout).offsetY;
                        float startY = ((ClockView) layout).offsetX;

                        // Either ClockView flag set since touch-down cancels the tap.
                        if (((ClockView) layout).touchable || ((ClockView) layout).visible)
                            break;

                        if (Math.abs((float) (startX - currentX)) > 80 || Math.abs((float) (startY - currentY)) > 80)
                            break;

                        // Only the middle half of the width counts: width 1000 accepts x strictly
                        // between 250 and 750, over the full height.
                        if (((ClockView) layout).offsetY > width / 4.0F && ((ClockView) layout).offsetY < (width * 3) / 4.0F && ((ClockView) layout).offsetX > 0 && ((ClockView) layout).offsetX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 19 is identical to kind 18, with the same view class, flags and middle-half
            // region.
            case 19:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ClockView widget = (ClockView) layout;
                        widget.offsetY = motionEvent.getX();
                        widget.offsetX = motionEvent.getY();
                        widget.touchable = false;
                        widget.visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((ClockView) layout).offsetY;
                        float startY = ((ClockView) layout).offsetX;

                        if (((ClockView) layout).touchable || ((ClockView) layout).visible)
                            break;

                        if (Math.abs((float) (startX - currentX)) > 80 || Math.abs((float) (startY - currentY)) > 80)
                            break;

                        // Same middle-half bounds as kind 18.
                        if (((ClockView) layout).offsetY > width / 4.0F && ((ClockView) layout).offsetY < (width * 3) / 4.0F && ((ClockView) layout).offsetX > 0 && ((ClockView) layout).offsetX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 20, ClockTextView. The press X goes into unused2 and the press Y into unused1;
            // pressed is the swipe flag and moved the refresh flag.
            case 20:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ClockTextView widget = (ClockTextView) layout;
                        widget.unused2 = motionEvent.getX();
                        widget.unused1 = motionEvent.getY();
                        widget.pressed = false;
                        widget.moved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((ClockTextView) layout).unused2;
                        float startY = ((ClockTextView) layout).unused1;

                        // Inline flag check, the same shape as kinds 16 to 19.
                        if (((ClockTextView) layout).pressed || ((ClockTextView) layout).moved)
                            break;

                        if (Math.abs((float) (startX - currentX)) > 80 || Math.abs((float) (startY - currentY)) > 80)
                            break;

                        // Full-size region on unused2 and unused1.
                        if (((ClockTextView) layout).unused2 > 0 && ((ClockTextView) layout).unused2 < width && ((ClockTextView) layout).unused1 > 0 && ((ClockTextView) layout).unused1 < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 21, ShapeLabelView, which goes back to isClick for the gesture tests. enabled
            // is the swipe flag and visible the refresh flag.
            case 21:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ShapeLabelView widget = (ShapeLabelView) layout;
                        widget.offsetY = motionEvent.getX();
                        widget.offsetX = motionEvent.getY();
                        widget.enabled = false;
                        widget.visible = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((ShapeLabelView) layout).offsetY;
                        float startY = ((ShapeLabelView) layout).offsetX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((ShapeLabelView) layout).enabled, ((ShapeLabelView) layout).visible))
                            break;

                        // The whole widget is the target.
                        if (((ShapeLabelView) layout).offsetY > 0 && ((ShapeLabelView) layout).offsetY < width && ((ShapeLabelView) layout).offsetX > 0 && ((ShapeLabelView) layout).offsetX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 22, RingView, with X in offsetY and Y in offsetX. touched is the swipe flag and
            // hasShadow the refresh flag.
            case 22:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        RingView widget = (RingView) layout;
                        widget.offsetY = motionEvent.getX();
                        widget.offsetX = motionEvent.getY();
                        widget.touched = false;
                        widget.hasShadow = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((RingView) layout).offsetY;
                        float startY = ((RingView) layout).offsetX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((RingView) layout).touched, ((RingView) layout).hasShadow))
                            break;

                        // The region sits on the right edge and the upper half. With width 1200
                        // the left bound is 900 - 200 = 700, so x must be in 700..1200; with
                        // height 400, y must be in 40..200.
                        if (((RingView) layout).offsetY > (width * 3 / 4.0F) - (width / 6.0F) && ((RingView) layout).offsetY < width && ((RingView) layout).offsetX > height / 10.0F && ((RingView) layout).offsetX < height / 2.0F) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 23, TextCenterView, whose region follows the view's own textWidth. isRunning is
            // the swipe flag and isAttached the refresh flag.
            case 23:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TextCenterView widget = (TextCenterView) layout;
                        widget.textOffsetY = motionEvent.getX();
                        widget.textOffsetX = motionEvent.getY();
                        widget.isRunning = false;
                        widget.isAttached = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((TextCenterView) layout).textOffsetY;
                        float startY = ((TextCenterView) layout).textOffsetX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((TextCenterView) layout).isRunning, ((TextCenterView) layout).isAttached))
                            break;

                        // The box is centered horizontally and spans textWidth, and it drops a
                        // sixth of the height at the top and bottom. With width 1000, textWidth
                        // 300 and height 600, x must be in 350..650 and y in 100..500.
                        if (((TextCenterView) layout).textOffsetY > (width / 2.0F) - (((TextCenterView) layout).textWidth / 2.0F) && ((TextCenterView) layout).textOffsetY < (width / 2.0F) + (((TextCenterView) layout).textWidth / 2.0F) && ((TextCenterView) layout).textOffsetX > height / 6.0F && ((TextCenterView) layout).textOffsetX < height - (height / 6.0F)) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 24, AnalogClockView2. It uses the same field names as kind 23 but accepts the
            // whole widget area.
            case 24:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AnalogClockView2 widget = (AnalogClockView2) layout;
                        widget.textOffsetY = motionEvent.getX();
                        widget.textOffsetX = motionEvent.getY();
                        widget.isRunning = false;
                        widget.isAttached = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((AnalogClockView2) layout).textOffsetY;
                        float startY = ((AnalogClockView2) layout).textOffsetX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((AnalogClockView2) layout).isRunning, ((AnalogClockView2) layout).isAttached))
                            break;

                        // Full-size region, with no dependence on text width.
                        if (((AnalogClockView2) layout).textOffsetY > 0 && ((AnalogClockView2) layout).textOffsetY < width && ((AnalogClockView2) layout).textOffsetX > 0 && ((AnalogClockView2) layout).textOffsetX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 25, AnalogClockView3. The press X goes into unusedF and the press Y into
            // unusedE; unusedG is the swipe flag and unusedH the refresh flag.
            case 25:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AnalogClockView3 widget = (AnalogClockView3) layout;
                        widget.unusedF = motionEvent.getX();
                        widget.unusedE = motionEvent.getY();
                        widget.unusedG = false;
                        widget.unusedH = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((AnalogClockView3) layout).unusedF;
                        float startY = ((AnalogClockView3) layout).unusedE;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((AnalogClockView3) layout).unusedG, ((AnalogClockView3) layout).unusedH))
                            break;

                        // Full-size region on unusedF and unusedE.
                        if (((AnalogClockView3) layout).unusedF > 0 && ((AnalogClockView3) layout).unusedF < width && ((AnalogClockView3) layout).unusedE > 0 && ((AnalogClockView3) layout).unusedE < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 26, SlantedStripView, with X in offset and Y in ratio. filled is the swipe flag
            // and dirty the refresh flag.
            case 26:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SlantedStripView widget = (SlantedStripView) layout;
                        widget.offset = motionEvent.getX();
                        widget.ratio = motionEvent.getY();
                        widget.filled = false;
                        widget.dirty = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((SlantedStripView) layout).offset;
                        float startY = ((SlantedStripView) layout).ratio;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((SlantedStripView) layout).filled, ((SlantedStripView) layout).dirty))
                            break;

                        // Only the left 80 percent of the width counts: width 1000 accepts x
                        // strictly between 0 and 800, over the full height.
                        if (((SlantedStripView) layout).offset > 0 && ((SlantedStripView) layout).offset < (width * 80) / 100.0F && ((SlantedStripView) layout).ratio > 0 && ((SlantedStripView) layout).ratio < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 27, CurvedClockView, which tests two separate regions. pressed is the swipe
            // flag and moved the refresh flag.
            case 27:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CurvedClockView widget = (CurvedClockView) layout;
                        widget.unused2 = motionEvent.getX();
                        widget.unused1 = motionEvent.getY();
                        widget.pressed = false;
                        widget.moved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((CurvedClockView) layout).unused2;
                        float startY = ((CurvedClockView) layout).unused1;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((CurvedClockView) layout).pressed, ((CurvedClockView) layout).moved))
                            break;

                        // Left-half region, with vertical bounds scaled by the view's unit: y must
                        // exceed unit * 2 and stay below unit * height * 2.
                        if (((CurvedClockView) layout).unused2 > 0 && ((CurvedClockView) layout).unused2 < width / 2.0F && ((CurvedClockView) layout).unused1 > ((CurvedClockView) layout).unit * 2 && ((CurvedClockView) layout).unused1 < ((CurvedClockView) layout).unit * height * 2) {
                            LauncherUtils.onClockWidgetClick(context);
                        }

                        // Right-half region near the bottom. With height 480, y must be in
                        // 340..420 (480 - 60 - 80 up to 480 - 60). Both tests use strict bounds at
                        // width / 2.0F, so at most one callback fires, and x exactly at the
                        // midpoint fires neither.
                        if (((CurvedClockView) layout).unused2 > width / 2.0F && ((CurvedClockView) layout).unused2 < width && ((CurvedClockView) layout).unused1 > height - (height / 8.0F) - (height / 6.0F) && ((CurvedClockView) layout).unused1 < height - (height / 8.0F)) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Kind 28, TwoLineLabelView, with X in offset and Y in scale. Here visible is the
            // swipe flag and dirty the refresh flag.
            case 28:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TwoLineLabelView widget = (TwoLineLabelView) layout;
                        widget.offset = motionEvent.getX();
                        widget.scale = motionEvent.getY();
                        widget.visible = false;
                        widget.dirty = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((TwoLineLabelView) layout).offset;
                        float startY = ((TwoLineLabelView) layout).scale;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((TwoLineLabelView) layout).visible, ((TwoLineLabelView) layout).dirty))
                            break;

                        // Full-size region tested with offset and scale.
                        if (((TwoLineLabelView) layout).offset > 0 && ((TwoLineLabelView) layout).offset < width && ((TwoLineLabelView) layout).scale > 0 && ((TwoLineLabelView) layout).scale < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
            // Any kind outside 0..28 lands here, so layout must then be an AnalogClockView5.
            // hasSeconds is the swipe flag and isActive the refresh flag.
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AnalogClockView5 widget = (AnalogClockView5) layout;
                        widget.sweepY = motionEvent.getX();
                        widget.sweepX = motionEvent.getY();
                        widget.hasSeconds = false;
                        widget.isActive = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        float startX = ((AnalogClockView5) layout).sweepY;
                        float startY = ((AnalogClockView5) layout).sweepX;

                        if (!LauncherUtils.isClick(startX, currentX, startY, currentY, ((AnalogClockView5) layout).hasSeconds, ((AnalogClockView5) layout).isActive))
                            break;

                        // Whole-widget region on sweepY and sweepX, which hold the down X and Y.
                        if (((AnalogClockView5) layout).sweepY > 0 && ((AnalogClockView5) layout).sweepY < width && ((AnalogClockView5) layout).sweepX > 0 && ((AnalogClockView5) layout).sweepX < height) {
                            LauncherUtils.onClockWidgetClick(context);
                        }
                        break;
                }
                return;
        }
    }

    /**
     * For each kind, sets the same flag that ACTION_UP checks first, then calls
     * Launcher.handleSwipeLeft. The flag stays true until the next ACTION_DOWN clears it, so a tap
     * already under way does not fire its click after a swipe.
     */
    @Override
    public final void onSwipeLeft() {
        // The cases use the same kind-to-class mapping as onPreTouch; a kind whose view is of
        // another class throws ClassCastException here too.
        switch (kind) {
            case 0:
                ((PathBatteryLabel) layout).showPercent = true;
                Launcher.handleSwipeLeft();
                return;
            // Kinds 1 and 11 share CircularBatteryView and both mark pressed.
            case 1:
                ((CircularBatteryView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            case 2:
                ((BatteryTextView) layout).showPercent = true;
                Launcher.handleSwipeLeft();
                return;
            case 3:
                ((PercentTextView) layout).showPercent = true;
                Launcher.handleSwipeLeft();
                return;
            case 4:
                ((ArcGaugeView) layout).showPercent = true;
                Launcher.handleSwipeLeft();
                return;
            case 5:
                ((PathBatteryPercentLabel) layout).showPercent = true;
                Launcher.handleSwipeLeft();
                return;
            // Kinds 6, 14 and 15 all set RingGaugeView.animating, the first flag their ACTION_UP
            // branches pass to isClick.
            case 6:
                ((RingGaugeView) layout).animating = true;
                Launcher.handleSwipeLeft();
                return;
            case 7:
                ((BatteryBarView) layout).enabled = true;
                Launcher.handleSwipeLeft();
                return;
            case 8:
                ((RingTextView) layout).enabled = true;
                Launcher.handleSwipeLeft();
                return;
            case 9:
                ((BatteryIconView) layout).enabled = true;
                Launcher.handleSwipeLeft();
                return;
            // For CircularProgressView the swipe flag is animating, not pressed.
            case 10:
                ((CircularProgressView) layout).animating = true;
                Launcher.handleSwipeLeft();
                return;
            case 11:
                ((CircularBatteryView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            case 12:
                ((BatteryRingWidget) layout).enabled = true;
                Launcher.handleSwipeLeft();
                return;
            case 13:
                ((BatteryLevelView) layout).isCharging = true;
                Launcher.handleSwipeLeft();
                return;
            case 14:
                ((RingGaugeView) layout).animating = true;
                Launcher.handleSwipeLeft();
                return;
            case 15:
                ((RingGaugeView) layout).animating = true;
                Launcher.handleSwipeLeft();
                return;
            case 16:
                ((HourMinuteView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            case 17:
                ((SimpleClockView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            // Kinds 18 and 19 both set ClockView.touchable, which their ACTION_UP branches test
            // inline.
            case 18:
                ((ClockView) layout).touchable = true;
                Launcher.handleSwipeLeft();
                return;
            case 19:
                ((ClockView) layout).touchable = true;
                Launcher.handleSwipeLeft();
                return;
            case 20:
                ((ClockTextView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            case 21:
                ((ShapeLabelView) layout).enabled = true;
                Launcher.handleSwipeLeft();
                return;
            case 22:
                ((RingView) layout).touched = true;
                Launcher.handleSwipeLeft();
                return;
            case 23:
                ((TextCenterView) layout).isRunning = true;
                Launcher.handleSwipeLeft();
                return;
            case 24:
                ((AnalogClockView2) layout).isRunning = true;
                Launcher.handleSwipeLeft();
                return;
            case 25:
                ((AnalogClockView3) layout).unusedG = true;
                Launcher.handleSwipeLeft();
                return;
            case 26:
                ((SlantedStripView) layout).filled = true;
                Launcher.handleSwipeLeft();
                return;
            case 27:
                ((CurvedClockView) layout).pressed = true;
                Launcher.handleSwipeLeft();
                return;
            case 28:
                ((TwoLineLabelView) layout).visible = true;
                Launcher.handleSwipeLeft();
                return;
            // Same default as onPreTouch: unknown kinds are treated as AnalogClockView5.
            default:
                ((AnalogClockView5) layout).hasSeconds = true;
                Launcher.handleSwipeLeft();
                return;
        }
    }

    /**
     * For each kind, sets the second flag that ACTION_UP checks, so a refresh between touch-down
     * and lift suppresses the click until the next ACTION_DOWN clears it. Launcher.handler is only
     * read into a local in each branch.
     */
    @Override
    public final void refresh() {
        // The kind-to-class mapping matches onPreTouch and onSwipeLeft; changing one switch means
        // changing all three.
        switch (kind) {
            case 0: {
                ((PathBatteryLabel) layout).animated = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 1: {
                ((CircularBatteryView) layout).animating = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 2: {
                ((BatteryTextView) layout).animated = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 3: {
                ((PercentTextView) layout).animated = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 4: {
                ((ArcGaugeView) layout).animated = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 5: {
                ((PathBatteryPercentLabel) layout).animated = true;
                Handler handler = Launcher.handler;
                return;
            }
            // Kinds 6, 14 and 15 mark RingGaugeView.attached, the second flag their isClick calls
            // receive.
            case 6: {
                ((RingGaugeView) layout).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 7: {
                ((BatteryBarView) layout).active = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 8: {
                ((RingTextView) layout).charging = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 9: {
                ((BatteryIconView) layout).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            // For CircularProgressView the refresh flag is pressed, the opposite role from kind 1.
            case 10: {
                ((CircularProgressView) layout).pressed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 11: {
                ((CircularBatteryView) layout).animating = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 12: {
                ((BatteryRingWidget) layout).pressed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 13: {
                ((BatteryLevelView) layout).isAnimating = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 14: {
                ((RingGaugeView) layout).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 15: {
                ((RingGaugeView) layout).attached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 16: {
                ((HourMinuteView) layout).hidden = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 17: {
                ((SimpleClockView) layout).hidden = true;
                Handler handler = Launcher.handler;
                return;
            }
            // Kinds 18 and 19 set ClockView.visible, which their ACTION_UP branches test inline.
            case 18: {
                ((ClockView) layout).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 19: {
                ((ClockView) layout).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 20: {
                ((ClockTextView) layout).moved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 21: {
                ((ShapeLabelView) layout).visible = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 22: {
                ((RingView) layout).hasShadow = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 23: {
                ((TextCenterView) layout).isAttached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 24: {
                ((AnalogClockView2) layout).isAttached = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 25: {
                ((AnalogClockView3) layout).unusedH = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 26: {
                ((SlantedStripView) layout).dirty = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 27: {
                ((CurvedClockView) layout).moved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 28: {
                ((TwoLineLabelView) layout).dirty = true;
                Handler handler = Launcher.handler;
                return;
            }
            // Unknown kinds mark AnalogClockView5.isActive, in line with the other two default
            // branches.
            default: {
                ((AnalogClockView5) layout).isActive = true;
                Handler handler = Launcher.handler;
                return;
            }
        }
    }

}
