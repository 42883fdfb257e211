package app.grid;

import android.graphics.Rect;
import android.view.View;

import app.recycler.ItemDecoration;

/**
 * Sets only the left and bottom offsets to spacing. Top and right keep whatever values the rect
 * arrives with.
 */
public final class SpacingItemDecoration extends ItemDecoration {
    public int spacing;

    @Override
    public final void applyOffsets(final Rect rect, final View view) {
        rect.bottom = this.spacing;
        rect.left = this.spacing;
    }

}
