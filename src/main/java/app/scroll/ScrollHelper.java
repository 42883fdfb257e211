/*
 * Hides the soft keyboard as soon as the user starts dragging a list, using the list's own window
 * token.
 */
package app.scroll;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the app lists: the drawer's (kind 1, owner AllAppsPanel) and the full-screen
 * app picker's (kind 2, owner AllAppsFragment). When the user starts dragging a list, the search
 * keyboard goes away so it no longer covers the apps.
 */
public final class ScrollHelper extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public ScrollHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the change into dragging acts, not flinging or settling, so a scroll started by
        // code leaves the keyboard up.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager inputMethodManager = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the call is guarded; flags 0 hides the keyboard
            // however it was shown.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
            }
        }
    }
}
