/*
 * Shows apps grouped into sections, one row per section. Each row is a horizontal LinearLayout
 * holding a heading TextView and a nested RecyclerView. onCreateViewHolder builds that row and
 * gives the inner list a layout manager that matches layoutType. onBindViewHolder reads the
 * section map, sets the heading, and attaches a new AppListAdapter for that section's apps. The
 * context, activity, style and listener are all handed on to the inner adapter.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.color.DrawingUtils;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;
import app.util.AppSettings;
import app.util.IconSettings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public final List sections;
    public final int width;
    public final Typeface typeface;
    public final String layoutType;
    public final IconSettings style;
    public final String letter;
    public final AppSettings listener;

    /**
     * The packageNamePath argument is not stored.
     */
    public SectionAdapter(Context context, Activity activity, LinkedList sections, int width, String packageNamePath, Typeface typeface, String layoutType, IconSettings style, String letter, AppSettings listener) {
        this.context = context;
        this.activity = activity;
        this.sections = sections;
        this.width = width;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.letter = letter;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        SectionViewHolder holder = (SectionViewHolder) vh;
        int position2 = holder.getAdapterPosition();
        List list = this.sections;
        if (list == null || position2 < 0 || position2 >= list.size()) {
            return;
        }

        // Each section is a HashMap with "SECTION_LIST" holding the AppEntry list and
        // "SECTION_ALPHABET" holding the heading text. The list must be present, because the inner
        // adapter calls size() on it.
        HashMap section = (HashMap) this.sections.get(position2);
        List appList = (List) section.get("SECTION_LIST");
        String key = (String) section.get("SECTION_ALPHABET");

        holder.title.setText(key);
        holder.title.setTypeface(this.typeface);

        AppListAdapter adapter;
        // Only an exact "GRID_TYPE" selects grid cells. Any other value, including null, gives
        // "LIST_TYPE", because equals is called on the literal.
        if ("GRID_TYPE".equals(this.layoutType)) {
            adapter = new AppListAdapter(this.context, this.activity, appList, this.width, "GRID_TYPE", this.style, this.listener);
        } else {
            adapter = new AppListAdapter(this.context, this.activity, appList, this.width, "LIST_TYPE", this.style, this.listener);
        }
        // A new inner adapter is attached on every bind, which replaces whatever a recycled row
        // showed before.
        holder.list.setAdapter(adapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout group = new LinearLayout(this.context);
        // In these params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each row fills the width
        // and takes the height of its content.
        group.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        group.setOrientation(LinearLayout.HORIZONTAL);

        // Example: with a style width of 400, heightPercent 50 and widthPercent 60, the gap after
        // the title is 68, the title height is 200 and the title width is 120.
        int containerWidth = (this.style.width * 17) / 100;
        int totalWidth = this.style.width;
        int totalHeight = (totalWidth * this.style.heightPercent) / 100;
        int iconWidth = (totalHeight * this.style.widthPercent) / 100;

        TextView title = new TextView(this.context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(iconWidth, totalHeight);
        titleParams.setMargins(0, 0, containerWidth, 0);
        title.setLayoutParams(titleParams);
        title.setGravity(Gravity.CENTER);
        // The title's text colour is set from the letter field through DrawingUtils, with a
        // builder that starts with "#".
        DrawingUtils.setTextViewColor(new StringBuilder("#"), this.letter, title);
        title.setTypeface(this.typeface);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the heading is 25sp.
        title.setTextSize(2, 25.0f);

        group.addView(title);

        RecyclerView list = new RecyclerView(this.context, null);
        list.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        group.addView(list);

        if ("GRID_TYPE".equals(this.layoutType)) {
            // Grid rows pass 4 to the layout manager and list rows pass 1. This matches the
            // GRID_TYPE/LIST_TYPE choice made at bind time.
            LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            list.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(1);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            list.setLayoutManager(linearLayoutManager);
        }

        SectionViewHolder holder = new SectionViewHolder(group);
        // The children are looked up by index 0 and 1, which follows the order of the addView
        // calls above. Changing that order would break these casts.
        holder.title = (TextView) group.getChildAt(0);
        holder.list = (RecyclerView) group.getChildAt(1);
        return holder;
    }
}
