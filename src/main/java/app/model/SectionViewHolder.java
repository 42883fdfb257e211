package app.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h1.h1_2;

/**
 * SectionAdapter fills in these fields after construction, so they are null until then.
 */
public final class SectionViewHolder extends h1_2 {
    public TextView title;
    public RecyclerView list;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
