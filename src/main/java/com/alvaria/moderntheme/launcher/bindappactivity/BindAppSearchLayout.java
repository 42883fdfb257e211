/*
 * Lets a search screen close on Back before the input method can use the key. A static activity
 * set through setSearchActivity is shared by all instances, and Back is taken over only while it
 * is non-null.
 */
package com.alvaria.moderntheme.launcher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BindAppSearchLayout extends RelativeLayout {
    public static Activity searchActivity;

    public BindAppSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent evt) {
        Log.d("SearchLayout", "dispatchKeyEventPreIme(" + evt + ")");
        // An activity must have been set, or every key, Back included, gets default handling.
        if (searchActivity != null) {
            if (evt.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    // The DOWN is consumed so the matching UP arrives tracked; only a tracked,
                    // uncanceled UP calls onBackPressed.
                    if (evt.getAction() == KeyEvent.ACTION_DOWN
                            && evt.getRepeatCount() == 0) {
                        state.startTracking(evt, this);
                        return true;
                    } else if (evt.getAction() == KeyEvent.ACTION_UP
                            && !evt.isCanceled() && state.isTracking(evt)) {
                        searchActivity.onBackPressed();
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEventPreIme(evt);
    }
}
