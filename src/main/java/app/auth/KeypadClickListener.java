/*
 * Handles taps on one PIN keypad key: each listener is built with the owning PasswordFragment and
 * a fixed mode, and onClick turns that mode into an action on the fragment plus feedback. Digit
 * keys go through PasswordFragment.appendDigit. The clear key edits the fragment's pf, po, pc and
 * pb text views directly. The back key closes fragments on the fragment's launcher. Every branch
 * also calls vibrateIfEnabled and plays the image_click animation on the tapped view.
 */
package app.auth;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.color.DrawingUtils;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.R;

/**
 * Click listener for the PIN keypad keys. {@code mode} picks the action:
 * 0 goes back, 1 enters digit 0, 2 clears the last entered digit and
 * 3 and up enter the digits 1 to 9.
 */
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Values 0 to 10 each have their own case; any other value, 11 or
     * a negative number alike, falls to the default branch and enters "9".
     */
    public final int mode;
    public final PasswordFragment owner;

    public KeypadClickListener(PasswordFragment owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int idx = mode;
        PasswordFragment host = owner;
        View target = view;
        switch (idx) {
            case 0:
                // closeTopFragment is called twice in a row on the same launcher before the
                // feedback runs, so keeping both calls keeps the number of closes one back tap
                // causes.
                LauncherUtils.closeTopFragment(host.launcher);
                LauncherUtils.closeTopFragment(host.launcher);
                PasswordFragment.vibrateIfEnabled(host);
                target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click));
                break;
            // Digit keys append first, then vibrate and animate; modes 3 to 10 follow the same
            // pattern for the digits 1 to 8.
            case 1: PasswordFragment.appendDigit(host, "0"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 2:
                // Unlike the digit keys, the feedback here comes before the text change.
                PasswordFragment.vibrateIfEnabled(host);
                target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click));
                // Only the first of pf, po, pc and pb, checked in that order, whose text doesn't
                // match "_" through DrawingUtils.textEqualsIgnoreCase is reset to "_", so one tap
                // clears one slot. If all four already show "_", the tap changes nothing but still
                // vibrates and animates.
                if (!DrawingUtils.textEqualsIgnoreCase(host.pf, "_")) host.pf.setText("_");
                else if (!DrawingUtils.textEqualsIgnoreCase(host.po, "_")) host.po.setText("_");
                else if (!DrawingUtils.textEqualsIgnoreCase(host.pc, "_")) host.pc.setText("_");
                else if (!DrawingUtils.textEqualsIgnoreCase(host.pb, "_")) host.pb.setText("_");
                break;
            case 3: PasswordFragment.appendDigit(host, "1"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 4: PasswordFragment.appendDigit(host, "2"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 5: PasswordFragment.appendDigit(host, "3"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 6: PasswordFragment.appendDigit(host, "4"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 7: PasswordFragment.appendDigit(host, "5"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 8: PasswordFragment.appendDigit(host, "6"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 9: PasswordFragment.appendDigit(host, "7"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            case 10: PasswordFragment.appendDigit(host, "8"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
            default: PasswordFragment.appendDigit(host, "9"); PasswordFragment.vibrateIfEnabled(host); target.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click)); break;
        }
    }
}
