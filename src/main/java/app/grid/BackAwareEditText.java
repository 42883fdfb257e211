/*
 * Looks at key events before the input method handles them.
 */
package app.grid;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The folder title field. Back while it is being edited ends the editing (the field loses focus)
 * instead of closing the folder behind the keyboard.
 */
public final class BackAwareEditText extends EditText {

    public BackAwareEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers this, so focus is cleared once per press. The event still goes
        // on to super, so the keyboard's own back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
