/*
 * Gives every RecyclerView item a gap of spacing pixels on its left and bottom; top and right stay
 * 0.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        rect.bottom = this.spacing;
        rect.left = this.spacing;
    }

}
