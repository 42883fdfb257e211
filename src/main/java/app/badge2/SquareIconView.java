/*
 * Draws a rounded-square launcher cell whose fill colour is taken from config.themeColor once, at
 * construction, and kept in itemKey. The constructor and bindAppInfo run applyConfig, which sets
 * badge, icon and preview geometry and loads the app icon or up to four folder previews into
 * shared Drawable fields. onDraw sets the frame size and stroke from config.width, fills a
 * rectangle with corners rounded by a quarter of the width, then draws the icon or previews, the
 * optional label and the red count badge. setIcon, setFolderApps and setBadgeCount replace state
 * and invalidate; isReady reports whether needed icons are loaded.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;

public final class SquareIconView extends BadgedIconView {

    public final Context context;
    public AppInfo item;
    public IconSettings config;

    /**
     * Fixed at construction; a later bindAppInfo with another config leaves the fill colour
     * unchanged, since onDraw reads it from here.
     */
    public final String itemKey;
    /**
     * Slots for folder entries 0 to 3; primaryIcon also holds a single app's icon.
     */
    public Drawable primaryIcon, secondIcon, thirdIcon, fourthIcon;
    public List folderItems;
    /**
     * Written by onDraw before each drawSubIcon call, which reads it here.
     */
    public double subIconAngle = 0.0;

    public int centerX, centerY;

    /**
     * viewHeight stays 0 until onDraw sets it from config.width.
     */
    public int   viewWidth, viewHeight, iconSize, badgeWidth, badgeX, badgeY;
    /**
     * strokeWidth is 0 until onDraw sets it; textBaseline is 1.25 × width, y 150 for width 120.
     */
    public float strokeWidth, textBaseline;
    public int   subIconRadius, subIconSize;
    /**
     * Drawn only when config.showLabel is set, and stored back ellipsized.
     */
    public String label;
    public int   badgeInset;

    public int badgeCount = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path  path  = new Path();
    /**
     * Shared by label and badge text; rebuilt on every applyConfig.
     */
    public TextPaint   textPaint;
    public CornerPathEffect cornerEffect;

    // -------------------------------------------------------------------------
    // Construction
    // -------------------------------------------------------------------------

    public SquareIconView(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context = context;
        this.config  = config;
        this.item    = item;
        this.itemKey = config.themeColor;
        // Builds geometry and loads icons before the first onDraw.
        applyConfig(item, config);
    }

    // -------------------------------------------------------------------------
    // Static helper
    // -------------------------------------------------------------------------

    public static Drawable loadIcon(Context context, AppInfo item) {
        // A drawable in LauncherState.pendingIcons for the item's key wins; otherwise
        // LauncherUtils.loadAppIcon loads one.
        if (LauncherState.pendingIcons != null
                && LauncherState.pendingIcons.get(item.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(item.getKey());
        }
        return LauncherUtils.loadAppIcon(context, item.activityName, item.packageName, null, null);
    }

    // -------------------------------------------------------------------------
    // TouchZoneStateC overrides
    // -------------------------------------------------------------------------

    @Override public final void reset() {}

    @Override public final void setIcon(Drawable drawable) {
        // Only the primary slot is replaced, i.e. the first preview for a folder.
        this.primaryIcon = drawable;
        invalidate();
    }

    @Override public final void setFolderApps(List folderItems) {
        // A null list leaves everything as it was; preview radius and size keep their applyConfig
        // values.
        if (folderItems != null) {
            this.folderItems = folderItems;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override public final boolean isReady() {
        // A folder needs every slot up to min(size, 4) loaded, e.g. four or more entries need all
        // four; a null or empty list gives false.
        if (item != null && item.type.equals("FOLDER")) {
            if (folderItems != null) {
                if (folderItems.size() >= 4)
                    return primaryIcon != null && secondIcon != null
                            && thirdIcon != null  && fourthIcon  != null;
                if (folderItems.size() == 3)
                    return primaryIcon != null && secondIcon != null && thirdIcon != null;
                if (folderItems.size() == 2)
                    return primaryIcon != null && secondIcon != null;
                if (folderItems.size() == 1)
                    return primaryIcon != null;
            }
            return false;
        }
        return primaryIcon != null;
    }

    @Override public final void setBadgeCount(int count) {
        // Zero hides the badge in onDraw.
        this.badgeCount = count;
        invalidate();
    }

    @Override public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void bindAppInfo(AppInfo item, IconSettings config) {
        this.config = config;
        this.item   = item;
        // item must be non-null, as its fields are read for the view tags first.
        LauncherUtils.setIconTags(this,
                item.appName, item.packageName,
                item.activityName, item.iconNumber,
                item.type, item.folderId,
                item.folderItems, config);
        applyConfig(item, config);
        invalidate();
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public final void applyConfig(AppInfo item, IconSettings config) {
        centerX = config.width / 2;
        centerY = config.width / 2;
        // Badge width from PathMathUtils.scaleDivide; width 120 with badgeWidth 18 gives inset 102
        // and origin (9, 9).
        this.badgeWidth = PathMathUtils.scaleDivide(config.width, config.widthPercent, 100, 15, 100);
        this.badgeInset = config.width - this.badgeWidth;
        this.badgeX     = this.centerX - (this.badgeInset / 2);
        this.badgeY     = this.centerY - (this.badgeInset / 2);
        this.viewWidth  = config.width;
        this.viewHeight = 0;
        this.strokeWidth = 0.0f;
        // Corner radius is a quarter of the width just set, 30 for width 120.
        this.cornerEffect = new CornerPathEffect(viewWidth / 4.0f);
        // Integer math: width 120 at iconPercent 50 gives 60.
        this.iconSize   = config.width * config.iconPercent / 100;
        this.textBaseline = config.width * 1.25f;
        this.textPaint  = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Label size from LauncherUtils.toDensityPixels with base 12 and config.textSize.
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12.0f, config.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // Non-folder items load their own icon; a null item loads nothing.
        if (item != null && item.type.equals("FOLDER")) {
            this.folderItems = item.folderItems;
            if (folderItems != null) {
                // Inset 102 at heightPercent 100 gives radius 30 and preview side 38 after integer
                // division.
                int subSize      = this.badgeInset * config.heightPercent / 100;
                this.subIconRadius = subSize * 30 / 100;
                this.subIconSize   = subSize * 38 / 100;
                loadFolderIcons(context);
            }
        } else if (item != null) {
            this.primaryIcon = loadIcon(context, item);
        }
    }

    /**
     * Bounds a square of side subIconSize around the point ViewHelper gives for subIconAngle and
     * subIconRadius about the centre; null draws nothing.
     */
    public final void drawSubIcon(Canvas canvas, Drawable subIcon) {
        if (subIcon != null) {
            int x = (int) (ViewHelper.sinWeighted(this.subIconAngle, this.subIconRadius, this.centerX));
            int y = (int) (ViewHelper.cosWeighted(this.subIconAngle, this.subIconRadius, this.centerY));
            subIcon.setBounds(x - this.subIconSize / 2, y - this.subIconSize / 2,
                              x + this.subIconSize / 2, y + this.subIconSize / 2);
            subIcon.draw(canvas);
        }
    }

    /**
     * folderItems must be non-null; entries 0 to 3 fill their slot, a null appName leaves the slot
     * unchanged, and a named index-4 entry returns.
     */
    public final void loadFolderIcons(Context context) {
        for (int i = 0; i < folderItems.size(); i++) {
            AppInfo sub = (AppInfo) folderItems.get(i);
            if (sub.appName != null) {
                if (i == 4) return;
                if      (i == 0) primaryIcon = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 1) secondIcon  = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 2) thirdIcon   = loadIcon(context, (AppInfo) folderItems.get(i));
                else if (i == 3) fourthIcon  = loadIcon(context, (AppInfo) folderItems.get(i));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Drawing
    // -------------------------------------------------------------------------

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth   = config.width;
        viewHeight  = config.width;
        // Float division: width 120 gives 2.0.
        strokeWidth = viewWidth / 60.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth * 2);
        // Colour comes from itemKey, captured at construction, not from the current config.
        DrawingUtils.setPaintColor(new StringBuilder("#"), this.itemKey, paint);
        paint.setPathEffect(cornerEffect);
        path.reset();
        // Frame inset is one strokeWidth, (2, 2) to (118, 118) for width 120.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo((float) viewWidth - strokeWidth, strokeWidth);
        path.lineTo((float) viewWidth - strokeWidth, (float) viewHeight - strokeWidth);
        path.lineTo(strokeWidth, (float) viewHeight - strokeWidth);
        path.close();
        canvas.drawPath(path, paint);

        if (item != null && item.type.equals("FOLDER")) {
            if (folderItems != null) {
                // Folder previews sit on the four diagonals around the centre
                for (int i = 0; i < folderItems.size(); i++) {
                    AppInfo sub = (AppInfo) folderItems.get(i);
                    if (sub.appName != null) {
                        // At most four previews: a named entry at index 4 stops the loop.
                        if (i == 4) break;
                        // The field is set first because drawSubIcon reads the angle from it.
                        if      (i == 0) { subIconAngle = 5 * Math.PI / 4; drawSubIcon(canvas, primaryIcon); }
                        else if (i == 1) { subIconAngle = 3 * Math.PI / 4; drawSubIcon(canvas, secondIcon); }
                        else if (i == 2) { subIconAngle = -Math.PI / 4;    drawSubIcon(canvas, thirdIcon); }
                        else if (i == 3) { subIconAngle = Math.PI / 4;     drawSubIcon(canvas, fourthIcon); }
                    }
                }
            }
        } else if (primaryIcon != null) {
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                                  centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        if (config.showLabel && label != null) {
            path.reset();
            path.moveTo(0.0f, textBaseline);
            path.lineTo((float) config.width, textBaseline);
            // Shortened to config.width and stored back for later draws.
            label = (String) TextUtils.ellipsize(label, textPaint,
                    (float) config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0.0f, 0.0f, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Red circle of radius badgeWidth centred at (badgeX + badgeInset − badgeWidth/2,
            // badgeY + badgeWidth/2), (102, 18) for the numbers above.
            canvas.drawCircle(badgeX + badgeInset - badgeWidth / 2.0f,
                              badgeY + badgeWidth  / 2.0f,
                              badgeWidth, paint);
            // The helpers resize the shared textPaint and rebuild the shared path across the badge
            // from badgeWidth, badgeY and its x span.
            DrawUtils.setTextSizeScaled(context, 9.0f, 0.0f, textPaint, path);
            DrawingUtils.moveToOffset(badgeWidth, 0.85f, badgeY,
                    path, badgeX + badgeInset - 1.5f * badgeWidth);
            util.ViewHelper.lineToScaled(badgeWidth, 0.85f, badgeY,
                    path, badgeX + badgeInset + badgeWidth);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount),
                    textPaint, (float) config.width, TextUtils.TruncateAt.END);
            // Offset −5 moves the count 5 px back along the path.
            canvas.drawTextOnPath(badgeText, path, -5.0f, 0.0f, textPaint);
        }
    }
}
