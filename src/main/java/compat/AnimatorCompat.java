/*
 * A single static helper that starts a prepared ObjectAnimator; the private constructor keeps the
 * class from being instantiated.
 */
package compat;

import android.animation.ObjectAnimator;

/**
 * Animator calls that DashedArcView makes only on API 22 and newer.
 */
public final class AnimatorCompat {

    private AnimatorCompat() {
    }

    /** Starts the animator; it runs with the duration, repeat and delay already set on it. */
    public static void applyApi22(ObjectAnimator animator) {
        animator.start();
    }
}
