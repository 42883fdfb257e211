/*
 * Consumes the keyboard's search action so that it performs nothing further, and lets every other
 * editor action take its default handling.
 */
package app.model;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener
{
    public final int kind;
    public final Object target;

    public EditorActionListener(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
    {
        switch (kind)
        {
            // Both branches return true only for IME_ACTION_SEARCH; false leaves the action to
            // TextView's normal handling.
            default:
            {
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }

            case 1:
            {
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        }
    }
}
