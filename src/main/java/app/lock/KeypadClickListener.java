/*
 * Turns a keypad press into an effect on a PasswordFragment, chosen by the integer action code
 * fixed at construction. Digit codes append one digit through PasswordFragment.appendDigit. Code 3
 * clears the last filled slot among the owner's four digit views. Codes 1, 4 and 5 close the top
 * fragment of the owner's launcher. Most branches also vibrate through PasswordFragment.vibrate3
 * and play the image_click animation on the pressed view; the animation reads owner.context, so
 * the owner's context must be set before a press arrives.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.color.DrawingUtils;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.R;

/**
 * One instance serves one key, so a keypad needs one listener per button, each given the same
 * owner.
 */
public final class KeypadClickListener implements View.OnClickListener {

   /**
    * Action codes do not follow digit order: codes 6 to 12 give digits 1 to 7, code 0 gives 9, and
    * code 2 gives 0. Every code not listed, including negatives, falls to default and gives 8.
    */
   public final int action;
    public final PasswordFragment owner;

    public KeypadClickListener(final PasswordFragment owner, final int action){
        this.action = action;
         this.owner = owner;
    }

    @Override
    public final void onClick(final View view){
        // Each case ends with its own return, so no branch falls through into the next.
        switch(action){
            case 0:{
                PasswordFragment.appendDigit(owner, "9");

                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }

            // Closes the top fragment like codes 4 and 5, but also vibrates and animates the
            // pressed view.
            case 1:{
                LauncherUtils.closeTopFragment(owner.launcher);
                PasswordFragment.vibrate3(owner);
                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }

            case 2:{
                PasswordFragment.appendDigit(owner, "0");

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                PasswordFragment.vibrate3(owner);
                return;
            }
            // Backspace. "_" marks an empty slot, so the chain scans from the fourth slot back to
            // the first and resets only the last non-empty one. With slots 3, 5, _, _ the fourth
            // and third hold "_", so the second becomes "_". If all four already hold "_", no text
            // changes, but the animation and vibration above still run.
            case 3:{
                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                PasswordFragment.vibrate3(owner);
                if (!DrawingUtils.textEqualsIgnoreCase(owner.fourthDigitView, "_")) {
                    owner.fourthDigitView.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(owner.thirdDigitView, "_")) {
                    owner.thirdDigitView.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(owner.secondDigitView, "_")) {
                    owner.secondDigitView.setText("_");
                } else if (!DrawingUtils.textEqualsIgnoreCase(owner.firstDigitView, "_")) {
                    owner.firstDigitView.setText("_");
                }
                return;
            }
            // Codes 4 and 5 behave the same: a close with no vibration or animation.
            case 4:{
                LauncherUtils.closeTopFragment(owner.launcher);
                return;
            }
            case 5:{
                LauncherUtils.closeTopFragment(owner.launcher);
                return;
            }
            case 6:{
                PasswordFragment.appendDigit(owner, "1");

                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 7:{
                PasswordFragment.appendDigit(owner, "2");
                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 8:{
                PasswordFragment.appendDigit(owner, "3");

                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 9:{
                PasswordFragment.appendDigit(owner, "4");

                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 10:{
                PasswordFragment.appendDigit(owner, "5");

                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 11:{
                PasswordFragment.appendDigit(owner, "6");
                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            case 12:{
                PasswordFragment.appendDigit(owner, "7");
                PasswordFragment.vibrate3(owner);

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
            // This branch appends "8" and animates the view but does not call vibrate3.
            default:{
                PasswordFragment.appendDigit(owner, "8");

                Animation myAnim = AnimationUtils.loadAnimation(owner.context, R.anim.image_click);
                view.startAnimation(myAnim);
                return;
            }
        }
    }
}
