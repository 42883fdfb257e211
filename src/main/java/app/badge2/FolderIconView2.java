/*
 * Renders a launcher icon cell on a square of metrics.width pixels. Each frame paints a rounded
 * gradient tile and an open stroked bracket, then either one centered icon or up to four folder
 * sub-icons at fixed angles, and optionally a label and a red count badge. configure, run by the
 * constructor and by bindAppInfo, computes all geometry and loads drawables via loadIcon, and
 * onDraw consumes those fields. setIcon and setFolderApps swap drawables later, and isReady checks
 * that the slots the item needs are filled.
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

import java.util.HashMap;
import java.util.List;

import app.color.DrawingUtils;
import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;
import app.model.AppInfo;

public final class FolderIconView2 extends BadgedIconView {

    /**
     * Both equal metrics.width / 2, so the cell is laid out as a square; width 120 puts the center
     * at (60, 60).
     */
    public int centerX;
    public int centerY;

    /**
     * Slots filled by list index for folders; a non-folder item is drawn from primaryIcon alone.
     */
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Overwritten by configure with info.folderItems even when null, leaving isReady false until
     * setFolderApps provides a list.
     */
    public List items;

    public String labelText;
    public TextPaint textPaint;

    public float labelY;

    public IconSettings metrics;

    /**
     * unit is width / 60; inset is reassigned in onDraw for the tile and then for the bracket.
     */
    public float inset;
    public float unit;

    /**
     * Written by onDraw right before each drawIconAtAngle call, which reads it instead of a
     * parameter.
     */
    public double angle = 0.0;

    /**
     * Shared across frames, so every paint property is reset in onDraw before use.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerPathEffect cornerEffect;
    public LinearGradient gradient;

    /**
     * badgeSize comes off the width, innerSize is the remainder, and innerLeft and badgeTop center
     * that inner square for badge placement.
     */
    public int iconSize;
    public int subIconSize;
    public int innerSize;
    public int subIconOffset;
    public int innerLeft;
    public int badgeTop;
    public int badgeSize;
    public int badgeCount = 0;
    public final Path path = new Path();
    /**
     * Fixed at construction from the first settings; later bindAppInfo calls do not change it.
     */
    public final String key;

    public AppInfo item;
    public final Context context;

    public FolderIconView2(Context context, AppInfo info, IconSettings metrics) {
        super(context);

        this.context = context;
        this.metrics = metrics;
        this.item = info;

        this.key = metrics.themeColor;

        configure(info, metrics);
    }

    // Loads an icon either from cache or original package
    public static Drawable loadIcon(Context context, AppInfo info) {
        HashMap pending = LauncherState.pendingIcons;
        // An entry mapped to null is treated like a missing one and falls back to loading from the
        // package.
        if (pending != null && pending.get(info.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(info.getKey());
        }
        return LauncherUtils.loadAppIcon(
            context,
            info.activityName,
            info.packageName,
            null,
            null
        );
    }

    @Override
    public final void setIcon(Drawable drawable) {
        primaryIcon = drawable;
        invalidate();
    }

    /**
     * No state is cleared; icons, items and badge count remain.
     */
    @Override
    public final void reset() {}

    @Override
    public final void setFolderApps(List items) {
        // Null leaves the current items and drawables untouched.
        if (items != null) {
            this.items = items;
            loadSubIcons(context);
            invalidate();
        }
    }

    /**
     * Folder readiness grows with list size: four slots for 4 or more entries, then three, two,
     * one, and false for an empty or missing list. Null-appName entries count toward the size
     * though loadSubIcons skips them.
     */
    @Override
    public final boolean isReady() {
        if (item != null && item.type.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) {
                    return primaryIcon != null && secondIcon != null &&
                        thirdIcon != null && fourthIcon != null;
                } else if (items.size() == 3) {
                    return primaryIcon != null && secondIcon != null &&
                        thirdIcon != null;
                } else if (items.size() == 2) {
                    return primaryIcon != null && secondIcon != null;
                } else return items.size() == 1 && primaryIcon != null;
            } else return false;
        } else return primaryIcon != null;
    }

    /**
     * Any nonzero count, negative too, shows the badge.
     */
    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /**
     * Tags are set before configure reloads geometry and icons; info must be non-null as its
     * fields are read directly.
     */
    @Override
    public final void bindAppInfo(AppInfo info, IconSettings metrics) {

        this.metrics = metrics;
        this.item = info;

        LauncherUtils.setIconTags(
            this,
            info.appName,
            info.packageName,
            info.activityName,
            info.iconNumber,
            info.type,
            info.folderId,
            info.folderItems,
            metrics
        );

        configure(info, metrics);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    // Configuration phase: computes layout and icon placement parameters
    public final void configure(AppInfo info, IconSettings metrics) {

        centerX = centerY = metrics.width / 2;

        // Width 120 gives unit 2: tile inset 6 px, tile stroke 4 px, bracket inset 14 px.
        unit = metrics.width / 60f;

        int[] colors = new int[] {
            Color.parseColor("#ff00ff"), // pink
            Color.parseColor("#994db3")
        };
        float[] stops = new float[] { 0.0f, 1.0f };

        // Diagonal from the top-left corner to (width, width); CLAMP holds the end colours beyond
        // it.
        gradient = new LinearGradient(
            0f, 0f,
            metrics.width,
            metrics.width,
            colors,
            stops,
            Shader.TileMode.CLAMP
        );

        cornerEffect = new CornerPathEffect(25f);

        badgeSize = PathMathUtils.scaleDivide(
            metrics.width,
            metrics.widthPercent,
            100,
            15,
            100
        );

        // With width 120 and badgeSize 18: innerSize 102, innerLeft 9, badgeTop 9.
        innerSize = metrics.width - badgeSize;
        innerLeft = centerX - (innerSize / 2);
        badgeTop = centerY - (innerSize / 2);

        // Multiplication first keeps integer precision; 80 percent of 120 is 96.
        iconSize = metrics.iconPercent * metrics.width / 100;

        // Baseline sits a quarter width below the square, 150 for width 120.
        labelY = metrics.width * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(
            LauncherUtils.toDensityPixels(context, 12f, metrics.textSize)
        );
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A folder returns early with no icon of its own loaded.
        if (info != null && info.type.equals("FOLDER")) {
            if ((items = info.folderItems) != null) {
                // innerSize 102 at heightPercent 100 gives offset 30 and size 38 after truncation.
                int innerlrg = innerSize * metrics.heightPercent / 100;
                subIconOffset = innerlrg * 30 / 100;
                subIconSize = innerlrg * 38 / 100;
                loadSubIcons(context);
            }
            return;
        }
        if (info != null) primaryIcon = loadIcon(context, info);
    }

    /**
     * Bounds are a subIconSize square centered on the point computed by ViewHelper from angle,
     * subIconOffset and the center.
     */
    public final void drawIconAtAngle(Canvas c, Drawable icon) {
        if (icon != null) {
            int x = (int) ViewHelper.sinWeighted(angle, subIconOffset, centerX);
            int y = (int) ViewHelper.cosWeighted(angle, subIconOffset, centerY);
            icon.setBounds(
                x - subIconSize / 2,
                y - subIconSize / 2,
                x + subIconSize / 2,
                y + subIconSize / 2
            );
            icon.draw(c);
        }
    }

    /**
     * Slot equals list index; a null-appName entry keeps its slot unchanged, and a named entry at
     * index 4 ends the loop. Requires non-null items.
     */
    public final void loadSubIcons(Context context) {
        for (int i = 0; i < items.size(); i++) {
            if (((AppInfo) items.get(i)).appName != null) {
                if (i == 4) return;
                if (i == 0) primaryIcon = loadIcon(context, (AppInfo) items.get(i));
                else if (i == 1) secondIcon = loadIcon(context, (AppInfo) items.get(i));
                else if (i == 2) thirdIcon = loadIcon(context, (AppInfo) items.get(i));
                else if (i == 3) fourthIcon = loadIcon(context, (AppInfo) items.get(i));
            }
        }
    }

    // Drawing pipeline: handles custom rendering of folder icons and badges
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The closed rectangle is filled with the gradient and rounded by the corner effect, inset
        // 3 units.
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f * unit);
        paint.setPathEffect(cornerEffect);

        inset = 3f * unit;

        path.reset();
        path.moveTo(inset, inset);
        path.lineTo(metrics.width - inset, inset);
        path.lineTo(metrics.width - inset, metrics.width - inset);
        path.lineTo(inset, metrics.width - inset);
        path.close();
        canvas.drawPath(path, paint);

        // Removing the shader keeps the gradient off the bracket stroke.
        paint.setShader(null);
        paint.setStrokeWidth(3f);
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.STROKE, "#33"), key, paint);

        inset = 7f * unit;

        // Unclosed path: width 120 gives (30,14), (106,14), (106,106), (30,106), open on the left.
        path.reset();
        path.moveTo(centerX / 2f, inset);
        path.lineTo(metrics.width - inset, inset);
        path.lineTo(metrics.width - inset, metrics.width - inset);
        path.lineTo(metrics.width / 4f, metrics.width - inset);
        canvas.drawPath(path, paint);

        // Keeps the corner effect off the badge circle.
        paint.setPathEffect(null);

        if (item != null && item.type.equals("FOLDER")) {
            if (items != null) {

                // Pairs each index's slot drawable with a fixed angle, matching loadSubIcons.
                for (int i = 0; i < items.size(); i++) {

                    if (((AppInfo) items.get(i)).appName != null) {

                        if (i == 4) break;

                        if (i == 0) {

                            angle = 3.9269908169872414; // 225 degrees
                            drawIconAtAngle(canvas, primaryIcon);

                        } else if (i == 1) {

                            angle = 2.356194490192345; // 135 degrees
                            drawIconAtAngle(canvas, secondIcon);

                        } else if (i == 2) {

                            angle = -0.7853981633974483; // -45 degrees
                            drawIconAtAngle(canvas, thirdIcon);

                        } else if (i == 3) {

                            angle = 0.7853981633974483; // 45 degrees
                            drawIconAtAngle(canvas, fourthIcon);
                        }
                    }
                }
            }
        } else if (primaryIcon != null) {

            // Width 120 and iconSize 96 give bounds 12 to 108.
            primaryIcon.setBounds(
                centerX - (iconSize / 2),
                centerY - (iconSize / 2),
                centerX + (iconSize / 2),
                centerY + (iconSize / 2)
            );
            primaryIcon.draw(canvas);
        }

        if (metrics.showLabel && labelText != null) {
            path.reset();
            path.moveTo(0f, labelY);
            path.lineTo(metrics.width, labelY);
            // The truncated label replaces labelText for later frames.
            labelText = (String) TextUtils.ellipsize(
                labelText,
                textPaint,
                (float) metrics.width,
                TextUtils.TruncateAt.END
            );
            canvas.drawTextOnPath(labelText, path, 0f, 0f, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // Radius is the full badgeSize; the example numbers give center (102, 18), radius 18.
            canvas.drawCircle(
                (innerLeft + innerSize) - badgeSize / 2f,
                badgeTop + badgeSize / 2f,
                badgeSize,
                paint
            );

            // Saves and later restores the label size around the smaller badge text.
            float labelSize = textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(context, 9f, 0f, textPaint, path);

            // Path reused as the badge baseline, from 1.5 badges left of the inner right edge to
            // one badge beyond; centered text with a -5 shift.
            DrawingUtils.moveToOffset(
                badgeSize,
                0.85f,
                badgeTop,
                path,
                (innerLeft + innerSize) - 1.5f * badgeSize
            );
            util.ViewHelper.lineToScaled(
                badgeSize,
                0.85f,
                badgeTop,
                path,
                innerLeft + innerSize + badgeSize
            );
            String badgeText = (String) TextUtils.ellipsize(
                String.valueOf(badgeCount),
                textPaint,
                (float) metrics.width,
                TextUtils.TruncateAt.END
            );
            canvas.drawTextOnPath(badgeText, path, -5f, 0f, textPaint);
            textPaint.setTextSize(labelSize);
        }
    }
}
