/*
 * Draws a launcher icon on a filled disc in the theme color: one app icon in the center, or, for
 * an item of type "FOLDER", up to four child icons around the center, plus an optional label below
 * and a red count badge at the top right. configure derives all pixel geometry from
 * IconSettings.width and its percentages and loads drawables, preferring
 * LauncherState.pendingIcons over loading by package and activity name. onDraw reads those fields
 * together with config.width and config.showLabel. setIcon, setFolderApps, setBadgeCount and
 * bindAppInfo change state and call invalidate to trigger a redraw.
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
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;
import app.model.AppInfo;

public final class FolderBadgeView extends BadgedIconView {
    public final Path path = new Path();
    /**
     * Theme color text, fixed in the constructor. bindAppInfo cannot replace it, so the disc keeps
     * the first color.
     */
    public final String colorCode;
    public final Paint paint;
    public final Context context;
    public TextPaint textPaint;
    public IconSettings config;
    public AppInfo item;
    /**
     * Untyped list of AppInfo children. Only indices 0 to 3 are used, and only those with a
     * non-null appName.
     */
    public List appItems;
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    public float strokeWidth;
    public int centerX;
    public int centerY;
    public int miniOrbitRadius;
    public int miniIconSize;
    public int badgeLeft;
    public int badgeTop;
    public int innerSize;
    public int badgeSize;
    public int iconSize;
    public float textPathY;
    /**
     * Angle shared between onDraw and drawOrbitIcon. onDraw sets it right before each call,
     * because drawOrbitIcon takes no angle argument.
     */
    public double angle = 0.0;
    public String label;
    /**
     * Any non-zero value, negative included, shows the badge.
     */
    public int badgeCount = 0;

    public FolderBadgeView(Context context, AppInfo item, IconSettings iconSettings) {
        super(context);

        // Fields that configure reads, above all this.context, are set before it is called.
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
        // A null list leaves the current children in place. A new list reloads the slots but keeps
        // the miniOrbitRadius and miniIconSize from the last configure.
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

        // item is dereferenced here, so bindAppInfo needs a non-null item, unlike configure.
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, iconSettings);

        configure(item, iconSettings);

        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    /**
     * All sizes are whole pixels derived from iconSettings.width. Example: size 100 with a
     * badgeSize of 15 gives innerSize 85, centre 50 and badgeLeft 8.
     */
    public final void configure(final AppInfo item, final IconSettings iconSettings) {
        int size = iconSettings.width;
        this.centerX = size / 2;
        this.centerY = size / 2;
        // Width 120 gives 2. onDraw doubles it for the paint stroke width.
        this.strokeWidth = size / 60f;
        this.badgeSize = PathMathUtils.scaleDivide(size, iconSettings.widthPercent, 100, 15, 100);
        this.innerSize = size - this.badgeSize;
        this.badgeLeft = this.centerX - (this.innerSize / 2);
        this.badgeTop = this.centerY - (this.innerSize / 2);
        // Example: width 100 and iconPercent 60 give 60, drawn from 20 to 80.
        this.iconSize = (size * iconSettings.iconPercent) / 100;
        // Label line at a quarter of the width below the icon square, e.g. y 125 for width 100.
        this.textPathY = size * 1.25f;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context, 12, iconSettings.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // item.type must not be null when item is present.
        if (item != null && item.type.equals("FOLDER")) {
            this.appItems = item.folderItems;

            if (this.appItems != null) {
                // Example: innerSize 85 and heightPercent 100 give innerRadius 85, orbit radius 25
                // and child size 32 after integer truncation. A folder without a list keeps the
                // previous values, 0 at first.
                int innerRadius = (this.innerSize * iconSettings.heightPercent) / 100;

                this.miniOrbitRadius = (innerRadius * 30) / 100;
                this.miniIconSize = (innerRadius * 38) / 100;

                loadIcons(this.context);
            }
        } else {
            if (item != null) {
                // With a null item no drawable changes.
                this.firstIcon = loadIcon(this.context, item);
            }
        }
    }

    /**
     * The cached drawable under item.getKey() wins; otherwise the icon is loaded by package and class
     * name.
     */
    public static Drawable loadIcon(Context context, AppInfo item) {
        // Prefer an icon that is already cached
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(item.getKey()) != null) {
            // A non-null cache entry is returned as a Drawable. Otherwise the icon is loaded with
            // both trailing arguments null.
            return (Drawable) LauncherState.pendingIcons.get(item.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, item.activityName, item.packageName, null, null);
        }
    }

    public final void drawOrbitIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // Position from ViewHelper.sinWeighted and cosWeighted with the current angle, orbit
            // radius and center, cut to whole pixels.
            int x = (int) ViewHelper.sinWeighted(angle, miniOrbitRadius, centerX);
            int y = (int) ViewHelper.cosWeighted(angle, miniOrbitRadius, centerY);

            // Centered square of side miniIconSize. Halving an odd size rounds down, so 33 draws
            // 32 px wide.
            icon.setBounds(
                    x - (miniIconSize / 2),
                    y - (miniIconSize / 2),
                    x + (miniIconSize / 2),
                    y + (miniIconSize / 2));
            icon.draw(canvas);
        }
    }

    public final void loadIcons(final Context context) {
        // The slot follows the list index. An entry with a null appName is skipped and its slot
        // keeps its earlier drawable. The break fires at index 4 only when that entry is named.
        // Slots beyond the list size are not cleared, and a null appItems is not checked here.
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
        // Ready means each slot up to min(size, 4) has a drawable. A null or empty list returns
        // false. A slot whose child has a null appName is never loaded, so it counts only if
        // something was left there before.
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

        // The disc is filled, and its radius, 48% of config.width (48 px for width 100), is read
        // on each draw, while centerX and centerY come from configure.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeWidth * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorCode, this.paint);
        canvas.drawCircle(centerX, centerY, (config.width * 48) / 100f, this.paint);

        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.appItems != null) {
                // Up to four child icons sit on the diagonals around the center
                for (int counter = 0; counter < this.appItems.size(); counter++) {
                    if (((AppInfo) this.appItems.get(counter)).appName != null) {
                        if (counter == 4) break;
                        if (counter == 0) {
                            // 1.25π and 0.25π lie half a turn apart, as do 0.75π and -0.25π, so
                            // slots 0 and 3 sit opposite each other, as do 1 and 2.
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
            // Straight path across the full width at textPathY. The centered text lands in the
            // middle of it.
            this.path.moveTo(0, textPathY);
            this.path.lineTo(config.width, textPathY);
            // The label is cut to config.width pixels with a trailing ellipsis and saved back into
            // label.
            this.label = (String) TextUtils.ellipsize(label, this.textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.label, this.path, 0, 0, this.textPaint);
        }

        if (this.badgeCount != 0) {
            // Red and FILL remain on the paint afterwards. The next onDraw resets color and style
            // before the disc.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);

            // Example: badgeLeft 8, innerSize 85 and badgeSize 15 put the center at (85.5, 15.5),
            // with radius 15, the full badgeSize.
            canvas.drawCircle(
                    this.badgeLeft + this.innerSize - this.badgeSize / 2f,
                    this.badgeTop + this.badgeSize / 2f,
                    this.badgeSize,
                    this.paint);

            // The label size is kept because setTextSizeScaled resizes textPaint for the count. It
            // is restored after drawing so the label is unaffected next time.
            float labelTextSize = this.textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(this.context, 9, 0, this.textPaint, this.path);

            // The count line runs horizontally from x 70.5 to 108 in the example above. Its height
            // comes from badgeTop, badgeSize and the 0.85 factor inside the helpers.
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

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), this.textPaint, config.width, TextUtils.TruncateAt.END);
            // The -5 hOffset moves the centered count 5 px back along the path.
            canvas.drawTextOnPath(badgeText, this.path, -5, 0, this.textPaint);
            this.textPaint.setTextSize(labelTextSize);
        }
    }
}
