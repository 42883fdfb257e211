/*
 * Draws a launcher icon over a theme-colored circle filled with a vertical gradient: one app icon
 * in the center, or, for an item of type "FOLDER", up to four child icons around the center, with
 * an optional label below and a red count badge at the top right. configure builds the gradient
 * and all pixel geometry from IconSettings.width and loads drawables from
 * LauncherState.pendingIcons or by package and activity name. onDraw paints the circle twice,
 * outline then gradient fill, and then places icons, label and badge from the stored fields.
 * Setters and bindAppInfo update state and call invalidate.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;
import app.model.AppInfo;

public final class GradientFolderBadgeView extends BadgedIconView {
    public final Path path = new Path();
    /**
     * Theme color text, fixed at construction. It must be assigned before configure, which builds
     * the gradient from it, and bindAppInfo cannot change it.
     */
    public final String colorCode;
    public final Paint paint;
    public final Context context;
    public TextPaint textPaint;
    public IconSettings config;
    public AppInfo item;
    /**
     * Raw list of AppInfo children. Only indices 0 to 3 with a non-null appName are shown.
     */
    public List appItems;
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Rebuilt by every configure call, so a width change also stretches the gradient.
     */
    public LinearGradient gradient;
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
     * Angle handed from onDraw to drawOrbitIcon through this field, set just before each call.
     */
    public double angle = 0.0;
    public String label;
    /**
     * Any value other than zero shows the red badge.
     */
    public int badgeCount = 0;

    public GradientFolderBadgeView(Context context, AppInfo item, IconSettings iconSettings) {
        super(context);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        this.config = iconSettings;
        this.item = item;
        // colorCode is set before configure because the gradient in configure needs it.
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
        // A null list is ignored. A new list reloads the slots but leaves the orbit geometry from
        // the last configure.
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

        // item must be non-null here, as its fields are read before configure.
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, iconSettings);

        configure(item, iconSettings);

        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    public final void configure(final AppInfo item, final IconSettings iconSettings) {
        int size = iconSettings.width;
        this.centerX = size / 2;
        this.centerY = size / 2;
        // Width 120 gives 2, doubled for the paint stroke in onDraw.
        this.strokeWidth = size / 60f;

        // The gradient runs top to bottom from y 0 to the width, repeating past that. The end
        // color adds an alpha byte A6 in front of colorCode, so colorCode must be six hex digits
        // or Color.parseColor throws.
        gradient = new LinearGradient(0, 0, 0, iconSettings.width, DrawingUtils.parseColorAppend(new StringBuilder("#25"), colorCode), Color.parseColor("#A6" + colorCode), Shader.TileMode.REPEAT);

        this.badgeSize = PathMathUtils.scaleDivide(size, iconSettings.widthPercent, 100, 15, 100);
        this.innerSize = size - this.badgeSize;
        this.badgeLeft = this.centerX - (this.innerSize / 2);
        this.badgeTop = this.centerY - (this.innerSize / 2);
        // Example: width 100 and iconPercent 60 give 60, drawn from 20 to 80.
        this.iconSize = (size * iconSettings.iconPercent) / 100;
        // The label line lies below the icon square, e.g. y 125 for width 100.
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
                // Example: innerSize 85 and heightPercent 100 give innerRadius 85, orbit radius 25
                // and child size 32, truncated. Without a child list both keep earlier values, 0
                // at first.
                int innerRadius = (this.innerSize * iconSettings.heightPercent) / 100;

                this.miniOrbitRadius = (innerRadius * 30) / 100;
                this.miniIconSize = (innerRadius * 38) / 100;

                loadIcons(this.context);
            }
        } else {
            if (item != null) {
                // A null item changes no drawable.
                this.firstIcon = loadIcon(this.context, item);
            }
        }
    }

    /**
     * Returns the cached drawable for item.getKey() when present, otherwise loads it by package and
     * class name.
     */
    public static Drawable loadIcon(Context context, AppInfo item) {
        // Prefer an icon that is already cached
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(item.getKey()) != null) {
            // A cached entry is returned cast to Drawable. A miss loads by activity and package
            // name with both trailing arguments null.
            return (Drawable) LauncherState.pendingIcons.get(item.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, item.activityName, item.packageName, null, null);
        }
    }

    public final void drawOrbitIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // Point from ViewHelper.sinWeighted and cosWeighted with the shared angle, orbit
            // radius and center, truncated to pixels.
            int x = (int) ViewHelper.sinWeighted(angle, miniOrbitRadius, centerX);
            int y = (int) ViewHelper.cosWeighted(angle, miniOrbitRadius, centerY);

            // Square of side miniIconSize around the point. An odd size such as 33 draws 32 px
            // because of integer halving.
            icon.setBounds(
                    x - (miniIconSize / 2),
                    y - (miniIconSize / 2),
                    x + (miniIconSize / 2),
                    y + (miniIconSize / 2));
            icon.draw(canvas);
        }
    }

    public final void loadIcons(final Context context) {
        // The list index picks the slot. An unnamed child is skipped and its slot keeps any old
        // drawable. The break at index 4 runs only for a named entry. Slots past the list size are
        // not cleared, and appItems must be non-null.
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
        // Ready when every slot up to min(size, 4) holds a drawable. A null or empty list gives
        // false. An unnamed child's slot is never loaded here, so it counts only if filled before.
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

        // The first circle uses the paint as those helpers leave it, with the theme color. It is
        // drawn before the fill so the gradient lies on top of it.
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(this.paint, Paint.Style.STROKE, "#"), this.colorCode, this.paint);
        canvas.drawCircle(centerX, centerY, (config.width * 48) / 100f, this.paint);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeWidth * 2);
        // While the shader is set it supplies the fill colors. It is cleared right after, so the
        // badge circle later draws in plain red.
        this.paint.setColor(Color.parseColor("#" + colorCode));
        this.paint.setShader(gradient);
        // Same radius as the outline, 48% of the width, e.g. 48 px for width 100.
        canvas.drawCircle(centerX, centerY, (config.width * 48) / 100f, this.paint);
        this.paint.setShader(null);

        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.appItems != null) {
                // Up to four child icons sit on the diagonals around the center
                for (int counter = 0; counter < this.appItems.size(); counter++) {
                    if (((AppInfo) this.appItems.get(counter)).appName != null) {
                        if (counter == 4) break;
                        if (counter == 0) {
                            // 1.25π and 0.25π are half a turn apart, as are 0.75π and -0.25π, so
                            // slots 0 and 3 face each other across the center, as do slots 1 and
                            // 2.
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
            // Line from x 0 to config.width at textPathY. The centered text sits in its middle.
            this.path.moveTo(0, textPathY);
            this.path.lineTo(config.width, textPathY);
            // The label is cut to config.width pixels with an ellipsis and stored back into label.
            this.label = (String) TextUtils.ellipsize(label, this.textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.label, this.path, 0, 0, this.textPaint);
        }

        if (this.badgeCount != 0) {
            // Red FILL stays on the paint until the next onDraw sets the color and style again.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);

            // Example: badgeLeft 8, innerSize 85 and badgeSize 15 give center (85.5, 15.5) and
            // radius 15, the whole badgeSize.
            canvas.drawCircle(
                    this.badgeLeft + this.innerSize - this.badgeSize / 2f,
                    this.badgeTop + this.badgeSize / 2f,
                    this.badgeSize,
                    this.paint);

            // The label size is saved because setTextSizeScaled resizes textPaint for the count.
            // It is restored after drawing.
            float labelTextSize = this.textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(this.context, 9, 0, this.textPaint, this.path);

            // The count line spans x 70.5 to 108 in that example. Its y comes from badgeTop,
            // badgeSize and 0.85 through the helpers.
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
            // The -5 hOffset shifts the centered count 5 px back along the path.
            canvas.drawTextOnPath(badgeText, this.path, -5, 0, this.textPaint);
            this.textPaint.setTextSize(labelTextSize);
        }
    }
}
