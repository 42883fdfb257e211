package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;

import java.util.List;

import app.cache.ImageCache;
import app.util.ViewThumbnailTask;
import util.LauncherUtils;

/**
 * Adapter of the wallpaper gallery grid: one tile per pattern id, with a rounded thumbnail of the
 * pattern in the theme colour and its name. Thumbnails render off the UI thread into the shared
 * ImageCache (key "id_colour"); a tile shows the loading icon until its thumbnail is there. A tap
 * opens the pattern's preview page (WallpaperPickerFragment).
 */
public final class SwipeStateRight extends RecyclerView.Adapter<SwipeStateRight.TileHolder> {
    public final Context context;
    public final FragmentActivity activity;
    public final List<Integer> wallpapers;
    public final int screenWidth;
    public final int screenHeight;
    public final String themeColor;
    public final String textColor;
    public final int textSize;
    public final Typeface typeface;
    public final int thumbWidth;
    public final int thumbHeight;
    public final int margin;

    public SwipeStateRight(Context context, FragmentActivity activity, List<Integer> wallpapers, int screenWidth,
                           int screenHeight, String themeColor, String textColor, int textSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
        // Three tiles a row: a thumbnail keeps the screen's proportions at 26 % of its size (281 x
        // 499 px on 1080 x 1920), with the rest of a column's third as margins.
        this.thumbWidth = screenWidth * 26 / 100;
        this.thumbHeight = screenHeight * 26 / 100;
        this.margin = (screenWidth / 3 - thumbWidth) / 2;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setLayoutParams(new RecyclerView.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(margin, margin, margin, margin);

        ImageView thumbnail = new ImageView(context);
        thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbWidth, thumbHeight));
        tile.addView(thumbnail);

        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setPadding(0, margin, 0, 0);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherUtils.styleTextView(label, 12, textSize, textColor, typeface, 0);
        tile.addView(label);
        return new TileHolder(this, tile, thumbnail, label);
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        int number = wallpapers.get(position);
        String key = number + "_" + themeColor;
        Bitmap bitmap = ImageCache.getInstance().getCachedBitmap(key);
        if (bitmap != null) {
            holder.thumbnail.setImageBitmap(bitmap);
        } else {
            holder.thumbnail.setImageResource(R.drawable.ic_loading);
            ViewThumbnailTask task = new ViewThumbnailTask();
            task.activity = activity;
            task.context = context;
            task.callback = this;
            task.cacheHolder = ImageCache.getInstance();
            task.layoutKey = themeColor;
            task.thumbWidth = thumbWidth;
            task.thumbHeight = thumbHeight;
            task.execute(key);
        }
        holder.label.setText(context.getResources().getString(R.string.wallpaper) + " " + number);
        holder.itemView.setTag(R.string.TAG_POSITION, number);
    }

    /**
     * One gallery tile; a tap opens the preview of the tile's pattern.
     */
    public static final class TileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SwipeStateRight adapter;
        public final ImageView thumbnail;
        public final TextView label;

        public TileHolder(SwipeStateRight adapter, View tile, ImageView thumbnail, TextView label) {
            super(tile);
            this.adapter = adapter;
            this.thumbnail = thumbnail;
            this.label = label;
            tile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Integer number = (Integer) view.getTag(R.string.TAG_POSITION);
            if (number == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putString("heading", adapter.context.getResources().getString(R.string.wallpaper));
            args.putInt("wallpaperNumber", number);
            args.putString("isWallpaperLocked", "NO");
            WallpaperPickerFragment fragment = new WallpaperPickerFragment();
            fragment.setArguments(args);
            LauncherUtils.showFragment(adapter.activity, fragment);
        }
    }
}
