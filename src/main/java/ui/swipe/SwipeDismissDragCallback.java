/*
 * Drives a horizontal swipe-to-dismiss for a SwipeDismissBehavior. onViewCaptured records the
 * pointer and the view's starting left edge, and the clamp, alpha and release callbacks then
 * measure everything from that edge. While the view moves it fades out with distance, it is held
 * to its row, and it is limited by the value of behavior.e. On release, velocity or distance
 * decides between sliding the view one width off to a side and returning it. Drag state changes
 * pause or resume the host activity.
 */
package ui.swipe;

import androidx.lifecycle.n0_2;

import app.cache.DrawableUtils;

import com.google.android.material.behavior.SwipeDismissBehavior;

import hooks.AnimationHooks;

import navigation.ActivityLauncher;
import navigation.NavigationHost;

import android.view.View;
import android.view.ViewParent;

public final class SwipeDismissDragCallback extends DrawableUtils
{
    /**
     * -1 means no pointer is active; it is set on capture and reset on release.
     */
    public int activePointerId;
    /**
     * The left edge at capture; the drag limits, the fade and the dismiss distance are all
     * measured from it.
     */
    public int initialLeft;

    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior)
    {
        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public int getViewHorizontalDragRange(View child)
    {
        // A range of one view width is what lets the view be dragged horizontally at all.
        return child.getWidth();
    }

    @Override
    public void onViewCaptured(int activePointerId, View capturedChild)
    {
        this.activePointerId = activePointerId;
        initialLeft = capturedChild.getLeft();

        // The view has been captured, and thus a drag is about to start so stop any parents
        // intercepting
        final ViewParent parent = capturedChild.getParent();
        if (parent != null)
        {
            // behavior.d is true only for the length of the disallow-intercept call and is false
            // again afterwards.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state)
    {
        AnimationHooks animationHooks = behavior.b;
        if (animationHooks != null)
        {
            switch (state)
            {
            // Idle
            case 0:
                // State 0 resumes the activity held by the host; a cast fails if host is not a
                // NavigationHost.
                ActivityLauncher.getInstance().resume(((NavigationHost) animationHooks.host).arcMenuActivity);
                break;
            // Settling or dragging
            case 2:
            case 1:
                // Both states 1 and 2 pause that activity, so it stays paused for the whole drag
                // and settle; any other state does nothing.
                ActivityLauncher.getInstance().pause(((NavigationHost) animationHooks.host).arcMenuActivity);
                break;
            }
        }
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top)
    {
        // Alpha stays 1 up to the start distance, is 0 beyond the end distance, and falls linearly
        // in between.
        final float startAlphaSwipeDist = child.getWidth() * behavior.g;
        final float endAlphaSwipeDist = child.getWidth() * behavior.h;
        final float swipeDist = Math.abs(left - initialLeft);

        if (swipeDist <= startAlphaSwipeDist)
        {
            child.setAlpha(1);
        }
        else if (swipeDist >= endAlphaSwipeDist)
        {
            child.setAlpha(0);
        }
        else
        {
            // With start 100 px, end 200 px and a swipe of 150 px, distance is 0.5 and alpha is
            // 0.5.
            final float distance = (swipeDist - startAlphaSwipeDist) / (endAlphaSwipeDist - startAlphaSwipeDist);
            child.setAlpha(Math.min(Math.max(0f, 1f - distance), 1f));
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left)
    {
        // Layout direction 1 is right-to-left, and it swaps the allowed side for e values 0 and 1.
        final boolean isRtl = child.getLayoutDirection() == 1;
        final int min;
        final int max;

        if (behavior.e == 2)
        {
            // With initialLeft 0 and width 300 this allows -300 to 300.
            min = initialLeft - child.getWidth();
            max = initialLeft + child.getWidth();
        }
        else if (behavior.e == 0)
        {
            if (isRtl)
            {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            }
            else
            {
                // For e 0 in left-to-right layout, a left of -50 clamps to 0 and a left of 400
                // clamps to 300.
                min = initialLeft;
                max = initialLeft + child.getWidth();
            }
        }
        else if (behavior.e == 1)
        {
            if (isRtl)
            {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            }
            else
            {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            }
        }
        else
        {
            // Any other direction allows both ways
            min = initialLeft - child.getWidth();
            max = initialLeft + child.getWidth();
        }

        // The clamped left always stays within one width of where the drag began.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top)
    {
        // Returning the current top pins the view vertically, so the drag is horizontal only.
        return child.getTop();
    }

    @Override
    public boolean tryCaptureView(int pointerId, View view)
    {
        // A second finger cannot steal a view that another pointer already holds, and behavior.s
        // must also accept the view.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.s(view);
    }

    @Override
    public void onViewReleased(View child, float xVelocity, float yVelocity)
    {
        boolean dismiss = false;

        // The pointer is released first, so the next tryCaptureView accepts any pointer.
        activePointerId = -1;

        final int targetLeft;
        final boolean isRtl = child.getLayoutDirection() == 1;

        // First check if the velocity is in the dismiss direction
        if (xVelocity != 0F)
        {
            // Any non-zero velocity dismisses when e is 2. For e 0 and 1 only the matching sign
            // dismisses, and other e values never dismiss by velocity.
            if (behavior.e != 2)
            {
                if (behavior.e == 0)
                {
                    if (isRtl)
                    {
                        dismiss = xVelocity < 0F;
                    }
                    else
                    {
                        dismiss = xVelocity > 0F;
                    }
                }
                else if (behavior.e == 1)
                {
                    if (isRtl)
                    {
                        dismiss = xVelocity > 0F;
                    }
                    else
                    {
                        dismiss = xVelocity < 0F;
                    }
                }
            }
            else
            {
                dismiss = true;
            }
        }
        else
        {
            // Without velocity, distance decides: if width × behavior.f rounds to 150, an offset
            // of 160 dismisses and 140 returns the view.
            final int currentDragOffset = child.getLeft() - initialLeft;
            final int dismissDistance = Math.round(child.getWidth() * behavior.f);

            dismiss = Math.abs(currentDragOffset) >= dismissDistance;
        }

        if (dismiss)
        {
            // Dismiss should animate the view off the screen
            if (!(xVelocity < 0F) && child.getLeft() >= initialLeft)
            {
                // A dismissed view leaves by a full width: to the right unless the velocity is
                // negative or the view sits left of where it started.
                targetLeft = initialLeft + child.getWidth();
            }
            else
            {
                targetLeft = initialLeft - child.getWidth();
            }
        }
        else
        {
            targetLeft = initialLeft;
        }

        // When behavior.a.o(targetLeft, top) returns true, an n0_2 runnable is posted for the next
        // animation frame with the dismiss flag. Otherwise a dismissal is reported at once through
        // behavior.b, if it is set.
        if (behavior.a.o(targetLeft, child.getTop()))
        {
            child.postOnAnimation(new n0_2(behavior, child, dismiss));
        }
        else
        {
            if (dismiss && behavior.b != null)
            {
                behavior.b.dismiss(child);
            }
        }
    }
}
