/*
 * Toggles the lock on the hidden-apps screen when the attached view is tapped. If the lock
 * preference is set, it is cleared, a toast confirms it, and the overlay is hidden. Otherwise, a
 * device with a secure keyguard gets the system credential prompt, while a device without one is
 * shown a white panel inside HiddenAppsFragment.overlayView. That panel explains that no screen
 * lock is set and offers continue and cancel buttons. All sizes are derived from the screen width
 * passed to the constructor.
 */
package app.hideapp;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.R;

import app.dialog.DialogActionListener;
import app.handlers.HiddenAppsFragment;
import app.util.AppSettings;
import util.LauncherUtils;

public final class HiddenAppLockListener implements View.OnClickListener {

    public final Activity activity;
    public final Context context;
    public final AppSettings prefs;
    /**
     * Screen width in pixels; every panel size, padding and offset below is a fraction of it.
     */
    public final int screenWidth;
    public final Typeface typeface;

    public HiddenAppLockListener(int screenWidth, FragmentActivity activity, Context context, Typeface typeface, AppSettings prefs) {
        this.prefs = prefs;
        this.context = context;
        this.activity=activity;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {

        // True means the lock is currently on, so this tap turns it off.
        if (this.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
            this.prefs.setBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
            Toast.makeText(context, this.context.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
            if(HiddenAppsFragment.overlayView!=null) {
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
            }
        } else {
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            // With no KeyguardManager the tap does nothing at all.
            if (keyguardManager !=null) {
                if (keyguardManager.isKeyguardSecure()) {
                    Intent passwordIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                    HideAppGridAdapter overlay = HiddenAppsFragment.gridAdapter;
                    // The activity receives the credential result under request code 241; the lock
                    // preference is not set here.
                    this.activity.startActivityForResult(passwordIntent, 241);

                    if(HiddenAppsFragment.overlayView!=null) {
                        HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                    }
                } else {
                    // Clears whatever the overlay held before so that only the new panel is shown.
                    HiddenAppsFragment.overlayView.removeAllViews();
                    ViewGroup contentView = HiddenAppsFragment.overlayView;

                    Typeface typeface = this.typeface;
                    // For a 1080-pixel screen the panel is 864 wide, and pad starts at 1080/60 =
                    // 18, later 1080/50 = 21.
                    int win_w = this.screenWidth * 80 / 100;
                    int win_h = this.screenWidth * 60 / 100;
                    int pad = this.screenWidth / 60;
                    int textColor = prefs.getFontSize();
                    Context context = this.context;
                    LinearLayout ll = new LinearLayout(context);
                    // Height -2 is WRAP_CONTENT, so the panel grows with its text and buttons.
                    RelativeLayout.LayoutParams llParam = new RelativeLayout.LayoutParams(win_w, -2);
                    ll.setLayoutParams(llParam);
                    // The rule is added to the same params object already set on the view, so it
                    // still applies at layout and centres the panel.
                    llParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setBackgroundColor(Color.WHITE);

                    pad = this.screenWidth / 50;

                    TextView textview = new TextView(context);
                    textview.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textview.setText(context.getResources().getString(R.string.noPassSet));
                    textview.setGravity(Gravity.CENTER);
                    // Adds 10dp of extra line spacing, converted to pixels, with a 1.2 multiplier.
                    textview.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), (float) 1.2);
                    LauncherUtils.styleTextView(textview, 16, textColor, "000000", typeface, 0);
                    pad = this.screenWidth / 50;
                    // The title gets three times the side padding on top: 63 pixels at width 1080.
                    textview.setPadding(pad, pad * 3, pad, pad);
                    ll.addView(textview);
                    textview.setMaxLines(3);

                    TextView message = new TextView(context);
                    message.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    message.setText(context.getResources().getString(R.string.set_phone_lock));
                    message.setGravity(Gravity.CENTER);
                    message.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), (float) 0.8);
                    LauncherUtils.styleTextView(message, 14, textColor, "000000", typeface, 0);
                    pad = this.screenWidth / 50;
                    message.setPadding(pad, pad * 2, pad, pad);
                    ll.addView(message);
                    message.setMaxLines(3);

                    LinearLayout btnLL = new LinearLayout(context);
                    btnLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ll.addView(btnLL);
                    pad = this.screenWidth / 60;
                    // With pad reset to width/60 (18 at 1080), the button row gets 72 pixels above
                    // it and 54 below.
                    btnLL.setPadding(0,pad*4,0,pad*3);
                    btnLL.setOrientation(LinearLayout.HORIZONTAL);
                    btnLL.setGravity(Gravity.CENTER);

                    TextView close = new TextView(context);
                    // Each button is a quarter of the screen wide: 270 pixels at width 1080.
                    close.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth * 25 / 100, -2));
                    close.setText(context.getResources().getString(R.string.continu));
                    close.setGravity(Gravity.CENTER_HORIZONTAL);
                    LauncherUtils.styleTextView(close, 14, textColor, "000000", typeface, 0);
                    pad = this.screenWidth / 50;
                    close.setPadding(pad, pad, pad, pad);
                    btnLL.addView(close);
                    // Continue shifts left by 5% of the width and cancel shifts right by the same
                    // amount, moving the two buttons apart.
                    close.setX(-this.screenWidth * 5 / 100.0F);
                    // Continue is handled by DialogActionListener with action code 2; no listener
                    // is attached to cancel.
                    close.setOnClickListener(new DialogActionListener(this.context,this.activity,2));

                    pad = this.screenWidth / 60;
                    // The outline stroke is pad/6, so 18/6 = 3 pixels at width 1080.
                    LauncherUtils.setRoundedOutline(close, "000000", pad/6,8);

                    TextView cancel = new TextView(context);
                    cancel.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth * 25 / 100, -2));
                    cancel.setText(context.getResources().getString(R.string.cancel));
                    cancel.setGravity(Gravity.CENTER);
                    cancel.setX((this.screenWidth * 5 / 100));
                    LauncherUtils.styleTextView(cancel, 14, textColor, "000000", typeface, 0);
                    pad = this.screenWidth / 50;
                    cancel.setPadding(pad, pad, pad, pad);

                    btnLL.addView(cancel);
                    pad = this.screenWidth / 60;
                    LauncherUtils.setRoundedOutline(cancel, "000000", pad/6,8);
                    // The panel is attached only after all its children are built, so it appears
                    // complete.
                    contentView.addView(ll);
                }
            }
        }
    }
}
