/*
 * Keeps a round launcher cell in step with its bound item and draws it. The constructor and
 * bindAppInfo both run applyConfig, which sets the geometry fields and loads the single app icon
 * or up to four folder preview icons into shared Drawable fields. onDraw reads only those fields:
 * it fills the disc, places the icon or previews, then draws the optional label and the badge.
 * setIcon, setFolderApps and setBadgeCount just replace state and invalidate, so the change
 * appears on the next onDraw. isReady tells callers whether every icon the current item needs has
 * been loaded.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * Round launcher cell: a filled disc holding either one app icon or up to four folder previews,
 * with an optional label below and a red count badge. All geometry comes from config.width in
 * applyConfig.
 */
public final class CircleIconView extends BadgedIconView {

    public final Context context;
    public AppInfo item;
    public IconSettings config;

    /**
     * Slots for folder entries 0 to 3 in list order; primaryIcon also holds the icon of a
     * non-folder item, so both drawing paths share it.
     */
    public Drawable primaryIcon, secondIcon, thirdIcon, fourthIcon;
    public List folderItems;
    /**
     * onDraw writes this just before each drawSubIcon call, and drawSubIcon reads it from here
     * rather than from a parameter.
     */
    public double subIconAngle = 0.0;

    public int centerX, centerY;

    public float viewWidth, viewHeight;
    public int   iconSize;
    public float strokeWidth;
    public int   subIconRadius, subIconSize;
    /**
     * Set to 1.25 × width so the label sits below the disc, e.g. width 120 puts the baseline at y
     * 150.
     */
    public float textBaseline;
    /**
     * badgeInset is width minus badgeSize, and badgeX/badgeY are the centre minus half the inset;
     * width 120 with badgeSize 18 gives inset 102 and origin (9, 9).
     */
    public int   badgeSize, badgeInset, badgeX, badgeY;
    /**
     * Drawn only when config.showLabel is set; onDraw overwrites it with its ellipsized form.
     */
    public String label;

    public int badgeCount = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path  path  = new Path();
    /**
     * Shared by the label and the badge count text; applyConfig replaces it on every call.
     */
    public TextPaint   textPaint;

    // -------------------------------------------------------------------------
    // Construction
    // -------------------------------------------------------------------------

    public CircleIconView(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context = context;
        this.config  = config;
        this.item    = item;
        // Runs applyConfig at once so geometry and icons exist before the first onDraw.
        applyConfig(item, config);
    }

    // -------------------------------------------------------------------------
    // Static helper
    // -------------------------------------------------------------------------

    public static Drawable loadIcon(Context context, AppInfo item) {
        // A drawable held in LauncherState.pendingIcons under the item's key is used first; a null
        // map or a missing entry falls through to LauncherUtils.loadAppIcon.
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
        // Only the primary slot changes, so for a folder this replaces the first preview and
        // leaves the other three.
        this.primaryIcon = drawable;
        invalidate();
    }

