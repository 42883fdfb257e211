/*
 * Builds widget preview thumbnails off the main thread and caches them. doInBackground creates the
 * view for a key through LauncherUtils.createWidgetView and renders it with renderViewToBitmap.
 * onPostExecute stores the result in the ImageCache's LruCache and refreshes the adapter. The
 * public fields must be set before execute, since doInBackground reads cacheHolder, context,
 * activity, the thumbnail size and layoutKey without checks.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.ImageCache;

import utilities.LauncherUtils;

import app.wallpaper2.PatternViewBase;

public final class ViewThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public Activity activity;
    public RecyclerView.Adapter callback;
    public ImageCache cacheHolder;
    public Context context;
    public String layoutKey;
    public String currentKey;
    public int thumbHeight;
    public int thumbWidth;
    public Bitmap lastBitmap;

    /**
     * Measures and lays out the view at exactly width by height, then draws its drawing cache
     * through a dark grey rounded mask so only the rounded area keeps the view's pixels, and
     * finally strokes a 1 px white outline. The corner radius uses integer division: width 140
     * gives 10.
     */
    public static Bitmap renderViewToBitmap(int width, int height, PatternViewBase view) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Rect rect = new Rect(0, 0, width, height);

        RectF rectRF = new RectF(rect);
        float cornerRadius = (float) (width / 14);

        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectRF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same because the exact measure makes the
        // drawing cache width by height.
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        canvas.drawRoundRect(rectRF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public Bitmap doInBackground(String... layoutId) {
        currentKey = layoutId[0];
        Bitmap bitmap;
        width:
        {
            height:
            {
                int thumbH = thumbHeight;
                int thumbW = thumbWidth;
                // A new thumbnail is built only when the cache has none for the key. If one is
                // cached, or building throws, the result is lastBitmap, which is null unless this
                // task built one before, and onPostExecute then does nothing.
                if (cacheHolder.getCachedBitmap(currentKey) == null) {
                    BitmapFactory.Options config = new BitmapFactory.Options();
                    config.inJustDecodeBounds = true;
                    config.inSampleSize = 0;
                    try {
                        // The text before the first underscore must be an integer; it picks the
                        // view passed to createWidgetView, so key 12_a gives 12.
                        PatternViewBase createWidgetView = LauncherUtils.createWidgetView(Integer.parseInt(currentKey.split("_")[0]), context, thumbWidth, thumbHeight, layoutKey, activity, -1);
                        createWidgetView.setLayoutParams(new RelativeLayout.LayoutParams(thumbW, thumbH));
                        createWidgetView.setBackgroundColor(0);
                        Bitmap thumbnail = renderViewToBitmap(thumbW, thumbH, createWidgetView);
                        lastBitmap = thumbnail;
                        bitmap = thumbnail;
                        break height;
                    } catch (Exception e) {
                    }
                }
                bitmap = lastBitmap;
            }
            break width;
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            ImageCache cacheHolder = this.cacheHolder;
            String currentKey = this.currentKey;
            LruCache memoryCache = (LruCache) cacheHolder.memoryCache;
            // Stores only if absent, so an entry cached meanwhile is kept; the adapter is notified
            // either way once a bitmap exists so it can rebind.
            if (memoryCache != null && memoryCache.get(currentKey) == null) {
                ((LruCache) cacheHolder.memoryCache).put(currentKey, bitmap);
            }
            RecyclerView.Adapter iconLoadTask = this.callback;
            if (iconLoadTask != null) {
                iconLoadTask.notifyDataSetChanged();
            }
        }
    }
}
