/*
 * Routes the keyboard's confirm action on the rename field to the shared edit icon, so Done and a
 * tap on the tick both end in that icon's click handler.
 */
package app.grid;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

import utilities.LauncherUtils;

/**
 * The keyboard's Done on the folder title confirms the new name the same way as the tick icon,
 * whose RenameClickListener saves it.
 */
public final class RenameEditorActionListener implements TextView.OnEditorActionListener {
    public final Context context;
    public final List items;

    public RenameEditorActionListener(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME_NULL is what an Enter key reports; every other action returns false and keeps the
        // text view's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            if (LauncherUtils.editIcon != null) {
                LauncherUtils.editIcon.performClick();
            }
            return true;
        }
        return false;
    }
}
