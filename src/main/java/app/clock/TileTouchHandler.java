/*
 * Turns touch events on a launcher tile into taps that call LauncherUtils actions: openAlarms,
 * openStorageSettings, or one of four connectivity-settings calls, depending on the mode fixed at
 * construction. onPreTouch routes each event by mode. ACTION_DOWN stores the touch point and
 * clears two gesture flags on the layout view. ACTION_UP checks the move distance, those flags and
 * the region of the down point before making at most one call. onSwipeLeft and refresh set one of
 * those flags for the current mode, so the next ACTION_UP check sees that the stroke was also
 * reported as a gesture. All per-stroke state lives on the layout view, which must be an instance
 * of the types its mode casts it to.
 */
package app.clock;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.curve.BarIconView;
import app.curve.DarkMemoryView;
import app.curve.IconProgressView;
import app.curve.MemoryBarView;
import app.curve.MemoryGaugeView;
import app.curve.MemoryTextView;
import app.curve.MemoryUsageView;
import app.curve.MemoryView;
import app.curve.PathTextView;
import app.icon.CornerIconView;
import app.icon.GlyphView;
import app.icon.ToggleRowView;
import app.icon.TogglePanelView;
import app.touch.CurvedTextView;
import app.util.GestureTouchListener;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;

/**
 * Keeps no per-stroke state itself. Down points and gesture flags are written onto the layout
 * view, and the final fields carry only the tile size, the context used for launching and the
 * mode.
 */
public final class TileTouchHandler extends GestureTouchListener {
    /**
     * Context handed to every LauncherUtils call. It is the appContext constructor argument, not
     * the context given to the GestureTouchListener superclass.
     */
    public final Context context;
    /**
     * Tile height in pixels. It bounds the vertical hit regions, and several regions are fractions
     * of it, such as the top three quarters for mode 18.
     */
    public final int height;
    /**
     * View that both holds the per-stroke state and is cast according to the mode. If it is not an
     * instance of the type a branch casts it to, that branch throws ClassCastException when an
     * event reaches it.
     */
    public final RelativeLayout layout;
    /**
     * Selects one branch in onPreTouch, onSwipeLeft and refresh. Values 0 to 28 have their own
     * cases; any other value, negative ones included, takes the default branch, which casts to
     * CurvedTextView.
     */
    public final int mode;
    /**
     * Tile width in pixels. The horizontal hit regions are built from it, for example half of it
     * for mode 7 or four sevenths of it for mode 9.
     */
    public final int width;

    /**
     * Stores width before height. The context argument goes only to the superclass, while
     * appContext is kept for launching actions.
     */
    public TileTouchHandler(RelativeLayout layout, Context context, int width, int height, Context appContext, int mode) {
        super(context);
        this.mode = mode;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = appContext;
    }

    /**
     * Ends in the same state as the other constructor. Only the position of appContext between the
     * two ints differs, and that difference is what lets Java tell the two overloads apart.
     */
    public TileTouchHandler(RelativeLayout layout, Context context, int width, Context appContext, int height, int mode) {
        super(context);
        this.mode = mode;
        this.layout = layout;
        this.width = width;
        this.context = appContext;
        this.height = height;
    }

