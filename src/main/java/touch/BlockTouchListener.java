/*
 * Returns true for every event, so the view's own touch handling never runs. Only mode 1 does
 * extra work, and only when the finger lifts.
 */
package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps touches from a read-only field. Mode 1 (the folder title) turns a tap into editing: the
 * field becomes focusable, takes the focus and opens the keyboard. Every touch is consumed.
 */
public final class BlockTouchListener implements View.OnTouchListener {
    public final int mode;

    public BlockTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Because this acts on ACTION_UP rather than DOWN, a drag that starts on the field also
        // ends in editing.
        if (mode == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Focus is taken first because showSoftInput only serves the view that has focus.
            view.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without an input method service, the field is focused but no keyboard opens.
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }
}
