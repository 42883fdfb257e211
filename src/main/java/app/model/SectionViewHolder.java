/*
 * Plain holder for one section row. SectionAdapter sets title and list right after constructing
 * it, and until then both are null.
 */
package app.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView list;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
