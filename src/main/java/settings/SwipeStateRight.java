/*
 * Holds only a title reference for a section header row. The constructor leaves title null, so the
 * code that creates the holder must assign it before the holder is bound.
 */
package settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a section header row of the settings list; title is the row's only child.
 */
public final class SwipeStateRight extends RecyclerView.ViewHolder {
    public TextView title;

    public SwipeStateRight(View view) {
        super(view);
    }
}
