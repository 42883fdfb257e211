/*
 * Turns gestures into launcher actions, and kind picks both the behaviour and the type of target.
 * Kind 2 takes a GestureTouchListener: vertical flings start a refresh, long presses call
 * onLongClick, and taps and horizontal flings are consumed. Kinds 0 and 1 take an AllAppsPanel or
 * an AllAppsFragment and add scroll distances into that object's touch coordinates, then trigger
 * its index scroll. Every other callback for other kinds falls back to SimpleOnGestureListener.
 */
package app.model;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.util.GestureTouchListener;

import app.launcher.adapter.AllAppsFragment;

public final class SwitchingGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public int kind;
    public final Object target;

    /**
     * A GestureTouchListener always gets kind 2, the only kind that casts target to that type.
     */
    public SwitchingGestureListener(final GestureTouchListener target)
    {
        this(target, 2);
    }

    public SwitchingGestureListener(final Object target, final int kind)
    {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDown(final MotionEvent e)
    {
        // Claiming every down event makes GestureDetector go on delivering the fling, scroll and
        // long-press events that follow.
        return true;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
    {
        boolean result = false;
        try
        {
            if (kind == 2)
            {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // The larger axis wins: diffX 150 and diffY 40 is horizontal, and it is only
                // consumed if it also passes 100 px and 100 px/s.
                if (Math.abs(diffX) > Math.abs(diffY))
                {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F)
                    {
                        // Horizontal swipes are consumed without an action
                        result = true;
                    }
                }
                else if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F)
                {
                    // Screen y grows downward, so a positive diffY is a swipe down and calls
                    // refresh(); a swipe up calls scheduleRefresh().
                    if (diffY > 0)
                    {
                        ((GestureTouchListener) target).refresh();
                    }
                    else
                    {
                        ((GestureTouchListener) target).scheduleRefresh();
                    }

                    result = true;
                }
                return result;
            }
            else
            {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        }
        catch (Exception exception)
        {
            // Any exception, such as a ClassCastException from a target of the wrong type, is
            // printed, and the fling is reported as not handled.
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e)
    {
        if (kind == 2)
        {
            return true;
        }
        else
        {
            return super.onSingleTapUp(e);
        }
    }

    @Override
    public void onLongPress(final MotionEvent e)
    {
        if (kind == 2)
        {
            ((GestureTouchListener) target).onLongClick();
            // onLongClick() runs before the superclass callback for kind 2.
            super.onLongPress(e);
        }
        else
        {
            super.onLongPress(e);
        }
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
    {
        switch (kind)
        {
            case 0:
            {
                final AllAppsPanel panelView = (AllAppsPanel) target;
                // The offsets build up over the whole scroll; scrollToSideIndex only runs while
                // both stored values stay non-negative.
                panelView.touchStartY -= distanceX;
                panelView.touchY -= distanceY;
                if (panelView.touchStartY >= 0 && panelView.touchY >= 0)
                    AllAppsPanel.scrollToSideIndex(panelView);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            case 1:
            {
                final AllAppsFragment appsFragment = (AllAppsFragment) target;
                // Works like kind 0, using the fragment's touchX and touchY and its
                // scrollToSection.
                appsFragment.touchX -= distanceX;
                appsFragment.touchY -= distanceY;
                if (appsFragment.touchX >= 0 && appsFragment.touchY >= 0)
                    AllAppsFragment.scrollToSection(appsFragment);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            default:
            {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
    }
}
