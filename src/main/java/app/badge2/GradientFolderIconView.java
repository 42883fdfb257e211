/*
 * Renders a launcher icon tile. The background is a square filled with a fixed two-colour diagonal
 * gradient, and an open theme-coloured outline is drawn inset inside it. On top go either up to
 * four child app icons, for "FOLDER" items, or one centred app icon, followed by an optional title
 * and a red count badge. The constructor and bindAppInfo call initLayout, which computes all
 * geometry from settings.width and loads drawables, preferring LauncherState.pendingIcons.
 * setIcon, setFolderApps and setBadgeCount swap state and invalidate, and onDraw reads the fields
 * initLayout set, sharing one Paint and one Path across every shape.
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

import app.curve.ViewHelper;
import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;

public final class GradientFolderIconView extends BadgedIconView {

    public final Context context;
    public Drawable topLeftIcon;
    public Drawable topRightIcon;
    public Drawable bottomLeftIcon;
    public Drawable bottomRightIcon;
    public List folderItems;
    public int centerX;
    public int centerY;
    /**
     * Passes each child's angle from onDraw to drawChild and has to be set just before every
     * drawChild call.
     */
    public double angle = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int badgeSize;
    public int badgeX;
    public int badgeY;
    public float strokeUnit;
    public float padding;
    public CornerPathEffect cornerEffect;
    public int badgeCount = 0;
    public IconSettings settings;
    public int iconSize;
    public TextPaint textPaint;
    public float titleY;
    public int innerWidth;
    public AppInfo itemInfo;
    public int childRadius;
    public int childSize;
    public String title;
    public LinearGradient gradient;
    /**
     * Holds the theme colour used for the outline. It is captured once in the constructor, so
     * later bindAppInfo calls with other settings do not change the outline colour.
     */
    public final String key;

    public GradientFolderIconView(Context context, AppInfo itemInfo, IconSettings settings) {
        super(context);
        this.context = context;
        this.settings = settings;

        this.itemInfo = itemInfo;
        this.key = settings.themeColor;

        initLayout(itemInfo, settings);
    }

    /**
     * Returns the pending drawable stored under the app's key when there is one, and otherwise
     * loads the icon through LauncherUtils.
     */
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        HashMap pendingIcons = LauncherState.pendingIcons;
        if (pendingIcons != null && pendingIcons.get(appInfo.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(appInfo.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, appInfo.activityName, appInfo.packageName, null, null);
        }
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void setIcon(Drawable topIcon) {
        topLeftIcon = topIcon;
        invalidate();
    }

    @Override
    public final void setFolderApps(List items) {
        if (items != null) {
            this.folderItems = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // A folder is ready only when the slots its item count needs are all filled, with four or
        // more items needing all four. A non-folder needs topLeftIcon.
        if (itemInfo != null && itemInfo.type.equals("FOLDER")) {
            if (folderItems != null) {
                if (folderItems.size() >= 4) {
                    return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null && bottomRightIcon != null;
                } else if (folderItems.size() == 3) {
                    return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null;

                } else if (folderItems.size() == 2) {
                    return topLeftIcon != null && topRightIcon != null;

                } else if (folderItems.size() == 1) {

                    return topLeftIcon != null;
                }
            }
            // A folder without an item list, or with an empty one, is never ready.
            return false;
        }
        return topLeftIcon != null;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindAppInfo(AppInfo appInfo, IconSettings settings) {
        this.settings = settings;
        itemInfo = appInfo;

        // The call reads fields of appInfo directly, so appInfo must not be null.
        LauncherUtils.setIconTags(this, appInfo.appName, appInfo.packageName, appInfo.activityName, appInfo.iconNumber, appInfo.type, appInfo.folderId, appInfo.folderItems, settings);
        initLayout(appInfo, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void initLayout(AppInfo appInfo, IconSettings settings) {
        int size = settings.width;
        centerX = size / 2;
        centerY = size / 2;
        // One sixtieth of the tile is the unit for stroke widths and insets, for example 2 px on a
        // 120 px tile.
        strokeUnit = size / 60f;
        // Reserves badgeSize for the count badge, and innerWidth is what remains. For example,
        // size 120 with badgeSize 20 gives innerWidth 100 and badgeX = badgeY = 10.
        badgeSize = PathMathUtils.scaleDivide(size, settings.widthPercent, 100, 15, 100);
        final int startColor = Color.parseColor("#e6b319");
        final int endColor = Color.parseColor("#d926ac");

        // The two colours run from the top-left corner to the bottom-right corner of the tile, and
        // CLAMP holds the end colours beyond that span.
        int[] colors = {startColor, endColor};

        //Define a list of stops for the renderer:
        float[] positions = {0f, 1f};

        //Set x0, y0, x1, y1 to the bounds of your view
        gradient = new LinearGradient(0, 0, settings.width, settings.width, colors, positions, Shader.TileMode.CLAMP);

        // This smaller 25 px corner radius is used for both the filled square and the outline.
        cornerEffect = new CornerPathEffect(25);
        innerWidth = size - badgeSize;
        badgeX = centerX - innerWidth / 2;
        badgeY = centerY - innerWidth / 2;
        // Edge length of a non-folder's centred icon, for example 96 for a 120 px tile at 80
        // percent.
        iconSize = size * settings.heightPercent / 100;
        titleY = size * 1.25f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // When appInfo is not null, its type must be set, because equals is called on it.
        if (appInfo != null && appInfo.type.equals("FOLDER")) {
            folderItems = appInfo.folderItems;
            if (folderItems != null) {
                // Child geometry is computed only when the folder has an item list. For example,
                // innerWidth 100 at 80 percent gives a radius of 24 and a size of 30.
                int childAvailHeight = innerWidth * settings.heightPercent / 100;
                childRadius = childAvailHeight * 30 / 100;
                childSize = childAvailHeight * 38 / 100;
                loadFolderIcons(context);
            }
        } else if (appInfo != null) {
            topLeftIcon = loadIcon(context, appInfo);
        }

    }

    /**
     * Places a childSize square around the point that ViewHelper computes from angle, childRadius
     * and the tile centre, and draws nothing for a null slot.
     */
    public final void drawChild(Canvas canvas, Drawable child) {
        if (child != null) {
            int left = (int) (ViewHelper.sinWeighted(angle, childRadius, centerX));
            int top = (int) (ViewHelper.cosWeighted(angle, childRadius, centerY));
            child.setBounds(left - childSize / 2, top - childSize / 2, left + childSize / 2, top + childSize / 2);
            child.draw(canvas);
        }
    }

    /**
     * Loads icons into slots by list index, matching the angles onDraw uses. Items with a null
     * appName keep their index but do not touch their slot, and loading ends at the fifth named
     * item.
     */
    public final void loadFolderIcons(Context context) {
        for (int i = 0; i < folderItems.size(); i++) {
            if (((AppInfo) folderItems.get(i)).appName != null) {

                if (i == 4) {
                    return;
                }

                if (i == 0) {
                    topLeftIcon = loadIcon(context, (AppInfo) folderItems.get(i));
                } else if (i == 1) {
                    topRightIcon = loadIcon(context, (AppInfo) folderItems.get(i));
                } else if (i == 2) {
                    bottomLeftIcon = loadIcon(context, (AppInfo) folderItems.get(i));
                } else if (i == 3) {
                    bottomRightIcon = loadIcon(context, (AppInfo) folderItems.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        Paint paint = this.paint;
        // The gradient shader supplies the fill colour of the square, so no solid colour is set
        // first.
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit * 2);
        paint.setPathEffect(cornerEffect);

        {
            // Inset of 3 units on each side, for example 6 px on a 120 px tile.
            padding = strokeUnit * 3;
            Path path = this.path;
            path.reset();
            path.moveTo(padding, padding);
            path.lineTo(settings.width - padding, padding);
            path.lineTo(settings.width - padding, settings.width - padding);
            path.lineTo(padding, settings.width - padding);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The shader must be removed, or it would override the outline colour set next.
        paint.setShader(null);
        paint.setStrokeWidth(3);

        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.STROKE, "#33"), key, paint);

        {
            // The outline sits 7 units in and is left open. On a 120 px tile it runs from (30,14)
            // right to (106,14), down to (106,106) and left to (30,106).
            padding = strokeUnit * 7;
            Path path = this.path;
            path.reset();
            path.moveTo(centerX / 2f, padding);
            path.lineTo(settings.width - padding, padding);
            path.lineTo(settings.width - padding, settings.width - padding);
            path.lineTo(settings.width / 4f, settings.width - padding);
            canvas.drawPath(path, paint);
        }
        // Clearing the corner effect keeps the badge circle and the badge text path unaffected by
        // it.
        paint.setPathEffect(null);
        // end draw folder


        if (itemInfo != null && itemInfo.type.equals("FOLDER")) {

            if (folderItems != null) {

                for (int i = 0; i < folderItems.size(); i++) {
                    if (((AppInfo) folderItems.get(i)).appName != null) {

                        if (i == 4) {
                            break;
                        }

                        // Each slot index has its own odd multiple of π/4, so children land at
                        // different angles around the centre at childRadius.
                        if (i == 0) {
                            angle = (5 * Math.PI) / 4;
                            drawChild(canvas, topLeftIcon);
                        } else if (i == 1) {
                            angle = (3 * Math.PI) / 4;
                            drawChild(canvas, topRightIcon);
                        } else if (i == 2) {
                            angle = -Math.PI / 4;
                            drawChild(canvas, bottomLeftIcon);
                        } else if (i == 3) {
                            angle = Math.PI / 4;
                            drawChild(canvas, bottomRightIcon);
                        }
                    }
                }
            }

        } else {
            {
                if (topLeftIcon != null) {
                    topLeftIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                    topLeftIcon.draw(canvas);
                }
            }
        }

        if (settings.showLabel && title != null) {
            Path path = this.path;
            path.reset();
            path.moveTo(0, titleY);
            path.lineTo(settings.width, titleY);

            // Stores the shortened title back into the field, so later draws start from the
            // ellipsized text.
            title = (String) TextUtils.ellipsize(title, textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }


        if (badgeCount != 0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // With badgeX 10, innerWidth 100 and badgeSize 20, the badge centre is (100, 20), near
            // the top-right of the inner area.
            float cX = (badgeX + innerWidth - (badgeSize / 2f));
            float cY = (badgeY + (badgeSize / 2f));

            // The circle's radius is the whole badgeSize, so its diameter is twice badgeSize.
            canvas.drawCircle(cX, cY, (badgeSize), paint);

            // The label size is saved here because the badge shrinks the shared textPaint, and it
            // is restored after the digits are drawn so the title keeps its size next frame.
            float labelTextSize = textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(context, 9f, 0, textPaint, path);
            {
                // The shared path is rebuilt as the baseline for the badge digits and replaces the
                // title's path for the rest of this frame.
                DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeY, path, (badgeX + innerWidth) - (badgeSize * 1.5f));
                util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeY, path, (badgeX + innerWidth) + (badgeSize));
            }

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.width, TextUtils.TruncateAt.END);
            // The digits are drawn 5 px back along the baseline because of the -5 horizontal
            // offset.
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);
        }

    }
}
