/*
 * Draws a launcher icon on a dashed ring in the theme color: one app icon in the center, or, for
 * an item of type "FOLDER", up to four child icons around the center, plus an optional label below
 * and a red count badge at the top right. configure turns IconSettings.width and its percentages
 * into pixel geometry and loads drawables, taking a cached one from LauncherState.pendingIcons or
 * loading one by package and activity name. onDraw only reads those fields, except the ring size,
 * which it takes from config on each draw. The setters and bindAppInfo change state and then call
 * invalidate so onDraw runs again.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;
import app.model.AppInfo;

public final class DashedFolderBadgeView extends BadgedIconView {
    public final Path path = new Path();
    /**
     * Theme color text, read once in the constructor and passed after a "#" builder to
     * DrawingUtils.setPaintColor; bindAppInfo cannot change it, so new settings keep the first
     * color.
     */
    public final String colorCode;
    public final Paint paint;
    public final Context context;
    public TextPaint textPaint;
    public IconSettings config;
    public AppInfo item;
    /**
     * Raw list of AppInfo children. Only positions 0 to 3 are read, and only entries whose appName
     * is not null fill a slot.
     */
    public List appItems;
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Dash pattern of 8 px drawn and 5 px skipped along the ring, starting at phase 0.
     */
    public DashPathEffect dashEffect;
    public float strokeWidth;
    public int centerX;
    public int centerY;
    public int viewWidth;
    public int viewHeight;
    public int miniOrbitRadius;
    public int miniIconSize;
    public int badgeLeft;
    public int badgeTop;
    public int innerSize;
    public int badgeSize;
    public int iconSize;
    public float textPathY;
    /**
     * Placement angle for the next child icon. onDraw sets it just before each drawOrbitIcon call,
     * and drawOrbitIcon reads it instead of taking a parameter, so that order must be kept.
     */
    public double angle = 0.0;
    public String label;
    /**
     * Zero hides the badge; any other value, negative included, draws the red circle with the
     * number.
     */
    public int badgeCount = 0;

    public DashedFolderBadgeView(Context context, AppInfo item, IconSettings iconSettings) {
        super(context);

        // context and config are assigned before configure runs, because configure reads
        // this.context for the text size and for icon loading.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        this.config = iconSettings;
        this.item = item;
        this.colorCode = iconSettings.themeColor;

        configure(item, iconSettings);
    }

    @Override
    public final void setIcon(final Drawable appIcon) {
        this.firstIcon = appIcon;
        invalidate();
    }

    @Override
    public final void setFolderApps(final List appItems) {
        // A null list is ignored and the previous children stay. A new list reloads the slot
        // drawables but does not recompute miniOrbitRadius or miniIconSize, which only configure
        // sets.
        if (appItems != null) {
            this.appItems = appItems;
            this.loadIcons(this.context);
            invalidate();
        }
    }

    @Override
    public final void setBadgeCount(final int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public final void bindAppInfo(final AppInfo item, IconSettings iconSettings) {
        this.config = iconSettings;
        this.item = item;

        // item must be non-null here, since its fields are read before configure, which itself
        // accepts a null item.
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, iconSettings);

        configure(item, iconSettings);

        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    /**
     * Computes all geometry in whole pixels from iconSettings.width. Example: size 100 with a
     * badgeSize of 15 gives innerSize 85, centerX 50 and badgeLeft 50 - 42 = 8.
     */
    public final void configure(final AppInfo item, final IconSettings iconSettings) {
        int size = iconSettings.width;
        this.centerX = size / 2;
        this.centerY = size / 2;
        // These are placeholders; onDraw sets the real values from config.width on every draw.
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.strokeWidth = 0;

        // Interval lengths are in pixels along the ring path.
        float[] intervals = {8, 5};
        this.dashEffect = new DashPathEffect(intervals, 0);

        this.badgeSize = PathMathUtils.scaleDivide(size, iconSettings.widthPercent, 100, 15, 100);
        this.innerSize = size - this.badgeSize;
        this.badgeLeft = this.centerX - (this.innerSize / 2);
        this.badgeTop = this.centerY - (this.innerSize / 2);
        // Example: width 100 and iconPercent 60 give iconSize 60, which onDraw draws from 20 to 80
        // on both axes.
        this.iconSize = (size * iconSettings.iconPercent) / 100;
        // Puts the label line below the icon square, e.g. at y 125 for width 100.
        this.textPathY = size * 1.25f;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context, 12, iconSettings.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // item.type must be non-null whenever item is.
        if (item != null && item.type.equals("FOLDER")) {
            this.appItems = item.folderItems;

            if (this.appItems != null) {
                // Example: innerSize 85 and heightPercent 100 give innerRadius 85, miniOrbitRadius
                // 25 and miniIconSize 32, all truncated by integer division. For a folder without
                // a child list, both keep their earlier values (initially 0).
                int innerRadius = (this.innerSize * iconSettings.heightPercent) / 100;

                this.miniOrbitRadius = (innerRadius * 30) / 100;
                this.miniIconSize = (innerRadius * 38) / 100;

                loadIcons(this.context);
            }
        } else {
            if (item != null) {
                // A null item leaves every drawable as it was.
                this.firstIcon = loadIcon(this.context, item);
            }
        }
    }

    /**
     * Returns the drawable cached under item.getKey() if present, otherwise loads it by package and
     * class name. The drawing code skips null icons.
     */
    public static Drawable loadIcon(Context context, AppInfo item) {
        // Prefer an icon that is already cached
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(item.getKey()) != null) {
            // A cache hit is cast to Drawable. On a miss, both trailing arguments to
            // LauncherUtils.loadAppIcon are null.
            return (Drawable) LauncherState.pendingIcons.get(item.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, item.activityName, item.packageName, null, null);
        }
    }

    public final void drawOrbitIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // Center of the child icon, from ViewHelper.sinWeighted and cosWeighted with the
            // shared angle, the orbit radius and the view center, truncated to whole pixels.
            int x = (int) ViewHelper.sinWeighted(angle, miniOrbitRadius, centerX);
            int y = (int) ViewHelper.cosWeighted(angle, miniOrbitRadius, centerY);

            // Square of side miniIconSize around that point. An odd size such as 33 halves to 16,
            // so the drawn icon is 32 px wide.
            icon.setBounds(
                    x - (miniIconSize / 2),
                    y - (miniIconSize / 2),
                    x + (miniIconSize / 2),
                    y + (miniIconSize / 2));
            icon.draw(canvas);
        }
    }

    public final void loadIcons(final Context context) {
        // The loop index, not the number of named children, picks the slot. An entry with a null
        // appName is skipped and its slot keeps its old drawable. The loop stops at index 4 only
        // if that entry has a name. Slots past the list's size are not cleared. appItems must be
        // non-null.
        for (int counter = 0; counter < this.appItems.size(); counter++) {
            if (((AppInfo) this.appItems.get(counter)).appName != null) {
                if (counter == 4) break;
                if (counter == 0) {
                    this.firstIcon = loadIcon(context, (AppInfo) this.appItems.get(counter));
                } else if (counter == 1) {
                    this.secondIcon = loadIcon(context, (AppInfo) this.appItems.get(counter));
                } else if (counter == 2) {
                    this.thirdIcon = loadIcon(context, (AppInfo) this.appItems.get(counter));
                } else if (counter == 3) {
                    this.fourthIcon = loadIcon(context, (AppInfo) this.appItems.get(counter));
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        // A folder is ready when every slot up to min(size, 4) holds a drawable. A null or empty
        // list counts as not ready. A child with a null appName never fills its slot, so readiness
        // then depends on a drawable left there earlier.
        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.appItems != null) {
                if (this.appItems.size() >= 4) {
                    return this.firstIcon != null && this.secondIcon != null && this.thirdIcon != null && this.fourthIcon != null;
                } else if (this.appItems.size() == 3) {
                    return this.firstIcon != null && this.secondIcon != null && this.thirdIcon != null;
                } else if (this.appItems.size() == 2) {
                    return this.firstIcon != null && this.secondIcon != null;
                } else if (this.appItems.size() == 1) {
                    return this.firstIcon != null;
                }
            }
            return false;
        } else {
            return this.firstIcon != null;
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Taken from config.width on every draw, so the ring follows the width only. Width 120
        // gives strokeWidth 2, and the paint stroke is twice that, 4 px.
        this.viewWidth = config.width;
        this.viewHeight = config.width;
        this.strokeWidth = viewWidth / 60f;

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth * 2);
        this.paint.setPathEffect(this.dashEffect);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorCode, this.paint);
        // Ring radius is 48% of the width, e.g. 48 px for width 100.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (viewWidth * 48) / 100f, this.paint);
        // Clearing the effect keeps later shapes drawn with this paint, such as the badge circle,
        // from being dashed.
        this.paint.setPathEffect(null);

        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.appItems != null) {
                // Up to four child icons sit on the diagonals around the center
                for (int counter = 0; counter < this.appItems.size(); counter++) {
                    if (((AppInfo) this.appItems.get(counter)).appName != null) {
                        if (counter == 4) break;
                        if (counter == 0) {
                            // Slot angles 1.25π and 0.25π are half a turn apart, as are 0.75π and
                            // -0.25π, so slots 0 and 3 face each other across the center, as do
                            // slots 1 and 2.
                            this.angle = Math.PI * 1.25;
                            drawOrbitIcon(canvas, this.firstIcon);
                        } else if (counter == 1) {
                            this.angle = Math.PI * 0.75;
                            drawOrbitIcon(canvas, this.secondIcon);
                        } else if (counter == 2) {
                            this.angle = Math.PI * -0.25;
                            drawOrbitIcon(canvas, this.thirdIcon);
                        } else if (counter == 3) {
                            this.angle = Math.PI * 0.25;
                            drawOrbitIcon(canvas, this.fourthIcon);
                        }
                    }
                }

            }
        } else {
            if (this.firstIcon != null) {
                this.firstIcon.setBounds(
                        this.centerX - (this.iconSize / 2),
                        this.centerY - (this.iconSize / 2),
                        this.centerX + (this.iconSize / 2),
                        this.centerY + (this.iconSize / 2));
                this.firstIcon.draw(canvas);
            }
        }

        if (config.showLabel && this.label != null) {
            this.path.reset();
            // Horizontal line from x 0 to config.width at textPathY. Center alignment puts the
            // label in its middle.
            this.path.moveTo(0, textPathY);
            this.path.lineTo(config.width, textPathY);
            // Text wider than config.width pixels is cut and ends in an ellipsis. The shortened
            // text is stored back into label.
            this.label = (String) TextUtils.ellipsize(label, this.textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.label, this.path, 0, 0, this.textPaint);
        }

        if (this.badgeCount != 0) {
            // The paint stays red and filled after this. The next onDraw resets style, stroke
            // width, effect and color before drawing the ring.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);

            // Example: badgeLeft 8, innerSize 85 and badgeSize 15 give center (85.5, 15.5). The
            // radius is the whole badgeSize, so the circle spans x 70.5 to 100.5.
            canvas.drawCircle(
                    this.badgeLeft + this.innerSize - this.badgeSize / 2f,
                    this.badgeTop + this.badgeSize / 2f,
                    this.badgeSize,
                    this.paint);

            // setTextSizeScaled changes textPaint for the count. The saved size is restored at the
            // end so the next label draws at the configured size.
            float labelTextSize = this.textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(this.context, 9, 0, this.textPaint, this.path);

            // The count runs along a line from badgeLeft + innerSize - 1.5 × badgeSize to
            // badgeLeft + innerSize + badgeSize, e.g. 70.5 to 108 in the example above. The
            // helpers derive its height from badgeTop, badgeSize and 0.85.
            DrawingUtils.moveToOffset(
                    this.badgeSize,
                    0.85f,
                    this.badgeTop,
                    this.path,
                    this.badgeLeft + this.innerSize - this.badgeSize * 1.5f);

            util.ViewHelper.lineToScaled(
                    this.badgeSize,
                    0.85f,
                    this.badgeTop,
                    this.path,
                    this.badgeLeft + this.innerSize + this.badgeSize);

            String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), this.textPaint, config.width, TextUtils.TruncateAt.END);
            // An hOffset of -5 shifts the centered count 5 px back along the path.
            canvas.drawTextOnPath(countText, this.path, -5, 0, this.textPaint);
            this.textPaint.setTextSize(labelTextSize);
        }
    }
}
