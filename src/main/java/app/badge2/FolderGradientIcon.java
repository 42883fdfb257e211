/*
 * Draws a launcher icon inside a rounded, theme-coloured outline filled with a vertical gradient.
 * A single app shows its own icon centred, while a folder shows up to four member icons placed
 * around the centre. initLayout derives every size and position from the IconSettings width and
 * loads drawables, directly or through loadPreviews for folders. onDraw then paints the outline,
 * the fill, the icons, an optional label and a red count badge, in that order. Both steps share
 * these fields, so a setter that changes settings or members must rerun the matching loader and
 * invalidate before the next draw.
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

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;

public final class FolderGradientIcon extends BadgedIconView {
    public AppInfo appinfo;
    public IconSettings settings;
    public String label;
    public TextPaint textPaint;
    public int badgeSize, innerSize, badgeCount = 0;
    public int centerX, centerY, innerLeft, innerTop, iconSize, previewSize, previewOffset;
    public float width, height, padding;
    /**
     * Raw list of folder members, each cast to AppInfo when read; list positions 0 to 3 map to
     * base, iv1, iv2 and iv3.
     */
    public List items;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path xPath = new Path();
    /**
     * unit is one sixtieth of the icon width and scales strokes and padding; pathY is the label
     * line, a quarter width below the icon square, e.g. 150 for width 120.
     */
    public float unit, pathY;
    /**
     * Passed to drawPreview through this field rather than as an argument, so onDraw must set it
     * immediately before each call.
     */
    public double angle = 0;

    // Own icon, or the first preview when this is a folder
    public Drawable base;
    public Drawable iv1, iv2, iv3;
    public LinearGradient gradient;

    public final Context context;
    /**
     * context is stored before initLayout runs, because initLayout reads it for text sizing and
     * icon loading.
     */
    public FolderGradientIcon(Context context, AppInfo appInfo, IconSettings settings) {
        super(context);

        this.context = context;
        this.settings = settings;
        this.appinfo = appInfo;
        initLayout(appInfo, settings);
    }

    /**
     * Uses a drawable already waiting in LauncherState.pendingIcons under the app's key, and loads
     * the activity icon only when the map is absent or has no entry for that key.
     */
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        if(LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(appInfo.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(appInfo.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, appInfo.activityName, appInfo.packageName, null, null);
        }
    }

    @Override
    public void setIcon(Drawable drw) {
        base = drw;
        invalidate();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setFolderApps(List items) {
        if(items != null) {
            this.items = items;
            loadPreviews(context);
            invalidate();
        }
    }

    @Override
    public boolean isReady() {
        // type must be non-null here. For folders the number of required slots follows the member
        // count capped at four, so three members need base, iv1 and iv2; an empty or absent list
        // is never ready.
        if(appinfo != null && appinfo.type.equals("FOLDER")) {
            if(items != null && items.size() >= 4){
                return base != null && iv1 != null && iv2 != null && iv3 != null;
            } else if(items!= null && items.size() == 3){
                return base != null && iv1 != null && iv2 != null;
            } else if(items != null && items.size() == 2){
                return base != null && iv1 != null;
            } else if(items!= null && items.size() == 1){
                return base != null;
            }
            return false;
        }

        return base != null;
    }

    @Override
    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public void bindAppInfo(AppInfo item, IconSettings settings) {
        // Replaces settings and app, tags the view, then rebuilds layout, paints and drawables;
        // preview slots that the new data does not reach keep their earlier drawables.
        this.settings = settings;
        this.appinfo = item;
        LauncherUtils.setIconTags(this, item.appName, item.packageName, item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, settings);
        initLayout(item, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public void initLayout(AppInfo appinfo, IconSettings settings) {
        centerX = centerY = settings.width / 2;
        // The inner square is the width left after the badge, centred in the view: with width 120
        // and badgeSize 18, innerSize is 102 and innerLeft and innerTop are 9.
        badgeSize = PathMathUtils.scaleDivide(settings.width, settings.widthPercent, 100, 15, 100);
        innerSize = settings.width - badgeSize;

        innerLeft = innerTop = centerX - (innerSize / 2);
        width = height = settings.width;
        // With width 120, unit is 2 and padding is 20, which insets the outline corners.
        unit = settings.width / 60f;
        padding = unit * 10;


        // Built once per layout; the two colour strings differ only in the two-character prefix
        // placed before the theme colour, and the gradient runs from y 0 down to the icon height.
        gradient = new LinearGradient(0, 0, 0, height, DrawingUtils.parseColorAppend(new StringBuilder("#25"), settings.themeColor),
                DrawingUtils.parseColorAppend(new StringBuilder("#A6"), settings.themeColor), Shader.TileMode.REPEAT);

        // Integer arithmetic, so iconPercent 50 on width 120 gives 60.
        iconSize = settings.iconPercent * settings.width / 100;
        pathY = settings.width * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if(appinfo != null && appinfo.type.equals("FOLDER")) {
            items = appinfo.folderItems;

            if(items != null) {
                // innerSize 102 with heightPercent 100 gives psize 102, previewOffset 30 and
                // previewSize 38, each truncated by integer division; these are set only when the
                // folder has a list.
                int psize = innerSize * settings.heightPercent / 100;

                previewOffset = 30 * psize / 100;
                previewSize = 38 * psize / 100;

                loadPreviews(context);
            }

        } else if(appinfo != null)
            base = loadIcon(context, appinfo);

    }

    // Places a preview on a circle around the center at the current angle
    public void drawPreview(Canvas canvas, Drawable drw) {
        if(drw == null) return;

        // ViewHelper gives the preview centre from angle, using previewOffset as the weight and
        // the view centre as the origin; the drawable then gets a previewSize square around that
        // point.
        final int left = (int)ViewHelper.sinWeighted(angle, previewOffset, centerX), top = (int)ViewHelper.cosWeighted(angle, previewOffset, centerY);
        drw.setBounds(left - previewSize / 2, top - previewSize / 2, left + previewSize / 2, top + previewSize / 2);
        drw.draw(canvas);
    }

    public void loadPreviews(Context context) {
        // Requires items to be non-null. Slots follow list position, not the count of named
        // members, so a member whose appName is null is skipped and its slot keeps whatever it
        // held before.
        for (int j = 0; j < items.size(); j++) {
            if (((AppInfo) items.get(j)).appName == null) continue;
            // Reached only for a named fifth member; no position past index 3 fills a slot.
            if (j == 4) break;

            if (j == 0) {
                base = loadIcon(context, (AppInfo) items.get(j));
            } else if (j == 1) {
                iv1 = loadIcon(context, (AppInfo) items.get(j));
            } else if (j == 2) {
                iv2 = loadIcon(context, (AppInfo) items.get(j));
            } else if (j == 3) {
                iv3 = loadIcon(context, (AppInfo) items.get(j));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reused across frames, and the fill pass or the badge leaves a gradient
        // shader, fill style or red colour on it, so these are all set again first.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        paint.setShader(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), settings.themeColor, paint);

        // Rounded outline built from four quadratic curves
        xPath.reset();
        // Each curve joins two inset corners through a control point on the matching edge, so the
        // outline bulges outward between the corners.
        xPath.moveTo(padding, padding);
        xPath.quadTo(width / 2, 0, width - padding, padding);
        xPath.quadTo(width, height / 2, width - padding, height - padding);
        xPath.quadTo(width / 2, height, padding, height - padding);
        xPath.quadTo(unit, height / 2, padding, padding);

        // Strokes the outline in the theme colour first, then fills the same path with the
        // gradient.
        canvas.drawPath(xPath, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);
        canvas.drawPath(xPath, paint);

        if(appinfo != null && appinfo.type.equals("FOLDER")) {

            if (items != null) {
                // Uses the same skipping rule as loadPreviews, so each slot is drawn at the angle
                // of the position it was loaded from; the four angles sit on the diagonals, a
                // quarter turn apart.
                for (int i = 0; i < items.size(); i++) {
                    if (((AppInfo) items.get(i)).appName == null) continue;
                    if (i == 4) break;
                    if (i == 0) {
                        angle = 5 * Math.PI / 4;
                        drawPreview(canvas, base);
                    } else if (i == 1) {
                        angle = 3 * Math.PI / 4;
                        drawPreview(canvas, iv1);
                    } else if (i == 2) {
                        angle = -Math.PI / 4;
                        drawPreview(canvas, iv2);
                    } else if (i == 3) {
                        angle = Math.PI / 4;
                        drawPreview(canvas, iv3);
                    }


                }
            }

        } else if(base != null) {
            // Non-folder icons are drawn centred in a square of iconSize.
            base.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            base.draw(canvas);
        }
        //draw label
        if(settings.showLabel && label != null) {
            xPath.reset();
            xPath.moveTo(0, pathY);
            xPath.lineTo(settings.width, pathY);
            // Truncated to the view width and stored back, so later frames reuse the shortened
            // text; with centre alignment the text sits centred along the line from 0 to the view
            // width.
            label = (String) TextUtils.ellipsize(label, textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, xPath, 0, 0, textPaint);
        }

        if(badgeCount != 0) {
            paint.setShader(null);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Red circle centred near the top-right corner of the inner square, with radius
            // badgeSize; for width 120 and badgeSize 18 the centre is (102, 18).
            canvas.drawCircle(innerLeft + innerSize - (badgeSize / 2f), innerTop + badgeSize / 2f, badgeSize, paint);

            // The label size is saved here and restored after the count is drawn, because
            // DrawUtils.setTextSizeScaled changes the shared textPaint for the badge.
            final float labelTextSize = textPaint.getTextSize();
            DrawUtils.setTextSizeScaled(context, 9, 0,textPaint, xPath);
            // The count's path spans from 1.5 badge sizes left of the inner right edge to one
            // badge size beyond it, and the text is drawn 5 pixels back along the path.
            DrawingUtils.moveToOffset(badgeSize, 0.85f, innerTop, xPath, innerLeft + innerSize - (1.5f * badgeSize));
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, innerTop, xPath, innerLeft + innerSize + badgeSize);
            final String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, xPath, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);
        }
    }
}
