package app.model;

import android.view.MotionEvent;
import android.view.View;


/**
 * kind picks the behaviour and the type target must have: 0 and 1 need an AllAppsPanel. Any
 * other value (an ad overlay's touch forwarding in the ads SDK) leaves the touch alone.
 */
public final class SwitchingTouchListener implements View.OnTouchListener
{
    public final int kind;
    public final Object target;

    public SwitchingTouchListener(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {
        switch (kind)
        {
            case 0:
            {
                final AllAppsPanel panelView = (AllAppsPanel) target;
                return panelView.gestureDetector.onTouchEvent(event);
            }

            case 1:
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // From down until up the parent may not intercept, so it cannot take the
                        // side-index drag away from this view.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                final AllAppsPanel panelView = (AllAppsPanel) target;
                panelView.touchY = event.getY();
                AllAppsPanel.scrollToSideIndex(panelView);
                // Always consumes the event, so nothing else sees this touch.
                return true;
            }

            default:
            {
                // Returning false leaves normal touch handling in place.
                return false;
            }
        }
    }
}
