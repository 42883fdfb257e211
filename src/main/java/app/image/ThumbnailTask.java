/*
 * Renders a theme preview thumbnail off the main thread and puts it in an in-memory cache. The key
 * starts with a numeric theme id before the first underscore. On a cache miss, doInBackground
 * creates the theme presenter, derives pixel sizes from width and fills a PanelState for it. It
 * then reloads icon-pack prefs, lets the theme decorate a layout and rasterises that layout with
 * renderToBitmap. onPostExecute stores a non-null bitmap under the key and refreshes the adapter.
 * The width, height, context, activity, settings and cache fields must be set before execute.
 */
package app.image;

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
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.views.ViewFactory;
import app.util.AppSettings;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import app.shape.AppPrefs;
import app.cache.ImageCache;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public ViewFactory themeLoader;
    // Not read: the theme's category is part of the key ("number_category").
    public String themeCategory;
    public Context context;
    public AppSettings settings;
    public Bitmap result;
    public Activity activity;
    public ImageCache cache;
    public RecyclerView.Adapter listener;
    public String key;
    public Bitmap rounded;
    public int width;
    public int height;

    /**
     * Draws the laid-out view into a rounded-corner bitmap of w by h and returns a copy scaled to
     * 40%. For example, w=1080 and h=1920 give a corner radius of 54 and a 432 by 768 result. The
     * full-size bitmap stays in rounded until the next call recycles it.
     */
    public final Bitmap renderToBitmap(int w, int h, RelativeLayout view) {
        // Frees the previous full-size render before a new one is allocated.
        if (this.rounded != null) {
            this.rounded.recycle();
            this.rounded = null;
        }
        System.gc();
        // ARGB_4444 uses half the bytes per pixel of ARGB_8888.
        this.rounded = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(this.rounded);

        // The view must be measured and laid out at exactly w by h before its drawing cache can
        // supply pixels of that size.
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, h);
        RectF rectF = new RectF(rect);
        // This is integer division, so any w below 20 gives square corners.
        float roundPx = (float)(w / 20);
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // This opaque rounded rect acts as a mask: under SRC_IN, the view's pixels survive only
        // where it was drawn, which clips the corners.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
        // A 5 px white stroke then outlines the same rounded shape.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The sizes use integer arithmetic, so w=1080 becomes 432 and odd remainders are dropped.
        return Bitmap.createScaledBitmap(this.rounded, w*40/100, h*40/100, true);
    }

    @Override
    public final Bitmap doInBackground(String[] params) {
        // The key serves both as the cache key and as the source of the theme id.
        this.key = params[0];
        Bitmap bitmap = this.result;
        Object cachedBitmap = this.cache.getBitmap(this.key);
        if (cachedBitmap == null) {
            AppSettings settings = this.settings;
            int height = this.height;
            int width = this.width;
            Context context = this.context;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                // For the key "12_dark", pathParts[0] is "12" and themeId is 12. A non-numeric
                // prefix throws, and the catch below handles it.
                String[] pathParts = this.key.split("_");
                // All layout sizes are derived from unit = width/60 in whole pixels; for example,
                // width 1080 gives 18.
                int unit = width / 60;
                
                int themeId = Integer.parseInt(pathParts[0]);
                Activity activity = this.activity;
                LauncherThemeBase theme = ViewFactory.createPresenter(themeId, activity, context, settings);
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), theme.fontName);
                
                // For width 1080, dockHeight is 216 + 144 = 360.
                int dockHeight = (width/5) + (unit * 8);
                // Theme values act as percentages. A columnGap of 10 at width 1080 gives 108, and
                // an iconScale of 50 on that gives an icon size of 54.
                int scaledPadding = width * theme.columnGap / 100;
                int scaledIconPadding = width * theme.padding / 100;
                int scaledIconSize_theme = scaledPadding * theme.iconScale / 100;
                int scaledTextSize = scaledPadding * theme.labelScale / 100;
                int scaledLabelPadding = scaledIconSize_theme * theme.rowGap / 100;
                int appListSpacing = scaledIconSize_theme * theme.colorIndex / 100;
                int folderSpacing = scaledIconSize_theme * theme.animDuration / 100;

                // iconPadding receives the full height and labelHeight receives the unit. This
                // state goes to applyState before decorate builds the view.
                PanelState launcherState = new PanelState();
                launcherState.screenWidth = width;
                launcherState.iconPadding = height;
                launcherState.labelHeight = unit;
                launcherState.iconSize = scaledIconSize_theme;
                launcherState.pageIndex = theme.tintAlpha;
                launcherState.pageName = theme.backgroundPath;
                launcherState.folderName = theme.iconFont;
                launcherState.textColor = theme.spacing;
                launcherState.pageTitle = theme.themeName;
                launcherState.dockSize = theme.iconWidth;
                launcherState.columnCount = theme.iconHeight;
                launcherState.typeface = typeface;
                launcherState.isDragging = true;
                launcherState.gridSize = dockHeight;
                
                theme.applyState(launcherState);
                
                // loaded is cleared and the theme's icon pack name stored before load runs for
                // this thumbnail.
                AppPrefs.loaded = false;
                settings.setIconPackName(theme.iconPack);
                AppPrefs.load(context);

                // Only dock-type themes get a container: a bottom-aligned layout of dockHeight
                // holding an arrow_down image rotated 180 degrees. Other themes decorate from
                // null.
                if (theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) {
                    RelativeLayout container = new RelativeLayout(context);
                    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dockHeight);
                    container.setLayoutParams(containerParams);
                    containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    
                    ImageView arrowHandle = new ImageView(context);
                    // The handle is 2 units square with a 3-unit top margin, which is 36 px and 54
                    // px at width 1080.
                    RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(unit * 2, unit * 2);
                    arrowParams.setMargins(0, unit * 3, 0, 0);
                    arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    arrowHandle.setLayoutParams(arrowParams);
                    arrowHandle.setImageResource(R.drawable.arrow_down);
                    arrowHandle.setRotation(180f);
                    container.addView(arrowHandle);
                    
                    bitmap = renderToBitmap(width, height, theme.decorate(container));
                } else {
                    bitmap = renderToBitmap(width, height, theme.decorate(null));
                }
                this.result = bitmap;
            } catch (Exception e) {
                Log.e("getImage", e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Runs on the main thread. A null bitmap leaves the cache and adapter untouched. An existing
     * cache entry for the key is never replaced.
     */
    @Override
    public final void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if (result != null) {
            LruCache memoryCache = (LruCache) cache.memoryCache;
            if (memoryCache != null && memoryCache.get(this.key) == null) {
                ((LruCache) cache.memoryCache).put(this.key, result);
            }
            // notifyDataSetChanged makes the adapter rebind every item.
            if (this.listener != null) {
                this.listener.notifyDataSetChanged();
            }
        }
    }
}
