/*
 * Draws a rounded-square launcher cell: a theme-coloured rectangle with rounded corners, then the
 * app icon or up to four folder previews, an optional label and a red count badge. The constructor
 * and bindAppInfo both run applyConfig, which sets badge, icon and preview geometry from
 * config.width and loads icons into shared Drawable fields. onDraw recomputes the frame size and
 * stroke from config.width on every pass before drawing, so those three fields are only valid
 * after a draw. setIcon, setFolderApps and setBadgeCount store new state and invalidate; isReady
 * reports whether the icons the current item needs are present.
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

public final class RoundedIconView extends BadgedIconView {

    public final Context context;
    public AppInfo item;
    public IconSettings config;

    /**
     * Slots for folder entries 0 to 3; primaryIcon also carries the icon of a non-folder item.
     */
    public Drawable primaryIcon, secondIcon, thirdIcon, fourthIcon;
    public List     folderItems;
    /**
     * onDraw sets this before each drawSubIcon call, which reads it from this field.
     */
    public double   subIconAngle = 0.0;

    public int centerX, centerY;

    /**
     * Set in onDraw from config.width rather than in applyConfig.
     */
    public int   viewWidth, viewHeight;
    public int   badgeSize, badgeInset, badgeX, badgeY, iconSize;
    /**
     * Integer, so onDraw's width / 60 truncates: width 100 gives 1, width 50 gives 0 and the frame
     * then reaches the view edge.
     */
    public int   strokeWidth;
    public int   subIconRadius, subIconSize;
    public float textBaseline;
    /**
     * Drawn only when config.showLabel is set, and replaced by its ellipsized form on each draw.
     */
    public String label;

    public int badgeCount = 0;

    public final Paint   paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path    path   = new Path();
    /**
     * Shared by label and badge text; onDraw restores the label size after the badge changes it.
     */
    public TextPaint     textPaint;
    /**
     * Fixed 30 px corner radius whatever the width; applyConfig builds a new one on every call.
     */
    public CornerPathEffect cornerEffect;

    // -------------------------------------------------------------------------
    // Construction
    // -------------------------------------------------------------------------

    public RoundedIconView(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context = context;
        this.config  = config;
        this.item    = item;
        // Geometry and icons are ready before the first onDraw.
        applyConfig(item, config);
    }

    // -------------------------------------------------------------------------
    // Static helper
    // -------------------------------------------------------------------------

    public static Drawable loadIcon(Context context, AppInfo item) {
        // A drawable in LauncherState.pendingIcons under the item's key is preferred; otherwise
        // the icon comes from LauncherUtils.loadAppIcon.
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
        // Replaces only the primary slot, which for a folder is the first preview.
        this.primaryIcon = drawable;
        invalidate();
    }

    @Override public final void setFolderApps(List folderItems) {
        // A null list is ignored; preview radius and size are not recomputed here and stay as
        // applyConfig last set them.
        if (folderItems != null) {
            this.folderItems = folderItems;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override public final boolean isReady() {
        // For a folder, every slot up to min(size, 4) must be non-null, e.g. two entries need
        // primaryIcon and secondIcon; a null or empty list gives false. Other items need only
        // primaryIcon.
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
        // Zero hides the badge; any other value is drawn.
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
        // item must be non-null since its fields feed the view tags before applyConfig.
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
        // PathMathUtils.scaleDivide turns width and widthPercent into the badge size that the
        // inset, origin and preview sizes below are built on.
        this.badgeSize  = PathMathUtils.scaleDivide(config.width, config.widthPercent, 100, 15, 100);
        this.badgeInset = config.width - this.badgeSize;
        this.badgeX     = this.centerX - (this.badgeInset / 2);
        // Width 120 with badgeSize 18 gives inset 102 and badge origin (9, 9).
        this.badgeY     = this.centerY - (this.badgeInset / 2);
        // Width 120 and iconPercent 50 give 60.
        this.iconSize   = config.width * config.iconPercent / 100;
        // 1.25 × width puts the label below the frame, y 150 for width 120.
        this.textBaseline = config.width * 1.25f;
        this.cornerEffect = new CornerPathEffect(30.0f);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // LauncherUtils.toDensityPixels turns base 12 and config.textSize into the label size.
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12.0f, config.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        // Centred text on a full-width path lands at width / 2.
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.type.equals("FOLDER")) {
            this.folderItems = item.folderItems;
            if (folderItems != null) {
                // Inset 102 with heightPercent 100 gives subSize 102, radius 30 and preview side
                // 38 after integer division.
                int subSize      = this.badgeInset * config.heightPercent / 100;
                this.subIconRadius = subSize * 30 / 100;
                this.subIconSize   = subSize * 38 / 100;
                loadFolderIcons(context);
            }
        } else if (item != null) {
            // A null item loads nothing and keeps the current icons.
            this.primaryIcon = loadIcon(context, item);
        }
    }

    /**
     * Places the preview at the point ViewHelper gives for subIconAngle and subIconRadius around
     * the centre, bounded by a square of side subIconSize; null draws nothing.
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
     * Requires a non-null folderItems. Entries 0 to 3 fill the matching slot, an entry with a null
     * appName leaves its slot as it was, and a named entry at index 4 returns.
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
        // Width 120 gives 2.
        strokeWidth = viewWidth / 60;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), config.themeColor, paint);
        paint.setPathEffect(cornerEffect);
        // The frame is drawn filled, in config.themeColor, with the corner effect.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setPathEffect(cornerEffect);
        DrawingUtils.setPaintColor(new StringBuilder("#"), config.themeColor, paint);
        // Frame inset is twice strokeWidth: width 120 gives sw 4 and corners (4, 4) to (116, 116).
        int sw = strokeWidth * 2;
        path.reset();
        path.moveTo(sw, sw);
        path.lineTo((float) (viewWidth  - sw), sw);
        path.lineTo((float) (viewWidth  - sw), (float) (viewHeight - sw));
        path.lineTo(sw, (float) (viewHeight - sw));
        path.close();
        canvas.drawPath(path, paint);
        // Cleared after the frame so later drawing with this paint, such as the badge, has no
        // corner effect.
        paint.setPathEffect(null);

        if (item != null && item.type.equals("FOLDER")) {
            if (folderItems != null) {
                // Folder previews sit on the four diagonals around the centre
                for (int i = 0; i < folderItems.size(); i++) {
                    AppInfo sub = (AppInfo) folderItems.get(i);
                    if (sub.appName != null) {
                        // A named entry at index 4 stops the loop, so at most four previews are
                        // drawn.
                        if (i == 4) break;
                        // The angle is stored before the call because drawSubIcon reads it from
                        // the field.
                        if      (i == 0) { subIconAngle = 5 * Math.PI / 4; drawSubIcon(canvas, primaryIcon); }
                        else if (i == 1) { subIconAngle = 3 * Math.PI / 4; drawSubIcon(canvas, secondIcon); }
                        else if (i == 2) { subIconAngle = -Math.PI / 4;    drawSubIcon(canvas, thirdIcon); }
                        else if (i == 3) { subIconAngle = Math.PI / 4;     drawSubIcon(canvas, fourthIcon); }
                    }
                }
            }
        } else if (primaryIcon != null) {
            // Icon square of side iconSize centred on the view, 30 to 90 for width 120 at 50
            // percent.
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                                  centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        if (config.showLabel && label != null) {
            // The shared path is reused as a full-width line at textBaseline.
            path.reset();
            path.moveTo(0.0f, textBaseline);
            path.lineTo((float) config.width, textBaseline);
            // Stored back shortened, so later draws start from the ellipsized text.
            label = (String) TextUtils.ellipsize(label, textPaint,
                    (float) config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0.0f, 0.0f, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Red circle of radius badgeSize centred at (badgeX + badgeInset − badgeSize/2, badgeY
            // + badgeSize/2), e.g. (102, 18) for origin 9, inset 102, size 18.
            canvas.drawCircle(badgeX + badgeInset - badgeSize / 2.0f,
                              badgeY + badgeSize  / 2.0f,
                              badgeSize, paint);
            // Saved because the badge steps below resize the textPaint the label also uses.
            float labelTextSize = textPaint.getTextSize();
            // DrawUtils, DrawingUtils and util.ViewHelper set the count size and rebuild the
            // shared path across the badge from badgeSize, badgeY and its x span.
            DrawUtils.setTextSizeScaled(context, 9.0f, 0.0f, textPaint, path);
            DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeY,
                    path, badgeX + badgeInset - 1.5f * badgeSize);
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeY,
                    path, badgeX + badgeInset + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount),
                    textPaint, (float) config.width, TextUtils.TruncateAt.END);
            // Offset −5 moves the count 5 px back along the path.
            canvas.drawTextOnPath(badgeText, path, -5.0f, 0.0f, textPaint);
            // Restores the label size so the next label draw is not at badge size.
            textPaint.setTextSize(labelTextSize);
        }
    }
}