    @Override public final void setFolderApps(List folderItems) {
        // A null list is ignored and the previous list and icons stay; preview radius and size are
        // not recomputed here and keep the values applyConfig last set.
        if (folderItems != null) {
            this.folderItems = folderItems;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override public final boolean isReady() {
        // A folder is ready when every slot up to min(size, 4) is loaded, e.g. three entries need
        // primaryIcon, secondIcon and thirdIcon; a null or empty list gives false.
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

    /**
     * Zero hides the badge in onDraw; any other value, negative included, is drawn.
     */
    @Override public final void setBadgeCount(int count) {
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
        // item must be non-null here because its fields are read for the view tags before
        // applyConfig runs.
        LauncherUtils.setIconTags(this,
                item.appName, item.packageName,
                item.activityName, item.iconNumber,
                item.type, item.folderId,
                item.folderItems, config);
        // Re-derives geometry and reloads icons for the new item; the invalidate after it makes
        // the change visible.
        applyConfig(item, config);
        invalidate();
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public final void applyConfig(AppInfo item, IconSettings config) {
        centerX = config.width / 2;
        centerY = config.width / 2;
        // Badge size comes from PathMathUtils.scaleDivide on width and widthPercent; the badge
        // placement and the folder preview sizes below all depend on it.
        this.badgeSize  = PathMathUtils.scaleDivide(config.width, config.widthPercent, 100, 15, 100);
        this.badgeInset = config.width - this.badgeSize;
        this.badgeX     = this.centerX - (this.badgeInset / 2);
        this.badgeY     = this.centerY - (this.badgeInset / 2);
        this.viewWidth    = config.width;
        this.viewHeight   = config.width;
        // Width 120 gives 2.0, which onDraw doubles for the paint stroke and subtracts from the
        // disc radius.
        this.strokeWidth  = config.width / 60.0f;
        // Integer math truncates: width 120 with iconPercent 50 gives 60.
        this.iconSize     = config.width * config.iconPercent / 100;
        this.textBaseline = config.width * 1.25f;
        // A new TextPaint is built on every call, so the label size follows config.textSize after
        // each update.
        this.textPaint    = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Size comes from LauncherUtils.toDensityPixels with base 12 and config.textSize.
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12.0f, config.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5.0f);
        // Centre alignment makes text drawn on a full-width path land centred on width / 2.
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // A null folderItems on a folder loads nothing and leaves the preview sizes as they were.
        if (item != null && item.type.equals("FOLDER")) {
            this.folderItems = item.folderItems;
            if (folderItems != null) {
                // Inset 102 with heightPercent 100 gives subSize 102, radius 30 and size 38 after
                // integer division.
                int subSize     = this.badgeInset * config.heightPercent / 100;
                this.subIconRadius = subSize * 30 / 100;
                this.subIconSize   = subSize * 38 / 100;
                loadFolderIcons(context);
            }
        } else if (item != null) {
            this.primaryIcon = loadIcon(context, item);
        }
    }

    /**
     * Finds the preview centre with ViewHelper from subIconAngle, subIconRadius and the view
     * centre, then bounds a square of side subIconSize around it; a null drawable draws nothing.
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
     * folderItems must be non-null. Entry i fills slot i for i 0 to 3, an entry with a null
     * appName is skipped and its slot keeps its old icon, and a named entry at index 4 ends the
     * loop.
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
        // The disc uses the fill style passed to newBuilderWithStyle, with the theme colour
        // applied by DrawingUtils.setPaintColor.
        paint.setStrokeWidth(strokeWidth * 2);
        DrawingUtils.setPaintColor(
                PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#33"),
                config.themeColor, paint);
        // Width 120 gives centre (60, 60) and radius 58.
        canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f,
                          viewWidth / 2.0f - strokeWidth, paint);

        if (item != null && item.type.equals("FOLDER")) {
            if (folderItems != null) {
                // Folder previews sit on the four diagonals around the centre
                for (int i = 0; i < folderItems.size(); i++) {
                    AppInfo sub = (AppInfo) folderItems.get(i);
                    if (sub.appName != null) {
                        // As in loadFolderIcons, a named entry at index 4 stops the loop, so at
                        // most the four slots are drawn.
                        if (i == 4) break;
                        // The angle goes into the field first because drawSubIcon reads it from
                        // there.
                        if      (i == 0) { subIconAngle = 5 * Math.PI / 4; drawSubIcon(canvas, primaryIcon); }
                        else if (i == 1) { subIconAngle = 3 * Math.PI / 4; drawSubIcon(canvas, secondIcon); }
                        else if (i == 2) { subIconAngle = -Math.PI / 4;    drawSubIcon(canvas, thirdIcon); }
                        else if (i == 3) { subIconAngle = Math.PI / 4;     drawSubIcon(canvas, fourthIcon); }
                    }
                }
            }
        } else if (primaryIcon != null) {
            // iconSize 60 at centre 60 gives bounds 30 to 90 on both axes.
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                                  centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        if (config.showLabel && label != null) {
            // The shared path is reset and reused as a full-width horizontal line at textBaseline.
            path.reset();
            path.moveTo(0.0f, textBaseline);
            path.lineTo((float) config.width, textBaseline);
            // Ellipsized to config.width and stored back, so later draws start from the shortened
            // text.
            label = (String) TextUtils.ellipsize(label, textPaint,
                    (float) config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0.0f, 0.0f, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Red circle of radius badgeSize centred at (badgeX + badgeInset − badgeSize/2, badgeY
            // + badgeSize/2); origin 9, inset 102 and size 18 give (102, 18).
            canvas.drawCircle(badgeX + badgeInset - badgeSize / 2.0f,
                              badgeY + badgeSize  / 2.0f,
                              badgeSize, paint);
            // The shared textPaint and path go to DrawUtils, DrawingUtils and util.ViewHelper,
            // which set the count text size and build its line from badgeSize, badgeY and the
            // badge's x span.
            DrawUtils.setTextSizeScaled(context, 9.0f, 0.0f, textPaint, path);
            DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeY,
                    path, badgeX + badgeInset - 1.5f * badgeSize);
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeY,
                    path, badgeX + badgeInset + badgeSize);
            // Drawn with horizontal offset −5, which moves the count 5 px back along the path.
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount),
                    textPaint, (float) config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5.0f, 0.0f, textPaint);
        }
    }
}
