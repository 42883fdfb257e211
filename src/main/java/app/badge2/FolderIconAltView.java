/*
 * Draws a launcher icon cell on a square of metrics.width pixels: a rounded gradient tile, an open
 * stroked bracket, then either one centered app icon or up to four folder sub-icons at fixed
 * angles, plus an optional label and a red count badge. The constructor and bindAppInfo both run
 * configure, which derives every size from the settings and loads drawables through loadIcon.
 * onDraw only reads those fields and repaints from scratch. setFolderApps and setIcon replace
 * drawables afterwards, and isReady reports whether every slot the current item needs is filled.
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

public final class FolderIconAltView extends BadgedIconView {

    /**
     * Both hold metrics.width / 2, so the layout treats the cell as square; e.g. width 120 gives
     * the center (60, 60).
     */
    public int centerX;
    public int centerY;

    /**
     * Slots for folder entries 0 to 3 by list index; a non-folder item uses only primaryIcon,
     * drawn at iconSize.
     */
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;

    /**
     * configure overwrites this with info.folderItems even when that is null, which makes isReady
     * false until setFolderApps supplies a list.
     */
    public List items;

    public IconSettings metrics;

    public String labelText;
    public TextPaint textPaint;

    public float labelY;
    /**
     * unit is width / 60 and scales the insets and the tile stroke width; inset is rewritten twice
     * per frame, once for the tile and once for the bracket.
     */
    public float unit;
    public float inset;

    /**
     * Set by onDraw just before each drawIconAtAngle call, which reads this field instead of
     * taking the angle as an argument.
     */
    public double angle = 0.0;

    /**
     * Paint and path are reused on every frame, so onDraw sets shader, style, stroke width and
     * path effect each time instead of relying on what the previous frame left.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerPathEffect cornerEffect;
    public LinearGradient gradient;

    /**
     * configure carves badgeSize out of the width and keeps the rest as innerSize; innerLeft and
     * badgeTop center that inner square, and the badge circle and its text are placed from these
     * values.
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
     * Read once from the constructor's settings; bindAppInfo replaces metrics but not this value,
     * so the bracket colour keeps the first theme.
     */
    public final String key;
    public AppInfo item;
    public final Context context;

    public FolderIconAltView(Context context, AppInfo info, IconSettings metrics) {
        super(context);

        this.context = context;
        this.metrics = metrics;
        this.item = info;

        key = metrics.themeColor;

        configure(info, metrics);
    }

    // Loads an icon either from cache or original package
    public static Drawable loadIcon(Context context, AppInfo info) {
        // A key that maps to null counts as absent and falls through to loading from the activity
        // and package names.
        HashMap pending = LauncherState.pendingIcons;
        if (pending != null &&
            pending.get(info.getKey()) != null) {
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
     * Clears nothing: drawables, items and badge count stay until replaced.
     */
    @Override
    public final void reset() {}

    @Override
    public final void setFolderApps(List items) {
        // A null list is ignored, keeping the previous items and slot drawables.
        if (items != null) {
            this.items = items;
            loadSubIcons(context);
            invalidate();
        }
    }

    /**
     * For a folder, 4 or more entries need all four slots, 3 need three, 2 need two, 1 needs
     * primaryIcon, and an empty or missing list is never ready. The size also counts entries whose
     * appName is null, even though loadSubIcons does not load them.
     */
    @Override
    public final boolean isReady() {
        if (item != null && item.type.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) {
                    return primaryIcon != null
                        && secondIcon != null
                        && thirdIcon != null
                        && fourthIcon != null;
                } else if (items.size() == 3) {
                    return primaryIcon != null
                        && secondIcon != null
                        && thirdIcon != null;
                } else if (items.size() == 2) {
                    return primaryIcon != null
                        && secondIcon != null;
                } else return
                    items.size() == 1 &&
                    primaryIcon != null;
            } else return false;
        } else return primaryIcon != null;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /**
     * Rebinds the view to another item: tags are written first, then configure recomputes geometry
     * and reloads icons. info is read directly, so it must not be null here.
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

        // E.g. width 120 gives unit 2, so tile inset 6 px, tile stroke 4 px and bracket inset 14
        // px.
        unit = metrics.width / 60f;

        int[] colors = new int[] {
            Color.parseColor("#e6b319"), // orange
            Color.parseColor("#d926ac"), // purple
        };
        float[] stops = new float[] { 0f, 1f };

        // Runs diagonally across the width square; CLAMP keeps the end colours beyond the
        // diagonal.
        gradient = new LinearGradient(
            0f, 0f,
            metrics.width,
            metrics.width,
            colors,
            stops,
            Shader.TileMode.CLAMP
        );

        // A fixed 25 px radius rounds both the tile and bracket corners whatever the cell size.
        cornerEffect = new CornerPathEffect(25f);

        badgeSize = PathMathUtils.scaleDivide(
            metrics.width,
            metrics.widthPercent,
            100,
            15,
            100
        );

        // E.g. width 120 with a badgeSize of 18 gives innerSize 102, innerLeft 60 - 51 = 9 and
        // badgeTop 9.
        innerSize = metrics.width - badgeSize;
        innerLeft = centerX - innerSize / 2;
        badgeTop = centerY - innerSize / 2;

        // Multiplies before dividing so integer division keeps precision; e.g. 80 percent of 120
        // gives 96.
        iconSize = metrics.iconPercent * metrics.width / 100;

        // Places the label baseline a quarter width below the bottom of the square, e.g. 150 for
        // width 120.
        labelY = metrics.width * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(
            LauncherUtils.toDensityPixels(context, 12f, metrics.textSize)
        );
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5f);
        // Centered alignment makes text drawn on a path sit at the middle of the path's length.
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders return here without loading an icon for the folder item itself; only sub-icons
        // represent it.
        if (info != null && info.type.equals("FOLDER")) {
            if ((items = info.folderItems) != null) {
                // E.g. innerSize 102 at heightPercent 100 gives subIconOffset 30 and subIconSize
                // 38, both truncated by integer division.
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
     * Centers a subIconSize square on the point ViewHelper derives from the current angle,
     * subIconOffset and the center; e.g. size 38 spans x - 19 to x + 19.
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
     * Maps list index directly to slot, so a null-appName entry is skipped yet still uses its
     * index, leaving that slot as it was. The loop stops on reaching a named entry at index 4.
     * items must be non-null when called.
     */
    public final void loadSubIcons(Context context) {
        for (int i = 0; i < items.size(); i++) {
            if (((AppInfo) items.get(i)).appName != null) {
                if (i == 4) {
                    return;
                }
                if (i == 0) {
                    primaryIcon = loadIcon(context, (AppInfo) items.get(i));
                } else if (i == 1) {
                    secondIcon = loadIcon(context, (AppInfo) items.get(i));
                } else if (i == 2) {
                    thirdIcon = loadIcon(context, (AppInfo) items.get(i));
                } else if (i == 3) {
                    fourthIcon = loadIcon(context, (AppInfo) items.get(i));
                }
            }
        }
    }

    // Drawing pipeline: handles custom rendering of folder icons and badges
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Closed rectangle path filled with the gradient; the corner effect rounds it into a tile
        // inset 3 units from every edge.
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

        // The shader is cleared so the bracket stroke is not painted with the gradient.
        paint.setShader(null);
        paint.setStrokeWidth(3f);
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.STROKE, "#33"), key, paint);

        inset = 7f * unit;

        // Open path: with width 120 it runs (30,14) to (106,14) to (106,106) to (30,106), leaving
        // the left side open.
        path.reset();
        path.moveTo(centerX / 2f, inset);
        path.lineTo(metrics.width - inset, inset);
        path.lineTo(metrics.width - inset, metrics.width - inset);
        path.lineTo(metrics.width / 4f, metrics.width - inset);
        canvas.drawPath(path, paint);

        // Cleared so the badge circle drawn later is not affected by the corner effect.
        paint.setPathEffect(null);

        if (item != null && item.type.equals("FOLDER")) {
            if (items != null) {
                // Uses the same index-to-slot rule as loadSubIcons to pair each drawable with its
                // angle.
                for (int i = 0; i < items.size(); i++) {
                    if (((AppInfo) items.get(i)).appName != null) {
                        if (i == 4) {
                            break;
                        }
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

            // With width 120 and iconSize 96 the bounds run from 12 to 108 on both axes.
            primaryIcon.setBounds(
                centerX - iconSize / 2,
                centerY - iconSize / 2,
                centerX + iconSize / 2,
                centerY + iconSize / 2
            );
            primaryIcon.draw(canvas);
        }

        if (metrics.showLabel && labelText != null) {
            path.reset();
            path.moveTo(0f, labelY);
            path.lineTo(metrics.width, labelY);
            // The shortened text is stored back in labelText, so later frames reuse the cut
            // version.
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

            // The radius is badgeSize, not half of it, centered half a badge in from the inner
            // square's top-right corner; with the example numbers: center (102, 18), radius 18.
            canvas.drawCircle(
                innerLeft + innerSize - badgeSize / 2f,
                badgeTop + badgeSize / 2f,
                badgeSize,
                paint
            );

            // The label size is saved before switching to the badge text size and restored at the
            // end, so the next frame's label keeps its configured size.
            float labelSize = textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(context, 9f, 0f, textPaint, path);

            // The path is reused as the badge text baseline, spanning from 1.5 badges left of the
            // inner square's right edge to one badge beyond it; the -5 offset shifts the number
            // slightly left.
            DrawingUtils.moveToOffset(
                badgeSize,
                0.85f,
                badgeTop,
                path,
                innerLeft + innerSize - 1.5f * badgeSize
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
