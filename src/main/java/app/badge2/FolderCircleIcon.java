/*
 * Draws a launcher icon as a filled circle in a fixed theme color holding either one centered app
 * icon or up to four folder member icons placed diagonally around the center. An optional label
 * goes below and a red count badge near the top-right. initLayout computes all sizes from
 * config.width and loads the icons, through loadFolderIcons for folders, and onDraw uses only
 * those fields. The constructor and bindAppInfo each rerun initLayout. onDraw sets the angle field
 * just before each drawSubIcon call, which reads it.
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

public final class FolderCircleIcon extends BadgedIconView {
    public IconSettings config;
    /**
     * Set by onDraw for each slot right before drawSubIcon reads it.
     */
    public double angle = 0;
    public int badgeCount = 0;
    public Drawable fourthIcon;
    public final Context context;
    public int iconSize;
    public List items;
    public AppInfo item;
    public Drawable mainIcon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int subIconSize;
    public int subRadius;
    public Drawable thirdIcon;
    public TextPaint textPaint;
    public Drawable secondIcon;
    /**
     * Fixed at construction from the theme color; bindAppInfo replaces config but not this field,
     * so the circle keeps its first color.
     */
    public final String colorHex;
    public int centerX;
    public int centerY;
    /**
     * Width 100 with badgeSize 15 gives innerWidth 85 and badgeLeft and badgeTop 50 - 42 = 8.
     */
    public int badgeSize, innerWidth, badgeTop, badgeLeft;
    public float textY;
    public String label;

    public FolderCircleIcon(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context =context;
        this.config = config;
        this.item = item;
        this.colorHex = config.themeColor;
        initLayout(item, config);
    }

    /**
     * Uses the shared cache entry for app.getKey() when present, otherwise loads by activity and
     * package name without caching the result.
     */
    public static Drawable loadIcon(Context ctx, AppInfo app) {
        Drawable icon;
        if (LauncherState.iconCache != null && LauncherState.iconCache.get(app.getKey()) != null) {
            icon = (Drawable) LauncherState.iconCache.get(app.getKey());
        } else {
            icon = LauncherUtils.loadAppIcon(ctx, app.activityName, app.packageName, null, null);
        }
        return icon;
    }

    @Override
    public final void setIcon(Drawable drawable) {
        mainIcon = drawable;
        invalidate();
    }

    @Override
    public final void reset() {

    }


    @Override
    public final void setFolderApps(List items) {
        // Null is ignored so the current members and icons stay.
        if(items != null) {
            this.items = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady(){
        // For folders, readiness needs the icon slots matching the member count, capped at four; a
        // missing or empty list is never ready.
        if(item != null && item.type.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4)
                    return mainIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                else if (items.size() == 3)
                    return mainIcon != null && secondIcon != null && thirdIcon != null;
                else if (items.size() == 2)
                    return mainIcon != null && secondIcon != null;
                else if (items.size() == 1)
                    return mainIcon != null;
                else return false;
            } else return false;
        }
        else return mainIcon != null;
    }

    @Override
    public final void setBadgeCount(int count){
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindAppInfo(AppInfo item, IconSettings config) {
        this.config = config;
        this.item = item;
        LauncherUtils.setIconTags( this, item.appName, item.packageName, item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, config);
        // Rebuilds sizes and icons for the new config and item.
        initLayout(item, config);
        invalidate();
    }

    @Override
    public int getIconBadgeCount(){
        return badgeCount;
    }

    public final void initLayout(AppInfo item, IconSettings config){
        int wh = config.width;
        centerX = centerY = wh / 2;
        badgeSize = PathMathUtils.scaleDivide(wh,  config.widthPercent, 100, 15, 100);
        innerWidth = wh - badgeSize;
        badgeLeft = badgeTop = centerX - innerWidth / 2;

        // Percent of width with integer truncation, e.g. 100 at 55 percent gives 55.
        iconSize = wh * config.iconPercent / 100;

        // Places the label a quarter width below the icon, e.g. 125 at width 100.
        textY = 1.25f * wh;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (item != null && item.type.equals("FOLDER"))
        {
            // Sub-icon sizes are only derived when the folder has a member list.
            if ((items = item.folderItems) != null) {
                // Example: innerWidth 85 at heightPercent 80 gives btnSize 68, subRadius 20 and
                // subIconSize 25.
                int btnSize = innerWidth * config.heightPercent / 100;
                subRadius = 30 * btnSize / 100;
                subIconSize = 38 * btnSize / 100;
                loadFolderIcons(context);
            }
        }
        else if(item != null)
            mainIcon = loadIcon(context, item);
    }

    public final void drawSubIcon(Canvas c, Drawable drawable) {
        if (drawable != null) {
            int x, y;
            // Slot center lies subRadius away from the center in the direction of angle.
            x = (int) ViewHelper.sinWeighted(angle, subRadius, centerX);
            y = (int) ViewHelper.cosWeighted(angle, subRadius, centerY);
            drawable.setBounds(x - subIconSize / 2, y - subIconSize / 2,
                    x + subIconSize / 2, y + subIconSize / 2);
            drawable.draw(c);
        }
    }

    /**
     * Slots follow list index: an entry with a null appName leaves its slot's previous icon, and
     * the cutoff at index 4 is only checked on named entries. items must be non-null.
     */
    public final void loadFolderIcons(Context ctx) {
        for (int i = 0; i < items.size(); i++) {
            if (((AppInfo) items.get(i)).appName != null) {
                if (i == 4)
                    return;
                if (i == 0)
                    mainIcon = loadIcon(ctx, (AppInfo) items.get(i));
                else if (i == 1)
                    secondIcon = loadIcon(ctx, (AppInfo) items.get(i));
                else if (i == 2)
                    thirdIcon = loadIcon(ctx, (AppInfo) items.get(i));
                else if (i == 3) {
                    fourthIcon = loadIcon(ctx, (AppInfo) items.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Color is set again each frame because the badge pass leaves this paint red.
        DrawingUtils.setPaintColor( PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), colorHex, paint);
        // Radius is 48 percent of the width: at width 100 that is 48, leaving a 2 px margin to
        // each edge.
        c.drawCircle((float)centerX, (float)centerY, 48 *config.width / 100.0f, paint);

        if (item!= null && item.type.equals("FOLDER")) {
            if (items != null) {
                // Same index rules as loadFolderIcons, so drawn slots line up with loaded icons.
                for (int i = 0; i < items.size(); i++) {
                    if (((AppInfo) items.get(i)).appName != null) {
                        if (i == 4)
                            break;
                        if (i == 0)
                        {
                            // Four diagonal directions 90 degrees apart, one per quadrant.
                            angle = 5 * Math.PI / 4;
                            drawSubIcon(c, mainIcon);
                        }
                        else if (i == 1)
                        {
                            angle = 3 * Math.PI / 4;
                            drawSubIcon(c, secondIcon);
                        }
                        else if (i == 2)
                        {
                            angle = -1 * Math.PI / 4;
                            drawSubIcon(c, thirdIcon);
                        }
                        else if (i == 3)
                        {
                            angle = 1 * Math.PI / 4;
                            drawSubIcon(c, fourthIcon);
                        }
                    }
                }
            }
        }
        else if (mainIcon != null) {
            // A plain app's icon is centered at iconSize.
            mainIcon.setBounds(centerX - iconSize/2, centerY - iconSize/2, centerX + iconSize/2, centerY + iconSize/2);
            mainIcon.draw(c);
        }
        if(config.showLabel && label != null) {
            path.reset();
            path.moveTo(0, textY);
            path.lineTo(config.width, textY);
            // Stored back after truncation to the icon width.
            label = (String) TextUtils.ellipsize(label, textPaint, config.width, TextUtils.TruncateAt.END);
            c.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Drawn for any nonzero count, negative included.
        if(badgeCount != 0)
        {
            //draw badge
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Integer halving shifts the center: badgeSize 15 halves to 7, so left 8 and inner 85
            // give center (86, 15) with radius 15.
            c.drawCircle((float) (badgeLeft + innerWidth - (badgeSize / 2)), (float) (badgeTop + badgeSize / 2), (float)badgeSize, paint);

            //draw badge text
            float labelTextSize = textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(context,9.0F,0.0F, textPaint, path);
            // The text path spans from 1.5 badgeSize left of the inner right edge to badgeSize
            // beyond it; the -5 offset below nudges the centered digits left.
            DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeTop, path, (badgeLeft + innerWidth) - ((float) badgeSize * 1.5f));
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeTop, path, badgeLeft + innerWidth + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END);
            c.drawTextOnPath(badgeText, path, -5.0F, 0.0F, textPaint);
            // Restores the label size so the next frame's label is not drawn at badge size.
            textPaint.setTextSize(labelTextSize);
        }
    }
}
