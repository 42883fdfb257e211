/*
 * Handles taps on a CarrierBarView. ACTION_DOWN stores the touch point in the owner and clears its
 * longPressed and moved flags. On ACTION_UP, if LauncherUtils.isTapWithinThreshold accepts the
 * gesture, the stored point is tested against the four icon zones and then the carrier-name zone.
 * The first zone that matches opens its settings screen and the method returns. A left swipe and
 * refresh set the owner flags that this tap check reads.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.moderntheme.launcher.Launcher;

import app.curve.ViewHelper;
import app.util.GestureTouchListener;
import util.LauncherUtils;

public final class ToggleTouchListener extends GestureTouchListener {
    private final Context context;
    private final CarrierBarView owner;
    /**
     * The owner's height. It is the exclusive upper y bound of every hit zone, and the lower bound
     * 0 is exclusive too.
     */
    private final float limit;

    public ToggleTouchListener(final CarrierBarView owner, final Context context, final float limit, final Context ctx) {
        super(context);
        this.owner = owner;
        this.context = ctx;
        this.limit = limit;
    }

    @Override
    public void refresh() {
        // Sets moved, which the following ACTION_UP passes to the tap check.
        owner.moved = true;
        Handler h = Launcher.mainHandler;
    }

    @Override
    public void onPreTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchX = event.getX();
                owner.touchY = event.getY();
                owner.longPressed = false;
                owner.moved = false;
                break;
            case MotionEvent.ACTION_UP:
                float touchX = event.getX();
                float touchY = event.getY();

                if (LauncherUtils.isTapWithinThreshold(owner.touchX, touchX, owner.touchY, touchY,owner.longPressed,owner.moved)) {
                    // Each icon zone starts at the icon's left edge, which is its centre minus
                    // iconSize, using the same centre formula as CarrierBarView.onDraw. With unit
                    // 10, spacing 150 and iconSize 24, the Wi-Fi zone starts after x = 416. The
                    // position tested is the one recorded at ACTION_DOWN.
                    if (owner.touchX > owner.unit * 14 + owner.spacing * 2 - owner.iconSize && owner.touchX < ViewHelper.linearSum(owner.unit, 14, owner.spacing * 2, owner.iconSize)) {
                        if ( owner.touchY > 0 && owner.touchY < limit) {
                            LauncherUtils.openWifiSettings(context);
                            return;
                        }
                    }

                    if (owner.touchX > owner.unit * 18 + owner.spacing * 2 - owner.iconSize && owner.touchX < ViewHelper.linearSum(owner.unit, 18, owner.spacing * 2, owner.iconSize)) {
                        if (owner.touchY > 0 && owner.touchY < limit) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }

                    if (owner.touchX > owner.unit * 22 + owner.spacing * 2 - owner.iconSize && owner.touchX < ViewHelper.linearSum(owner.unit, 22, owner.spacing * 2, owner.iconSize)) {
                        if (owner.touchY > 0 && owner.touchY < limit) {
                            LauncherUtils.openMobileNetworkSettings(context);
                            return;
                        }
                    }

                    if (owner.touchX > owner.unit * 26 + owner.spacing * 2 - owner.iconSize && owner.touchX < ViewHelper.linearSum(owner.unit, 26, owner.spacing * 2, owner.iconSize)) {
                        if (owner.touchY > 0 && owner.touchY < limit) {
                           LauncherUtils.openAirplaneSettings(context);

                            return;
                        }
                    }

                    // The span left of spacing*2 is where CarrierBarView draws the carrier name.
                    if (owner.touchX > 0 && owner.touchX < owner.spacing * 2) {
                        if (owner.touchY > 0 && owner.touchY < limit) {
                            try {
                                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a
                                // non-Activity context. resolveActivity stops an intent with no
                                // handler from being started, and any exception is swallowed, so
                                // the tap then does nothing.
                                Intent networkSettingsIntent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                                networkSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                if (context.getPackageManager().resolveActivity(networkSettingsIntent, 0) != null) {
                                    context.startActivity(networkSettingsIntent);
                                }
                            } catch (Exception ignored) {
                            }
                            return;
                        }
                    }
                }
                break;
            default: break;
        }
    }

    @Override
    public void onSwipeLeft(){
        // Marks the gesture as a long press for the next ACTION_UP's tap check, then calls
        // Launcher.showDim().
        owner.longPressed = true;
        Launcher.showDim();
    }
}
