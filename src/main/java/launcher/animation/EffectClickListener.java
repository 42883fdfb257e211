/*
 * Binds one effect number to one tile. Each tile gets its own listener holding the fragment and
 * that number, and a click only forwards the number to selectAnimation, whichever view was
 * clicked.
 */
package launcher.animation;

import android.view.View;

/**
 * Tap on one tile of the transition grid: the tile's effect becomes the chosen one.
 */
public final class EffectClickListener implements View.OnClickListener {
    public final AnimationSettingsFragment fragment;
    public final int effectNumber;

    public EffectClickListener(AnimationSettingsFragment fragment, int effectNumber) {
        this.fragment = fragment;
        this.effectNumber = effectNumber;
    }

    @Override
    public void onClick(View view) {
        fragment.selectAnimation(effectNumber);
    }
}
