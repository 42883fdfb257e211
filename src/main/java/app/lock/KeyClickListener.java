/*
 * Turns taps on the PIN pad built by PasswordLockFragment into actions on that fragment. Each
 * instance is bound to one fragment and one integer code fixed at construction, and onClick
 * switches on that code. Digit codes call appendDigit, then vibrate2 and the shared click
 * animation on the tapped view; one code closes the top fragment, one clears the last filled PIN
 * box, and one opens the reset screen. All entry state lives in the fragment, so the listener
 * holds nothing that changes after construction.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import util.LauncherUtils;

public final class KeyClickListener implements View.OnClickListener {

    /**
     * Code chosen by the fragment when it wires each key; it is not the digit itself. Keys "1" to
     * "7" use codes 5 to 11, "9" uses 0 and "0" uses 2, and any unlisted value, such as the 12
     * given to the "8" key, falls to default.
     */
    public final int action;
    public final PasswordLockFragment fragment;

    public KeyClickListener(final PasswordLockFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        switch (action) {

            // Code 0 is the "9" key; appendDigit runs first, so a fourth digit is checked against
            // the stored password before the vibration and animation play.
            case 0:
                PasswordLockFragment.appendDigit(fragment, "9");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animationb = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animationb);
                break;

            // Code 1 is the back key: it leaves the lock screen without checking anything, then
            // gives the same feedback as a digit key.
            case 1:
                LauncherUtils.closeTopFragment(fragment.launcher);
                PasswordLockFragment.vibrate2(fragment);
                final Animation animationa = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animationa);
                break;

            // Code 2 enters "0"; here the animation starts before the vibration, unlike the other
            // digit keys.
            case 2:
                PasswordLockFragment.appendDigit(fragment, "0");
                final Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation);
                PasswordLockFragment.vibrate2(fragment);
                break;

            // Code 3 clears one digit, scanning from pinBox4 back to pinBox1 and resetting only
            // the rightmost box not showing "_". Only the box text changes: the matching typed
            // field keeps its old digit until appendDigit writes the next one into that slot. With
            // all boxes empty nothing changes. Example: with "*", "*", "_", "_" the scan passes
            // boxes 4 and 3 and clears box 2.
            case 3:
                final Animation animationc = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animationc);
                PasswordLockFragment.vibrate2(fragment);
                if (!DrawingUtils.textEqualsIgnoreCase(fragment.pinBox4, "_")) {
                    fragment.pinBox4.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(fragment.pinBox3, "_")) {
                    fragment.pinBox3.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(fragment.pinBox2, "_")) {
                    fragment.pinBox2.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(fragment.pinBox1, "_")) {
                    fragment.pinBox1.setText("_");
                }
                break;

            // Code 4 is the forgot-password link: it stores true under the password-changed
            // preference before showing the reset screen, with no vibration or animation.
            case 4:
                fragment.settings.putBoolean(R.string.pref_key__is_password_changed, true);
                LauncherUtils.showFragment(fragment.context, new PasswordResetFragment());
                break;

            case 5:
                PasswordLockFragment.appendDigit(fragment, "1");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation1 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation1);
                break;

            case 6:
                PasswordLockFragment.appendDigit(fragment, "2");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation2 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation2);
                break;

            case 7:
                PasswordLockFragment.appendDigit(fragment, "3");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation3 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation3);
                break;

            case 8:
                PasswordLockFragment.appendDigit(fragment, "4");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation4 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation4);
                break;

            case 9:
                PasswordLockFragment.appendDigit(fragment, "5");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation5 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation5);
                break;

            case 10:
                PasswordLockFragment.appendDigit(fragment, "6");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation6 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation6);
                break;

            case 11:
                PasswordLockFragment.appendDigit(fragment, "7");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation7 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation7);
                break;
            // Reached by code 12, the "8" key, and by any other code not listed above.
            default:
                PasswordLockFragment.appendDigit(fragment, "8");
                PasswordLockFragment.vibrate2(fragment);
                final Animation animation8 = AnimationUtils.loadAnimation(fragment.context, R.anim.image_click);
                v.startAnimation(animation8);

        }

    }
}
