/*
 * Feeds a RecyclerView of theme entries, one row per ThemeItem in the shared list.
 * onCreateViewHolder builds each row in code as a vertical LinearLayout holding thumbnail, caption
 * and lock badge in that order, and ThemeViewHolder depends on that order when it takes the
 * children by index. onBindViewHolder fills a row from the list: it shows a cached bitmap or
 * starts a ThumbnailTask, sets the lock badge and caption, and stores the theme number, category
 * and lock flag as view tags that the holder reads on click. All sizes derive from the width and
 * height passed to the constructor.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;

import app.util.AppSettings;
import util.LauncherUtils;
import app.theme.views.ViewFactory;
import app.theme.pages.ThemeItem;
import app.cache.ImageCache;

public final class ThemeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final Activity activity;
    public final ArrayList<ThemeItem> themes;
    public final int width, height, padding;
    public final ViewFactory pool;
    public final Typeface typeface;
    public final AppSettings settings;
    public final String textColorHex, lockColorHex;
    public final int textColor;
    /**
     * Not final: onBindViewHolder fetches the singleton again if this is ever null.
     */
    public ImageCache imageCache;

    public ThemeAdapter(final Context context, final FragmentActivity activity,
                        final ArrayList<ThemeItem> themes, final int w, final int h,
                        int textColor, Typeface typeface,
                        final String textColorHex,
                        final String lockColorHex,
                        AppSettings settings) {

        this.context = context;
        this.activity = activity;
        this.themes = themes;
        this.width = w;
        this.height = h;
        // Base spacing unit of one sixtieth of the width; e.g. w = 1080 gives 18 px, from which
        // margins, caption padding and the lock badge size are scaled.
        this.padding = w / 60;
        this.pool = new ViewFactory(5);
        this.textColor = textColor;
        this.typeface = typeface;
        this.textColorHex = textColorHex;
        this.lockColorHex = lockColorHex;
        this.imageCache = ImageCache.getInstance();

        this.settings = settings;
        final Launcher launcher = (Launcher) activity;
    }

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        String k;

        final ThemeViewHolder holder = (ThemeViewHolder) h;

        // The cache key is the theme number plus a fixed "_null" suffix, e.g. theme 7 gives
        // "7_null"; the same key is handed to ThumbnailTask below.
        k = this.themes.get(position).number + "_null";

        if(this.imageCache == null) {
            this.imageCache = ImageCache.getInstance();
        }

        Bitmap bitmap = this.imageCache.getBitmap(k);

        if (bitmap != null) {

            holder.icon.setImageBitmap(bitmap);

        } else {

            // Rows are recycled, so the placeholder has to replace whatever bitmap an earlier
            // theme left in this ImageView before the task starts.
            holder.icon.setImageResource(R.drawable.ic_loading);

            ThumbnailTask task = new ThumbnailTask();
            task.themeCategory = null;
            task.listener = this;
            task.cache = ImageCache.getInstance();
            task.width = this.width;
            task.height = this.height;
            task.context = this.context;
            task.activity = this.activity;
            task.themeLoader = this.pool;
            task.settings = this.settings;
            task.execute(k);

        }

        // Only the exact string "YES" counts as locked; null or any other value hides the badge.
        // INVISIBLE, unlike GONE, keeps the badge's space, so locked and unlocked rows lay out
        // alike.
        if("YES".equals(this.themes.get(position).locked)) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.INVISIBLE);
        }

        String label = this.context.getResources().getString(R.string.themes) + " " + this.themes.get(position).number;
        holder.label.setText(label);

        // These tags are what ThemeViewHolder.onClick reads back from the clicked item view; the
        // category tag is always null here.
        Integer j = this.themes.get(position).number;
        View view = holder.itemView;
        view.setTag(R.string.TAG_THEME_NUMBER,j);

        view.setTag(R.string.TAG_THEME_CATEGORY, null);

        k = this.themes.get(position).locked;
        view.setTag(R.string.TAG_THEME_LOCKED, k);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LinearLayout.LayoutParams params;

        int themeLockImageSize;

        final LinearLayout view = new LinearLayout(this.context);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A bottom margin and bottom padding of one unit each separate rows vertically.
        params.setMargins(0, 0, 0, padding);
        view.setLayoutParams(params);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding, 0, padding, padding);
        view.setGravity(Gravity.LEFT);

        final ImageView icon = new ImageView(this.context);
        // The thumbnail takes 40% of each dimension, e.g. 1080 by 1920 gives 432 by 768 px.
        icon.setLayoutParams(new RelativeLayout.LayoutParams(this.width * 40 / 100, this.height * 40 / 100));
        view.addView(icon);

        final TextView label = new TextView(this.context);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The caption gets half a unit of side padding and a full unit above it, e.g. 9 and 18 px
        // when padding is 18.
        int labelSize = padding/2;
        label.setPadding(labelSize, padding, labelSize, 0);
        label.setGravity(Gravity.LEFT);
        LauncherUtils.styleTextView(label, 12, textColor, textColorHex, typeface, 0);
        view.addView(label);

        final ImageView lockIcon = new ImageView(this.context);
        // The lock badge is three units square, e.g. 54 px for padding 18; Color.parseColor throws
        // IllegalArgumentException if the tint hex string is malformed.
        themeLockImageSize = padding*3;
        lockIcon.setLayoutParams(new RelativeLayout.LayoutParams(themeLockImageSize, themeLockImageSize));
        lockIcon.setImageResource(R.drawable.ic_lock);
        lockIcon.setColorFilter(Color.parseColor("#" + lockColorHex));
        view.addView(lockIcon);

        // Children were added as icon, label, lock, and the holder takes them as indexes 0, 1 and
        // 2.
        return new ThemeViewHolder(this, view);
    }

}
