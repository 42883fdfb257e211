/*
 * Puts a single switch in front of the pager's touch handling and passes speed and transition
 * settings on to ViewPager. The scroller field is never assigned here, so setScrollDurationFactor
 * only has an effect after another caller stores a FixedSpeedScroller in it.
 */
package launcher.animation;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The transition preview pager of AnimationSettingsFragment. Its scroller is swapped for a
 * FixedSpeedScroller, so a page change runs slowly enough to show the effect; swiping can be
 * switched off with scrollEnabled.
 */
public class AnimatedPager extends ViewPager {
    public FixedSpeedScroller scroller;
    public boolean scrollEnabled = true;

    public AnimatedPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off, the && skips the ViewPager handler entirely and reports the event as
        // unhandled, so no drag or fling can start.
        return scrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touches to the page views, so they still get their own taps
        // while swiping is off.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * Stretches every scroll by the factor (1.0 is the pager's own speed). Without the swapped
     * scroller this does nothing.
     */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            // Example: a factor of 2.0 turns a 250 ms page change into 500 ms, through
            // FixedSpeedScroller.startScroll.
            scroller.durationFactor = factor;
        }
    }

    /**
     * Sets the page transition (null for none), with pages drawn in reverse order as on the home
     * pager.
     */
    public void applyPageTransformer(ViewPager.PageTransformer transformer) {
        setPageTransformer(true, transformer);
    }

    /** Cleared before each scripted page change of the preview (WidgetUpdateTask case 22). */
    public boolean populatePending;

    /**
     * The preview's scripted page change (ViewPager's own scrollToItem is private): moves to item,
     * smoothly when smoothScroll is set.
     */
    public void scrollToItem(int item, int velocity, boolean smoothScroll, boolean dispatchSelected) {
        // A smooth move runs through the pager's scroller, so the duration factor stretches it;
        // without smoothScroll the page switches at once.
        setCurrentItem(item, smoothScroll);
    }
}