    /**
     * Mode 0 tap logic for a ZoneState layout. ACTION_DOWN records where the finger landed and
     * clears the swiped and refreshed flags. ACTION_UP passes the down point, the up point and
     * both flags to LauncherUtils.isTapWithinThreshold, and also requires the down point to lie
     * strictly inside the tile, before calling openAlarms. Any other action, such as ACTION_MOVE
     * or ACTION_CANCEL, leaves the switch without effect.
     */
    private void handleTouchSlotE(MotionEvent ev) {
        RelativeLayout view = this.layout;
        // getAction() keeps the pointer index bits, so secondary-pointer down and up events carry
        // other values and match neither case. Only the first finger down and the last finger up
        // are handled.
        switch (ev.getAction()) {
            // Clearing the flags here scopes them to one stroke. A swipe or refresh reported
            // during an earlier stroke must not carry over into the next tap.
            case MotionEvent.ACTION_DOWN:
                ((ZoneState) view).downX = ev.getX();
                ((ZoneState) view).downY = ev.getY();
                ((ZoneState) view).swiped = false;
                ((ZoneState) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // The region test uses the stored down point, not the up point; the up point only
                // reaches the helper. Bounds are strict, so with width 300 and height 150 a stroke
                // starting at (10, 20) can count, while one starting exactly at x 0 or x 300
                // cannot. The helper's argument order is down x, up x, down y, up y, then the two
                // flags.
                if (LauncherUtils.isTapWithinThreshold(((ZoneState) view).downX, tapX, ((ZoneState) view).downY, tapY, ((ZoneState) view).swiped, ((ZoneState) view).refreshed) && ((ZoneState) view).downX > 0.0f && ((ZoneState) view).downX < ((float) width) && ((ZoneState) view).downY > 0.0f && ((ZoneState) view).downY < ((float) height)) {
                    // Returns straight after the call, so a stroke triggers at most one action.
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 works like mode 0, with the stroke state kept on a TouchZoneStateH layout and the
     * whole tile, edges excluded, as the hit region.
     */
    private void handleTouchSlotF(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TouchZoneStateH) view).downX = ev.getX();
                ((TouchZoneStateH) view).downY = ev.getY();
                ((TouchZoneStateH) view).swiped = false;
                ((TouchZoneStateH) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((TouchZoneStateH) view).downX, tapX, ((TouchZoneStateH) view).downY, tapY, ((TouchZoneStateH) view).swiped, ((TouchZoneStateH) view).refreshed) && ((TouchZoneStateH) view).downX > 0.0f && ((TouchZoneStateH) view).downX < ((float) width) && ((TouchZoneStateH) view).downY > 0.0f && ((TouchZoneStateH) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 2 is the same full-tile alarm tap on a TouchZoneStateJ layout. Mode 5 uses the same
     * cast type and the same region through handleTouchSlotJ.
     */
    private void handleTouchSlotG(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TouchZoneStateJ) view).downX = ev.getX();
                ((TouchZoneStateJ) view).downY = ev.getY();
                ((TouchZoneStateJ) view).swiped = false;
                ((TouchZoneStateJ) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((TouchZoneStateJ) view).downX, tapX, ((TouchZoneStateJ) view).downY, tapY, ((TouchZoneStateJ) view).swiped, ((TouchZoneStateJ) view).refreshed) && ((TouchZoneStateJ) view).downX > 0.0f && ((TouchZoneStateJ) view).downX < ((float) width) && ((TouchZoneStateJ) view).downY > 0.0f && ((TouchZoneStateJ) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 3 is a full-tile alarm tap with the stroke state on a ZoneStateI layout.
     */
    private void handleTouchSlotH(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateI) view).downX = ev.getX();
                ((ZoneStateI) view).downY = ev.getY();
                ((ZoneStateI) view).swiped = false;
                ((ZoneStateI) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateI) view).downX, tapX, ((ZoneStateI) view).downY, tapY, ((ZoneStateI) view).swiped, ((ZoneStateI) view).refreshed) && ((ZoneStateI) view).downX > 0.0f && ((ZoneStateI) view).downX < ((float) width) && ((ZoneStateI) view).downY > 0.0f && ((ZoneStateI) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 4 is a full-tile alarm tap on a ZoneStateJ layout. Mode 9 shares this cast type but
     * narrows the region in handleTouchSlotN.
     */
    private void handleTouchSlotI(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateJ) view).downX = ev.getX();
                ((ZoneStateJ) view).downY = ev.getY();
                ((ZoneStateJ) view).swiped = false;
                ((ZoneStateJ) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateJ) view).downX, tapX, ((ZoneStateJ) view).downY, tapY, ((ZoneStateJ) view).swiped, ((ZoneStateJ) view).refreshed) && ((ZoneStateJ) view).downX > 0.0f && ((ZoneStateJ) view).downX < ((float) width) && ((ZoneStateJ) view).downY > 0.0f && ((ZoneStateJ) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 5 has the same body as handleTouchSlotG, so both modes behave alike on a
     * TouchZoneStateJ layout. A change to one region should be checked against the other.
     */
    private void handleTouchSlotJ(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TouchZoneStateJ) view).downX = ev.getX();
                ((TouchZoneStateJ) view).downY = ev.getY();
                ((TouchZoneStateJ) view).swiped = false;
                ((TouchZoneStateJ) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((TouchZoneStateJ) view).downX, tapX, ((TouchZoneStateJ) view).downY, tapY, ((TouchZoneStateJ) view).swiped, ((TouchZoneStateJ) view).refreshed) && ((TouchZoneStateJ) view).downX > 0.0f && ((TouchZoneStateJ) view).downX < ((float) width) && ((TouchZoneStateJ) view).downY > 0.0f && ((TouchZoneStateJ) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 6 on a SecondsClockView. The down x coordinate is written to the field named downY and
     * the down y to downX. Every later use follows that swap, comparing downY with tapX and width,
     * and downX with tapY and height.
     */
    private void handleTouchSlotK(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((SecondsClockView) view).downY = ev.getX();
                ((SecondsClockView) view).downX = ev.getY();
                ((SecondsClockView) view).swiped = false;
                ((SecondsClockView) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // The horizontal band is the right three quarters of the tile: with width 400,
                // down x must lie in (100, 400). Vertically, the view's margin trims both edges:
                // with height 200 and margin 20, down y must lie in (20, 180).
                if (LauncherUtils.isTapWithinThreshold(((SecondsClockView) view).downY, tapX, ((SecondsClockView) view).downX, tapY, ((SecondsClockView) view).swiped, ((SecondsClockView) view).refreshed) && ((SecondsClockView) view).downY > ((float) width) / 4.0f && ((SecondsClockView) view).downY < ((float) width) && ((SecondsClockView) view).downX > ((float) ((SecondsClockView) view).margin) && ((SecondsClockView) view).downX < ((float) (height - ((SecondsClockView) view).margin))) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 7 is an alarm tap restricted to the left half of the tile, on a ZoneStateN layout.
     */
    private void handleTouchSlotL(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateN) view).downX = ev.getX();
                ((ZoneStateN) view).downY = ev.getY();
                ((ZoneStateN) view).swiped = false;
                ((ZoneStateN) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // Only the horizontal bound differs from the full-tile modes. With width 360 a
                // stroke must start at x in (0, 180), while the full height still counts.
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateN) view).downX, tapX, ((ZoneStateN) view).downY, tapY, ((ZoneStateN) view).swiped, ((ZoneStateN) view).refreshed) && ((ZoneStateN) view).downX > 0.0f && ((ZoneStateN) view).downX < ((float) width) / 2.0f && ((ZoneStateN) view).downY > 0.0f && ((ZoneStateN) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 8 is a full-tile alarm tap on a ZoneStateT layout, with the same body as
     * handleTouchSlotS for mode 14.
     */
    private void handleTouchSlotM(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateT) view).downX = ev.getX();
                ((ZoneStateT) view).downY = ev.getY();
                ((ZoneStateT) view).swiped = false;
                ((ZoneStateT) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateT) view).downX, tapX, ((ZoneStateT) view).downY, tapY, ((ZoneStateT) view).swiped, ((ZoneStateT) view).refreshed) && ((ZoneStateT) view).downX > 0.0f && ((ZoneStateT) view).downX < ((float) width) && ((ZoneStateT) view).downY > 0.0f && ((ZoneStateT) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 9 uses a ZoneStateJ layout like mode 4, but the tap must start in the left four
     * sevenths of the tile.
     */
    private void handleTouchSlotN(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateJ) view).downX = ev.getX();
                ((ZoneStateJ) view).downY = ev.getY();
                ((ZoneStateJ) view).swiped = false;
                ((ZoneStateJ) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // The width is multiplied as an int before the float division. With width 700 the
                // bound is 2800 / 7 = 400, so down x must lie in (0, 400); vertically the full
                // tile counts.
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateJ) view).downX, tapX, ((ZoneStateJ) view).downY, tapY, ((ZoneStateJ) view).swiped, ((ZoneStateJ) view).refreshed) && ((ZoneStateJ) view).downX > 0.0f && ((ZoneStateJ) view).downX < (((float) (this.width * 4)) / 7.0f) && ((ZoneStateJ) view).downY > 0.0f && ((ZoneStateJ) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 10 is an alarm tap whose horizontal band is placed relative to the height field of the
     * view, not the tile height.
     */
    private void handleTouchSlotO(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateQ) view).downX = ev.getX();
                ((ZoneStateQ) view).downY = ev.getY();
                ((ZoneStateQ) view).swiped = false;
                ((ZoneStateQ) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // The band runs from width / 3 plus the view's height field to width / 2 plus
                // eight times that field. With width 600 and a field value of 20, that is (220,
                // 460). Vertically, this handler's own height bounds the down y to (0, height).
                if (LauncherUtils.isTapWithinThreshold(((DigitalClockView2) view).downX, tapX, ((DigitalClockView2) view).downY, tapY, ((DigitalClockView2) view).swiped, ((DigitalClockView2) view).refreshed) && ((DigitalClockView2) view).downX > (((float) width) / 3.0f) + ((float) ((DigitalClockView2) view).height) && ((DigitalClockView2) view).downX < (((float) width) / 2.0f) + ((float) (((DigitalClockView2) view).height * 8)) && ((DigitalClockView2) view).downY > 0.0f && ((DigitalClockView2) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 11 uses a ZoneStateR layout. The band starts at a quarter of the width and reaches past
     * the middle by eleven times the view's unit value.
     */
    private void handleTouchSlotP(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateR) view).downX = ev.getX();
                ((ZoneStateR) view).downY = ev.getY();
                ((ZoneStateR) view).swiped = false;
                ((ZoneStateR) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // Only this left bound uses >=, so the edge itself counts. With width 400 and unit
                // 10, down x must lie in [100, 310) and down y in (0, height).
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateR) view).downX, tapX, ((ZoneStateR) view).downY, tapY, ((ZoneStateR) view).swiped, ((ZoneStateR) view).refreshed) && ((ZoneStateR) view).downX >= ((float) width) / 4.0f && ((ZoneStateR) view).downX < (((float) width) / 2.0f) + ((float) (((ZoneStateR) view).unit * 11)) && ((ZoneStateR) view).downY > 0.0f && ((ZoneStateR) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 12 uses a ZoneStateS layout with a small hit box in the top-left corner of the tile.
     */
    private void handleTouchSlotQ(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateS) view).downX = ev.getX();
                ((ZoneStateS) view).downY = ev.getY();
                ((ZoneStateS) view).swiped = false;
                ((ZoneStateS) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // Both bounds are percentages, computed as int products and then float division.
                // With width 500 and height 300, down x must be in [0, 80) and down y in (0, 72);
                // x may be exactly 0 here, but y may not.
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateS) view).downX, tapX, ((ZoneStateS) view).downY, tapY, ((ZoneStateS) view).swiped, ((ZoneStateS) view).refreshed) && ((ZoneStateS) view).downX >= 0.0f && ((ZoneStateS) view).downX < (((float) (this.width * 16)) / 100.0f) && ((ZoneStateS) view).downY > 0.0f && ((ZoneStateS) view).downY < (((float) (this.height * 24)) / 100.0f)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 13 is a full-tile alarm tap on a GridItemHolder layout. The break after the call leaves
     * the switch just as the return statements do in the other handlers.
     */
    private void handleTouchSlotR(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((GridItemHolder) view).downX = ev.getX();
                ((GridItemHolder) view).downY = ev.getY();
                ((GridItemHolder) view).swiped = false;
                ((GridItemHolder) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((GridItemHolder) view).downX, tapX, ((GridItemHolder) view).downY, tapY, ((GridItemHolder) view).swiped, ((GridItemHolder) view).refreshed) && ((GridItemHolder) view).downX > 0.0f && ((GridItemHolder) view).downX < ((float) width) && ((GridItemHolder) view).downY > 0.0f && ((GridItemHolder) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    break;
                }
        }
    }

    /**
     * Mode 14 is a full-tile alarm tap on a ZoneStateT layout, like mode 8.
     */
    private void handleTouchSlotS(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneStateT) view).downX = ev.getX();
                ((ZoneStateT) view).downY = ev.getY();
                ((ZoneStateT) view).swiped = false;
                ((ZoneStateT) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                if (LauncherUtils.isTapWithinThreshold(((ZoneStateT) view).downX, tapX, ((ZoneStateT) view).downY, tapY, ((ZoneStateT) view).swiped, ((ZoneStateT) view).refreshed) && ((ZoneStateT) view).downX > 0.0f && ((ZoneStateT) view).downX < ((float) width) && ((ZoneStateT) view).downY > 0.0f && ((ZoneStateT) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 15 is an alarm tap limited to a strip at the right edge of the tile, whose width comes
     * from the view's textWidth.
     */
    private void handleTouchSlotT(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ZoneState) view).downX = ev.getX();
                ((ZoneState) view).downY = ev.getY();
                ((ZoneState) view).swiped = false;
                ((ZoneState) view).refreshed = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // With width 400 and textWidth 120, the stroke must start at x in (280, 400). If
                // textWidth is at least the width, the left bound is zero or negative, so any down
                // x below the width passes.
                if (LauncherUtils.isTapWithinThreshold(((DigitalClockView4) view).downX, tapX, ((DigitalClockView4) view).downY, tapY, ((DigitalClockView4) view).swiped, ((DigitalClockView4) view).refreshed) && ((DigitalClockView4) view).downX > ((float) (this.width - ((DigitalClockView4) view).textWidth)) && ((DigitalClockView4) view).downX < ((float) this.width) && ((DigitalClockView4) view).downY > 0.0f && ((DigitalClockView4) view).downY < ((float) height)) {
                    LauncherUtils.openAlarms(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 16 is the first storage-settings tap, on a MemoryUsageView. It writes the down x to
     * downY and the down y to downX and clears isTouch and isMoved. On ACTION_UP it runs the
     * distance and flag tests inline rather than through the helper.
     */
    private void handleTouchSlotU(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((MemoryUsageView) view).downY = ev.getX();
                ((MemoryUsageView) view).downX = ev.getY();
                ((MemoryUsageView) view).isTouch = false;
                ((MemoryUsageView) view).isMoved = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                if (!((MemoryUsageView) view).isTouch && !((MemoryUsageView) view).isMoved && !(Math.abs(((MemoryUsageView) view).downY - tapX) > 80.0f) && !(Math.abs(((MemoryUsageView) view).downX - tapY) > 80.0f) && ((MemoryUsageView) view).downY > ((float) ((MemoryUsageView) view).width2) && ((MemoryUsageView) view).downY < ((float) width) / 2.0f && ((MemoryUsageView) view).downX > ((float) ((MemoryUsageView) view).width2) && ((MemoryUsageView) view).downX < ((float) (height - ((MemoryUsageView) view).width2))) {
                    // Reached only when the down point lies in (width2, width / 2) horizontally
                    // and (width2, height - width2) vertically. With width 400, height 200 and
                    // width2 16, that is x in (16, 200) and y in (16, 184).
                    LauncherUtils.openStorageSettings(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 17 uses the same inline tap test as mode 16 on a MemoryTextView, including the swapped
     * downY/downX storage, but over the full tile.
     */
    private void handleTouchSlotV(MotionEvent ev) {
        RelativeLayout view = this.layout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((MemoryTextView) view).downY = ev.getX();
                ((MemoryTextView) view).downX = ev.getY();
                ((MemoryTextView) view).isTouch = false;
                ((MemoryTextView) view).isMoved = false;
                break;
            case MotionEvent.ACTION_UP:
                float tapX = ev.getX();
                float tapY = ev.getY();
                // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                if (!((MemoryTextView) view).isTouch && !((MemoryTextView) view).isMoved && !(Math.abs(((MemoryTextView) view).downY - tapX) > 80.0f) && !(Math.abs(((MemoryTextView) view).downX - tapY) > 80.0f) && ((MemoryTextView) view).downY > 0.0f && ((MemoryTextView) view).downY < ((float) width) && ((MemoryTextView) view).downX > 0.0f && ((MemoryTextView) view).downX < ((float) height)) {
                    // The hit region is the whole tile with its edges excluded. Because of the
                    // swapped names, downY is compared with width and downX with height.
                    LauncherUtils.openStorageSettings(this.context);
                    return;
                }
                return;
        }
    }

    /**
     * Gesture callback from GestureTouchListener. For the current mode it sets the first flag of
     * the pair that ACTION_DOWN cleared, then calls Launcher.handleSwipeLeft. A swipe reported
     * between down and up therefore reaches the ACTION_UP check, and the next ACTION_DOWN clears
     * the flag again.
     */
    @Override
    public final void onSwipeLeft() {
        RelativeLayout view = this.layout;
        // Case numbers must stay aligned with onPreTouch and refresh. Each case casts to the same
        // type that the ACTION_DOWN branch for that mode uses and sets a flag from the same pair.
        switch (this.mode) {
            case 0:
                ((ZoneState) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 1:
                ((TouchZoneStateH) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 2:
                ((TouchZoneStateJ) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 3:
                ((ZoneStateI) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 4:
                ((ZoneStateJ) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 5:
                ((TouchZoneStateJ) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 6:
                ((SecondsClockView) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 7:
                ((ZoneStateN) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 8:
                ((ZoneStateT) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 9:
                ((ZoneStateJ) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 10:
                ((ZoneStateQ) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 11:
                ((ZoneStateR) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 12:
                ((ZoneStateS) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 13:
                ((GridItemHolder) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 14:
                ((ZoneStateT) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            case 15:
                ((ZoneState) view).swiped = true;
                Launcher.handleSwipeLeft();
                return;
            // From mode 16 on, the flag names differ by view type, but each is still the first
            // flag that ACTION_DOWN cleared. For modes 16 to 18, 25, 26, 28 and the default, the
            // inline ACTION_UP test rejects the stroke outright when this flag is set.
            case 16:
                ((MemoryUsageView) view).isTouch = true;
                Launcher.handleSwipeLeft();
                return;
            case 17:
                ((MemoryTextView) view).isTouch = true;
                Launcher.handleSwipeLeft();
                return;
            case 18:
                ((MemoryBarView) view).isTouch = true;
                Launcher.handleSwipeLeft();
                return;
            case 19:
                ((MemoryView) view).isLoaded = true;
                Launcher.handleSwipeLeft();
                return;
            case 20:
                ((DarkMemoryView) view).isLoaded = true;
                Launcher.handleSwipeLeft();
                return;
            case 21:
                ((PathTextView) view).visible = true;
                Launcher.handleSwipeLeft();
                return;
            case 22:
                ((MemoryGaugeView) view).fadeEnabled = true;
                Launcher.handleSwipeLeft();
                return;
            case 23:
                ((IconProgressView) view).visible = true;
                Launcher.handleSwipeLeft();
                return;
            case 24:
                ((BarIconView) view).visible = true;
                Launcher.handleSwipeLeft();
                return;
            case 25:
                ((CornerIconView) view).active = true;
                Launcher.handleSwipeLeft();
                return;
            case 26:
                ((GlyphView) view).active = true;
                Launcher.handleSwipeLeft();
                return;
            case 27:
                ((ToggleRowView) view).dragging = true;
                Launcher.handleSwipeLeft();
                return;
            case 28:
                ((TogglePanelView) view).animating = true;
                Launcher.handleSwipeLeft();
                return;
            // Any mode outside 0 to 28 lands here, so the layout must then be a CurvedTextView.
            default:
                ((CurvedTextView) view).clickPending = true;
                Launcher.handleSwipeLeft();
                return;
        }
    }

    /**
     * Second gesture callback. It sets the other flag of the current mode's pair, the one
     * ACTION_DOWN cleared second, so the ACTION_UP check sees the stroke as a refresh. Unlike
     * onSwipeLeft, it calls no Launcher method.
     */
    @Override
    public final void refresh() {
        RelativeLayout view = this.layout;
        // Mode numbering matches onPreTouch. For example, mode 6 marks SecondsClockView.refreshed
        // and mode 25 marks CornerIconView.highlighted, and the next ACTION_UP for those modes
        // reads that flag.
        switch (this.mode) {
            case 0: {
                ((ZoneState) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 1: {
                ((TouchZoneStateH) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 2: {
                ((TouchZoneStateJ) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 3: {
                ((ZoneStateI) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 4: {
                ((ZoneStateJ) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 5: {
                ((TouchZoneStateJ) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 6: {
                ((SecondsClockView) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 7: {
                ((ZoneStateN) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 8: {
                ((ZoneStateT) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 9: {
                ((ZoneStateJ) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 10: {
                ((ZoneStateQ) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 11: {
                ((ZoneStateR) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 12: {
                ((ZoneStateS) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 13: {
                ((GridItemHolder) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 14: {
                ((ZoneStateT) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 15: {
                ((ZoneState) view).refreshed = true;
                Handler handler = Launcher.handler;
                return;
            }
            // Modes 16 to 18 set isMoved, which their inline ACTION_UP test treats like isTouch:
            // either one blocks the storage action for that stroke.
            case 16: {
                ((MemoryUsageView) view).isMoved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 17: {
                ((MemoryTextView) view).isMoved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 18: {
                ((MemoryBarView) view).isMoved = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 19: {
                ((MemoryView) view).isAnimating = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 20: {
                ((DarkMemoryView) view).isAnimating = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 21: {
                ((PathTextView) view).hasText = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 22: {
                ((MemoryGaugeView) view).isReady = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 23: {
                ((IconProgressView) view).hasIcon = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 24: {
                ((BarIconView) view).hasBar = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 25: {
                ((CornerIconView) view).highlighted = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 26: {
                ((GlyphView) view).highlighted = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 27: {
                ((ToggleRowView) view).expanded = true;
                Handler handler = Launcher.handler;
                return;
            }
            case 28: {
                ((TogglePanelView) view).expanded = true;
                Handler handler = Launcher.handler;
                return;
            }
            default: {
                ((CurvedTextView) view).longPressed = true;
                Handler handler = Launcher.handler;
                return;
            }
        }
    }

    /**
     * Entry point for each raw MotionEvent. Modes 0 to 17 delegate to a handleTouchSlot method,
     * while modes 18 to 28 and the default keep their down/up logic inline in the same shape. Each
     * branch returns after handling, so only one mode's logic runs per event.
     */
    @Override
    public final void onPreTouch(View touchedView, MotionEvent ev) {
        // The locals copy the fields for the inline branches below. The handleTouchSlot methods
        // read the fields directly, which hold the same values.
        Context context = this.context;
        int height = this.height;
        int width = this.width;
        RelativeLayout view = this.layout;
        switch (this.mode) {
            // Cases 0 to 17 map in order to handleTouchSlotE through handleTouchSlotV, one method
            // per mode, even where two modes share a view type.
            case 0:
                handleTouchSlotE(ev);
                return;
            case 1:
                handleTouchSlotF(ev);
                return;
            case 2:
                handleTouchSlotG(ev);
                return;
            case 3:
                handleTouchSlotH(ev);
                return;
            case 4:
                handleTouchSlotI(ev);
                return;
            case 5:
                handleTouchSlotJ(ev);
                return;
            case 6:
                handleTouchSlotK(ev);
                return;
            case 7:
                handleTouchSlotL(ev);
                return;
            case 8:
                handleTouchSlotM(ev);
                return;
            case 9:
                handleTouchSlotN(ev);
                return;
            case 10:
                handleTouchSlotO(ev);
                return;
            case 11:
                handleTouchSlotP(ev);
                return;
            case 12:
                handleTouchSlotQ(ev);
                return;
            case 13:
                handleTouchSlotR(ev);
                return;
            case 14:
                handleTouchSlotS(ev);
                return;
            case 15:
                handleTouchSlotT(ev);
                return;
            case 16:
                handleTouchSlotU(ev);
                return;
            case 17:
                handleTouchSlotV(ev);
                return;
            // Mode 18 is a storage tap on a MemoryBarView, with the same swapped downY/downX
            // storage and inline 80 px test as modes 16 and 17.
            case 18:
                switch (ev.getAction()) {
                    // Stores the down x and y, swapped, into downY and downX, and clears both
                    // gesture flags for the new stroke.
                    case MotionEvent.ACTION_DOWN:
                        ((MemoryBarView) view).downY = ev.getX();
                        ((MemoryBarView) view).downX = ev.getY();
                        ((MemoryBarView) view).isTouch = false;
                        ((MemoryBarView) view).isMoved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                        if (!((MemoryBarView) view).isTouch && !((MemoryBarView) view).isMoved && !(Math.abs(((MemoryBarView) view).downY - tapX) > 80.0f) && !(Math.abs(((MemoryBarView) view).downX - tapY) > 80.0f) && ((MemoryBarView) view).downY > 0.0f && ((MemoryBarView) view).downY < ((float) width) && ((MemoryBarView) view).downX > 0.0f && ((MemoryBarView) view).downX < (((float) (height * 3)) / 4.0f)) {
                            // The hit region covers the full width and the top three quarters of
                            // the height. With width 300 and height 200, down x must be in (0,
                            // 300) and down y in (0, 150), computed as 600 / 4.0.
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                // Reached after the DOWN branch's break and for any other action.
                return;
            // Mode 19 is a MemoryView tap. It keeps the down x in offset and the down y in scale,
            // uses isLoaded and isAnimating as the gesture flags, and on ACTION_UP calls the
            // shared helper.
            case 19:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((MemoryView) view).offset = ev.getX();
                        ((MemoryView) view).scale = ev.getY();
                        ((MemoryView) view).isLoaded = false;
                        ((MemoryView) view).isAnimating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // The region is inset by spacing2 on the left, top and bottom and ends at
                        // half the width. With width 400, height 200 and spacing2 12, down x must
                        // be in (12, 200) and down y in (12, 188).
                        if (LauncherUtils.isTapWithinThreshold(((MemoryView) view).offset, tapX, ((MemoryView) view).scale, tapY, ((MemoryView) view).isLoaded, ((MemoryView) view).isAnimating) && ((MemoryView) view).offset > ((float) ((MemoryView) view).spacing2) && ((MemoryView) view).offset < ((float) width) / 2.0f && ((MemoryView) view).scale > ((float) ((MemoryView) view).spacing2) && ((MemoryView) view).scale < ((float) (height - ((MemoryView) view).spacing2))) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 20 is a DarkMemoryView tap that uses the same offset/scale and flag fields as
            // mode 19 but a different region.
            case 20:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((DarkMemoryView) view).offset = ev.getX();
                        ((DarkMemoryView) view).scale = ev.getY();
                        ((DarkMemoryView) view).isLoaded = false;
                        ((DarkMemoryView) view).isAnimating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // Down x must exceed spacing2 and stay below the full width. Down y must
                        // lie in the top 75 percent of the tile, for example (0, 150) for height
                        // 200.
                        if (LauncherUtils.isTapWithinThreshold(((DarkMemoryView) view).offset, tapX, ((DarkMemoryView) view).scale, tapY, ((DarkMemoryView) view).isLoaded, ((DarkMemoryView) view).isAnimating) && ((DarkMemoryView) view).offset > ((float) ((DarkMemoryView) view).spacing2) && ((DarkMemoryView) view).offset < ((float) width) && ((DarkMemoryView) view).scale > 0.0f && ((DarkMemoryView) view).scale < (((float) (height * 75)) / 100.0f)) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 21 is a PathTextView tap. It stores the down x in lineEnd and the down y in
            // lineStart, uses visible and hasText as the gesture flags, and its hit region is the
            // full tile.
            case 21:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((PathTextView) view).lineEnd = ev.getX();
                        ((PathTextView) view).lineStart = ev.getY();
                        ((PathTextView) view).visible = false;
                        ((PathTextView) view).hasText = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        if (LauncherUtils.isTapWithinThreshold(((PathTextView) view).lineEnd, tapX, ((PathTextView) view).lineStart, tapY, ((PathTextView) view).visible, ((PathTextView) view).hasText) && ((PathTextView) view).lineEnd > 0.0f && ((PathTextView) view).lineEnd < ((float) width) && ((PathTextView) view).lineStart > 0.0f && ((PathTextView) view).lineStart < ((float) height)) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 22 is a MemoryGaugeView tap. It stores the down point in ringWidth and
            // ringPadding, uses fadeEnabled and isReady as flags, and its hit region is the full
            // tile.
            case 22:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((MemoryGaugeView) view).ringWidth = ev.getX();
                        ((MemoryGaugeView) view).ringPadding = ev.getY();
                        ((MemoryGaugeView) view).fadeEnabled = false;
                        ((MemoryGaugeView) view).isReady = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        if (LauncherUtils.isTapWithinThreshold(((MemoryGaugeView) view).ringWidth, tapX, ((MemoryGaugeView) view).ringPadding, tapY, ((MemoryGaugeView) view).fadeEnabled, ((MemoryGaugeView) view).isReady) && ((MemoryGaugeView) view).ringWidth > 0.0f && ((MemoryGaugeView) view).ringWidth < ((float) width) && ((MemoryGaugeView) view).ringPadding > 0.0f && ((MemoryGaugeView) view).ringPadding < ((float) height)) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 23 is an IconProgressView tap. It uses barSpacing and barPadding for the down
            // point, visible and hasIcon as flags, and the full tile as its hit region.
            case 23:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((IconProgressView) view).barSpacing = ev.getX();
                        ((IconProgressView) view).barPadding = ev.getY();
                        ((IconProgressView) view).visible = false;
                        ((IconProgressView) view).hasIcon = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        if (LauncherUtils.isTapWithinThreshold(((IconProgressView) view).barSpacing, tapX, ((IconProgressView) view).barPadding, tapY, ((IconProgressView) view).visible, ((IconProgressView) view).hasIcon) && ((IconProgressView) view).barSpacing > 0.0f && ((IconProgressView) view).barSpacing < ((float) width) && ((IconProgressView) view).barPadding > 0.0f && ((IconProgressView) view).barPadding < ((float) height)) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 24 is a BarIconView tap. It uses barBottom for the down x and barTop for the
            // down y, visible and hasBar as flags, and the full tile as its hit region.
            case 24:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((BarIconView) view).barBottom = ev.getX();
                        ((BarIconView) view).barTop = ev.getY();
                        ((BarIconView) view).visible = false;
                        ((BarIconView) view).hasBar = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        if (LauncherUtils.isTapWithinThreshold(((BarIconView) view).barBottom, tapX, ((BarIconView) view).barTop, tapY, ((BarIconView) view).visible, ((BarIconView) view).hasBar) && ((BarIconView) view).barBottom > 0.0f && ((BarIconView) view).barBottom < ((float) width) && ((BarIconView) view).barTop > 0.0f && ((BarIconView) view).barTop < ((float) height)) {
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
                return;
            // Mode 25 is a CornerIconView with four button areas. After the inline distance and
            // flag test passes, the down point is checked against each area in turn, and the first
            // match picks the settings call.
            case 25:
                switch (ev.getAction()) {
                    // The down x goes to scaleY and the down y to scaleX, and both flags are
                    // cleared.
                    case MotionEvent.ACTION_DOWN:
                        ((CornerIconView) view).scaleY = ev.getX();
                        ((CornerIconView) view).scaleX = ev.getY();
                        ((CornerIconView) view).active = false;
                        ((CornerIconView) view).highlighted = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                        if (!((CornerIconView) view).active && !((CornerIconView) view).highlighted && !(Math.abs(((CornerIconView) view).scaleY - tapX) > 80.0f) && !(Math.abs(((CornerIconView) view).scaleX - tapY) > 80.0f)) {
                            // First area: x within buttonSize of columnWidth, and y within
                            // buttonSize of width / 4, so the y bound is derived from the width.
                            // With columnWidth 60, buttonSize 40 and width 400, the box is x in
                            // (20, 100) and y in (60, 140).
                            int firstRow = ((CornerIconView) view).columnWidth;
                            int firstRadius = ((CornerIconView) view).buttonSize;
                            if (((CornerIconView) view).scaleY > ((float) firstRow) - ((float) firstRadius) && ((CornerIconView) view).scaleY < ((float) firstRadius) + ((float) firstRow) && ((CornerIconView) view).scaleX > (((float) width) / 4.0f) - ((float) firstRadius) && ((CornerIconView) view).scaleX < (((float) width) / 4.0f) + ((float) firstRadius)) {
                                LauncherUtils.openWifiSettings(context);
                                return;
                            }
                            // (height * 3) >> 2 is three quarters of the height, rounded down for
                            // non-negative heights: height 201 gives 603 >> 2 = 150. The second
                            // area's x centre is that value, with the same y band around width / 4
                            // as the first area.
                            int secondRow = (height * 3) >> 2;
                            int secondRadius = ((CornerIconView) view).buttonSize;
                            if (((CornerIconView) view).scaleY > ((float) secondRow) - ((float) secondRadius) && ((CornerIconView) view).scaleY < ((float) secondRadius) + ((float) secondRow) && ((CornerIconView) view).scaleX > (((float) width) / 4.0f) - ((float) secondRadius) && ((CornerIconView) view).scaleX < (((float) width) / 4.0f) + ((float) secondRadius)) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                            // The third area shares the first area's x centre but moves the y
                            // centre to three quarters of the width. Width 400 gives 300, so y
                            // must be in (260, 340) with buttonSize 40.
                            int thirdRow = ((CornerIconView) view).columnWidth;
                            int thirdRadius = ((CornerIconView) view).buttonSize;
                            if (((CornerIconView) view).scaleY > ((float) thirdRow) - ((float) thirdRadius) && ((CornerIconView) view).scaleY < ((float) thirdRadius) + ((float) thirdRow) && ((CornerIconView) view).scaleX > ((((float) width) * 3.0f) / 4.0f) - ((float) thirdRadius) && ((CornerIconView) view).scaleX < ((((float) width) * 3.0f) / 4.0f) + ((float) thirdRadius)) {
                                LauncherUtils.openMobileNetworkSettings(context);
                                return;
                            }
                            // The fourth area combines the second area's x centre with the third
                            // area's y centre. Where areas overlap, the earlier check wins,
                            // because each match returns.
                            int fourthRow = (height * 3) >> 2;
                            int fourthRadius = ((CornerIconView) view).buttonSize;
                            if (((CornerIconView) view).scaleY > ((float) fourthRow) - ((float) fourthRadius) && ((CornerIconView) view).scaleY < ((float) fourthRadius) + ((float) fourthRow) && ((CornerIconView) view).scaleX > ((((float) width) * 3.0f) / 4.0f) - ((float) fourthRadius) && ((CornerIconView) view).scaleX < ((((float) width) * 3.0f) / 4.0f) + ((float) fourthRadius)) {
                                LauncherUtils.openAirplaneSettings(context);
                                return;
                            }
                            // A valid tap outside all four areas makes no call.
                            return;
                        }
                        return;
                }
                return;
            // Mode 26 is a GlyphView with three icon areas. Each area is a square with half-side
            // iconSize around a centre given as a percentage of the tile. It uses the same inline
            // test and swapped scaleY/scaleX storage as mode 25.
            case 26:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((GlyphView) view).scaleY = ev.getX();
                        ((GlyphView) view).scaleX = ev.getY();
                        ((GlyphView) view).active = false;
                        ((GlyphView) view).highlighted = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                        if (!((GlyphView) view).active && !((GlyphView) view).highlighted && !(Math.abs(((GlyphView) view).scaleY - tapX) > 80.0f) && !(Math.abs(((GlyphView) view).scaleX - tapY) > 80.0f)) {
                            // The left centre sits at 30 percent of the width and 22 percent of
                            // the height. With width 400, height 200 and iconSize 30, x must be in
                            // (90, 150) and y in (14, 74).
                            float leftCenter = ((float) (width * 30)) / 100.0f;
                            if (((GlyphView) view).scaleY > leftCenter - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleY < ((float) ((GlyphView) view).iconSize) + leftCenter && ((GlyphView) view).scaleX > (((float) (height * 22)) / 100.0f) - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleX < (((float) (height * 22)) / 100.0f) + ((float) ((GlyphView) view).iconSize)) {
                                LauncherUtils.openWifiSettings(context);
                                return;
                            }
                            // The right area mirrors the left one at 70 percent of the width, on
                            // the same row: x in (250, 310) with the same numbers.
                            float rightCenter = ((float) (width * 70)) / 100.0f;
                            if (((GlyphView) view).scaleY > rightCenter - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleY < ((float) ((GlyphView) view).iconSize) + rightCenter && ((GlyphView) view).scaleX > (((float) (height * 22)) / 100.0f) - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleX < (((float) (height * 22)) / 100.0f) + ((float) ((GlyphView) view).iconSize)) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                            // The middle area sits lower, at 50 percent of the width and 72
                            // percent of the height: x in (170, 230) and y in (114, 174) with the
                            // same numbers.
                            float middleCenter = ((float) (width * 50)) / 100.0f;
                            if (((GlyphView) view).scaleY > middleCenter - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleY < ((float) ((GlyphView) view).iconSize) + middleCenter && ((GlyphView) view).scaleX > (((float) (height * 72)) / 100.0f) - ((float) ((GlyphView) view).iconSize) && ((GlyphView) view).scaleX < (((float) (height * 72)) / 100.0f) + ((float) ((GlyphView) view).iconSize)) {
                                LauncherUtils.openMobileNetworkSettings(context);
                                return;
                            }
                            return;
                        }
                        return;
                }
                return;
            // Mode 27 is a ToggleRowView. It stores the down x in touchX and the down y in touchY,
            // without swapping, and clears dragging and expanded. On ACTION_UP it calls the shared
            // helper, then tests four button areas laid out as in mode 25.
            case 27:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ToggleRowView) view).touchX = ev.getX();
                        ((ToggleRowView) view).touchY = ev.getY();
                        ((ToggleRowView) view).dragging = false;
                        ((ToggleRowView) view).expanded = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        if (LauncherUtils.isTapWithinThreshold(((ToggleRowView) view).touchX, tapX, ((ToggleRowView) view).touchY, tapY, ((ToggleRowView) view).dragging, ((ToggleRowView) view).expanded)) {
                            // First area: touchX within iconSize of centerOffset, and touchY
                            // within iconSize of width / 4. With centerOffset 60, iconSize 40 and
                            // width 400, that gives x in (20, 100) and y in (60, 140).
                            int firstRow = ((ToggleRowView) view).centerOffset;
                            int firstRadius = ((ToggleRowView) view).iconSize;
                            if (((ToggleRowView) view).touchX > ((float) firstRow) - ((float) firstRadius) && ((ToggleRowView) view).touchX < ((float) firstRow) + ((float) firstRadius) && ((ToggleRowView) view).touchY > (((float) width) / 4.0f) - ((float) firstRadius) && ((ToggleRowView) view).touchY < (((float) width) / 4.0f) + ((float) firstRadius)) {
                                LauncherUtils.openWifiSettings(context);
                                return;
                            }
                            // The second area's x centre is three quarters of the height, rounded
                            // down by the shift, with the same y band as the first area.
                            int secondRow = (height * 3) >> 2;
                            int secondRadius = ((ToggleRowView) view).iconSize;
                            if (((ToggleRowView) view).touchX > ((float) secondRow) - ((float) secondRadius) && ((ToggleRowView) view).touchX < ((float) secondRow) + ((float) secondRadius) && ((ToggleRowView) view).touchY > (((float) width) / 4.0f) - ((float) secondRadius) && ((ToggleRowView) view).touchY < (((float) width) / 4.0f) + ((float) secondRadius)) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                            // The third area keeps the first area's x centre and moves the y
                            // centre to three quarters of the width.
                            int thirdRow = ((ToggleRowView) view).centerOffset;
                            int thirdRadius = ((ToggleRowView) view).iconSize;
                            if (((ToggleRowView) view).touchX > ((float) thirdRow) - ((float) thirdRadius) && ((ToggleRowView) view).touchX < ((float) thirdRow) + ((float) thirdRadius) && ((ToggleRowView) view).touchY > ((((float) width) * 3.0f) / 4.0f) - ((float) thirdRadius) && ((ToggleRowView) view).touchY < ((((float) width) * 3.0f) / 4.0f) + ((float) thirdRadius)) {
                                LauncherUtils.openMobileNetworkSettings(context);
                                return;
                            }
                            // The fourth area takes the second area's x centre and the third
                            // area's y centre. Checks run in order, and the first match returns.
                            int fourthRow = (height * 3) >> 2;
                            int fourthRadius = ((ToggleRowView) view).iconSize;
                            if (((ToggleRowView) view).touchX > ((float) fourthRow) - ((float) fourthRadius) && ((ToggleRowView) view).touchX < ((float) fourthRow) + ((float) fourthRadius) && ((ToggleRowView) view).touchY > ((((float) width) * 3.0f) / 4.0f) - ((float) fourthRadius) && ((ToggleRowView) view).touchY < ((((float) width) * 3.0f) / 4.0f) + ((float) fourthRadius)) {
                                LauncherUtils.openAirplaneSettings(context);
                                return;
                            }
                            return;
                        }
                        return;
                }
                return;
            // Mode 28 is a TogglePanelView. It keeps the down x in density and the down y in
            // scale, uses animating and expanded as flags, and repeats mode 25's inline test and
            // four-area layout using columnWidth and buttonSize.
            case 28:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((TogglePanelView) view).density = ev.getX();
                        ((TogglePanelView) view).scale = ev.getY();
                        ((TogglePanelView) view).animating = false;
                        ((TogglePanelView) view).expanded = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                        if (!((TogglePanelView) view).animating && !((TogglePanelView) view).expanded && !(Math.abs(((TogglePanelView) view).density - tapX) > 80.0f) && !(Math.abs(((TogglePanelView) view).scale - tapY) > 80.0f)) {
                            // Same box rules as mode 25: the first area is centred at
                            // (columnWidth, width / 4) with half-side buttonSize.
                            int firstRow = ((TogglePanelView) view).columnWidth;
                            int firstRadius = ((TogglePanelView) view).buttonSize;
                            if (((TogglePanelView) view).density > ((float) firstRow) - ((float) firstRadius) && ((TogglePanelView) view).density < ((float) firstRow) + ((float) firstRadius) && ((TogglePanelView) view).scale > (((float) width) / 4.0f) - ((float) firstRadius) && ((TogglePanelView) view).scale < (((float) width) / 4.0f) + ((float) firstRadius)) {
                                LauncherUtils.openWifiSettings(context);
                                return;
                            }
                            // The second area is centred at x = (height * 3) >> 2 and y = width /
                            // 4; with height 200 and width 400, that centre is (150, 100).
                            int secondRow = (height * 3) >> 2;
                            int secondRadius = ((TogglePanelView) view).buttonSize;
                            if (((TogglePanelView) view).density > ((float) secondRow) - ((float) secondRadius) && ((TogglePanelView) view).density < ((float) secondRow) + ((float) secondRadius) && ((TogglePanelView) view).scale > (((float) width) / 4.0f) - ((float) secondRadius) && ((TogglePanelView) view).scale < (((float) width) / 4.0f) + ((float) secondRadius)) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                            int thirdRow = ((TogglePanelView) view).columnWidth;
                            int thirdRadius = ((TogglePanelView) view).buttonSize;
                            if (((TogglePanelView) view).density > ((float) thirdRow) - ((float) thirdRadius) && ((TogglePanelView) view).density < ((float) thirdRow) + ((float) thirdRadius) && ((TogglePanelView) view).scale > ((((float) width) * 3.0f) / 4.0f) - ((float) thirdRadius) && ((TogglePanelView) view).scale < ((((float) width) * 3.0f) / 4.0f) + ((float) thirdRadius)) {
                                LauncherUtils.openMobileNetworkSettings(context);
                                return;
                            }
                            // The last area pairs the shifted three-quarter height for x with
                            // three quarters of the width for y. A tap that matches none of the
                            // four areas makes no call.
                            int fourthRow = (height * 3) >> 2;
                            int fourthRadius = ((TogglePanelView) view).buttonSize;
                            if (((TogglePanelView) view).density > ((float) fourthRow) - ((float) fourthRadius) && ((TogglePanelView) view).density < ((float) fourthRow) + ((float) fourthRadius) && ((TogglePanelView) view).scale > ((((float) width) * 3.0f) / 4.0f) - ((float) fourthRadius) && ((TogglePanelView) view).scale < ((((float) width) * 3.0f) / 4.0f) + ((float) fourthRadius)) {
                                LauncherUtils.openAirplaneSettings(context);
                                return;
                            }
                            return;
                        }
                        return;
                }
                return;
            // Default branch for any other mode. A CurvedTextView stores the down x in touchY and
            // the down y in touchX, clears clickPending and longPressed, and uses the inline test.
            default:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((CurvedTextView) view).touchY = ev.getX();
                        ((CurvedTextView) view).touchX = ev.getY();
                        ((CurvedTextView) view).clickPending = false;
                        ((CurvedTextView) view).longPressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float tapX = ev.getX();
                        float tapY = ev.getY();
                        // A tap only counts when no gesture was reported and the finger moved at most 80 px per axis
                        if (!((CurvedTextView) view).clickPending && !((CurvedTextView) view).longPressed && !(Math.abs(((CurvedTextView) view).touchY - tapX) > 80.0f) && !(Math.abs(((CurvedTextView) view).touchX - tapY) > 80.0f) && ((CurvedTextView) view).touchY > 0.0f && ((CurvedTextView) view).touchY < ((float) width) / 2.0f && ((CurvedTextView) view).touchX > 0.0f && ((CurvedTextView) view).touchX < ((float) height)) {
                            // The hit region is the left half of the width and the full height.
                            // With width 360 and height 120, down x must be in (0, 180) and down y
                            // in (0, 120).
                            LauncherUtils.openStorageSettings(context);
                            return;
                        }
                        return;
                }
        }
    }
}
