/*
 * Draws a launcher icon tile: a rounded square outlined and filled with a vertical gradient in the
 * theme color. Inside it goes either one centered app icon or up to four folder member icons
 * placed around the center, with an optional label below and a red count badge near the top-right.
 * initLayout derives every size from config.width and loads the icons, using loadFolderIcons for
 * folders, and onDraw only reads those precomputed fields. The constructor and bindAppInfo both
 * rerun initLayout. drawSubIcon reads the angle field, which onDraw sets just before each call.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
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

public final class FolderBadgeIcon extends BadgedIconView {
    public IconSettings config;
    /**
     * Direction used by the next drawSubIcon call; onDraw overwrites it before each slot, so its
     * value between frames means nothing.
     */
    public double angle = 0;
    public int badgeCount = 0;
    public Drawable fourthIcon;
    public final Context context;
    public int iconSize;
    /**
     * Folder members, taken from item.folderItems in initLayout or replaced by setFolderApps; only
     * indices 0 to 3 can reach an icon slot.
     */
    public List items;
    public AppInfo item;
    /**
     * Centered icon for a plain app, or slot 0 of a folder; setIcon replaces it directly.
     */
    public Drawable mainIcon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int subIconSize;
    public int subRadius;
    public Drawable thirdIcon;
    public TextPaint textPaint;
    public Drawable secondIcon;
    public float size;
    public float height;
    public int centerX;
    public int centerY;
    /**
     * Badge geometry in pixels: badgeSize is taken off the width, innerWidth is what remains, and
     * badgeLeft and badgeTop center that inner square. Example: width 100 with badgeSize 16 gives
     * innerWidth 84 and left and top 50 - 42 = 8.
     */
    public int badgeSize, innerWidth, badgeTop, badgeLeft;
    public float strokeWidth;
    public CornerPathEffect cornerEffect;
    public LinearGradient gradient;
    public float textY;
    /**
     * Drawn under the tile only when config.showLabel is set; onDraw replaces it with its
     * ellipsized form.
     */
    public String label;

    public FolderBadgeIcon(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context =context;
        this.config = config;
        this.item = item;
        initLayout(item, config);
    }

    /**
     * Prefers the shared cache entry keyed by app.getKey() and otherwise loads the icon from the
     * activity and package names; a freshly loaded icon is not put into the cache here.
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
        // A null list is ignored, keeping the previous members and icons.
        if(items != null) {
            this.items = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady(){
        // A folder is ready when every slot its member count needs is filled, up to four; an empty
        // or missing list never counts as ready. Example: three members need main, second and
        // third, and fourthIcon is ignored.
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
        // Every size depends on config.width, so geometry and icons are rebuilt for the new
        // config.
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
        badgeLeft = centerX - innerWidth / 2;
        // Uses centerX because the tile is square and centerX equals centerY.
        badgeTop = centerX - innerWidth / 2;
        size = (float) wh;
        height = (float) wh;
        // Outline thickness scales with the tile: width 120 gives 2 px, which onDraw doubles.
        strokeWidth = (float) size / 60.0f;
        // Corner radius is a quarter of the tile, e.g. 30 px at width 120.
        cornerEffect = new CornerPathEffect(size / 4);
        // Runs from the top to the bottom of the tile, between two colors built from the theme
        // color with different prefixes.
        gradient = new LinearGradient(0, 0, 0, height,
                DrawingUtils.parseColorAppend(new StringBuilder("#25"), config.themeColor), DrawingUtils.parseColorAppend(new StringBuilder("#A6"), config.themeColor),
                Shader.TileMode.REPEAT
        );
        // Integer percent, truncated: width 100 at 60 percent gives 60 px.
        iconSize = wh * config.iconPercent / 100;

        // Puts the label baseline a quarter of the width below the tile, e.g. 125 at width 100, so
        // the text sits outside the square.
        textY = 1.25f * wh;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (item != null && item.type.equals("FOLDER"))
        {
            // Sub-icon sizes are only recomputed when the folder has a member list; a null list
            // keeps the previous values.
            if ((items = item.folderItems) != null) {
                // Example: innerWidth 84 at heightPercent 100 gives btnSize 84, subRadius 25 and
                // subIconSize 31.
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
            // Slot center is offset from the tile center by subRadius along the current angle.
            x = (int) ViewHelper.sinWeighted(angle, subRadius, centerX);
            y = (int) ViewHelper.cosWeighted(angle, subRadius, centerY);
            // Integer halving drops a pixel on odd sizes: subIconSize 31 gives 15 on each side, a
            // 30 px square.
            drawable.setBounds(x - subIconSize / 2, y - subIconSize / 2,
                    x + subIconSize / 2, y + subIconSize / 2);
            drawable.draw(c);
        }
    }

    public final void loadFolderIcons(Context ctx) {
        // The slot is chosen by list index, not by how many named entries came before, so an
        // unnamed member leaves its slot unchanged. The stop at index 4 only fires on a named
        // entry. Requires items to be non-null.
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
        // The stroke is twice strokeWidth and the path is inset by strokeWidth, so the stroke's
        // outer edge lands on the view border: at width 120 the path sits at 2 and the 4 px stroke
        // reaches 0.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        // Clears the gradient left on the shared paint by the previous frame's fill, so the
        // outline gets the flat theme color.
        paint.setShader(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), config.themeColor, paint);
        paint.setPathEffect(this.cornerEffect);
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(size - strokeWidth, strokeWidth);
        path.lineTo(size - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        c.drawPath(this.path, paint);
        // Second pass over the same rounded path, this time with the gradient shader.
        paint.setShader(gradient);
        paint.setPathEffect(this.cornerEffect);
        DrawingUtils.setPaintColor( PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), config.themeColor, paint);
        c.drawPath(this.path, paint);

        if (item!= null && item.type.equals("FOLDER")) {
            if (items != null) {
                // Mirrors loadFolderIcons' index rules, so each drawn slot uses the icon loaded
                // for the same index.
                for (int i = 0; i < items.size(); i++) {
                    if (((AppInfo) items.get(i)).appName != null) {
                        if (i == 4)
                            break;
                        if (i == 0)
                        {
                            // The four angles are 90 degrees apart on the diagonals, one slot per
                            // quadrant around the center.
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
            mainIcon.setBounds(centerX - iconSize/2, centerY - iconSize/2, centerX + iconSize/2, centerY + iconSize/2);
            mainIcon.draw(c);
        }
        if(config.showLabel && label != null) {
            path.reset();
            path.moveTo(0, textY);
            path.lineTo(config.width, textY);
            // Truncated to the tile width with a trailing ellipsis and stored back, so later
            // frames work on the already shortened text.
            label = (String) TextUtils.ellipsize(label, textPaint, config.width, TextUtils.TruncateAt.END);
            c.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Any nonzero count, negative included, draws the badge.
        if(badgeCount != 0)
        {
            //draw badge
            paint.setShader(null);
            // The fill pass left the gradient on this paint, which is why the shader is cleared
            // first; otherwise the red circle would take the gradient.
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Centered half a badgeSize in from the inner square's top-right corner, with radius
            // badgeSize: left 8, inner 84 and size 16 give center (84, 16) and radius 16.
            c.drawCircle(badgeLeft + innerWidth - badgeSize / 2.0f, badgeTop + badgeSize / 2.0f, badgeSize, paint);

            //draw badge text
            DrawUtils.setTextSizeScaled(context,9.0F,0.0F, textPaint, path);
            // Text runs along a span from 1.5 badgeSize left of the inner right edge to badgeSize
            // past it; centered alignment and the -5 offset place the digits over the circle.
            DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeTop, path, (badgeLeft + innerWidth) - ((float) badgeSize * 1.5f));
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeTop, path, badgeLeft + innerWidth + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END);
            c.drawTextOnPath(badgeText, path, -5.0F, 0.0F, textPaint);
            // textPaint is shared with the label, so its size is rebuilt from config; without this
            // the next frame's label would use the badge size.
            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
        }
    }
}
