/*
 * With mode 0, a click closes the shared overlay layout: it tints the background dark, hides the
 * overlay, removes the dialog views inside it and hides the keyboard for the weather page
 * activity. Any other mode ignores clicks.
 */
package app.settings;

import android.graphics.Color;
import android.view.View;

import app.util.LauncherState;
import util.LauncherUtils;

public final class CloseClickListener
        implements View.OnClickListener {

    public final int mode;

    public CloseClickListener(int mode) {
        this.mode = mode;
    }

    public void onClick(View view) {
        switch (mode) {
            case 0:
                LauncherState.homeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                LauncherState.homeLayout.setVisibility(View.GONE);
                // Emptying the overlay here means the next dialog built into it starts with no
                // leftover children.
                LauncherState.homeLayout.removeAllViews();
                LauncherUtils.hideKeyboard(WeatherPage.activity);
                break;
            default:
                break;
        }
    }
}
