/*
 * Draws a launcher icon framed by two thin concentric circles and three thick arcs in one colour.
 * The centre holds either the app's own icon or up to four folder members placed around it.
 * initLayout derives sizes from the IconSettings width and loads drawables. onDraw recomputes the
 * ring geometry from that width on every frame and paints the frame, the icons, an optional label
 * and a red count badge, in that order. The ring colour is fixed from the theme colour at
 * construction, while everything else follows the settings passed to bindAppInfo.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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

public final class FolderRingIcon extends BadgedIconView {
    public AppInfo appinfo;
    public IconSettings settings;
    public String label;
    public TextPaint textPaint;
    public int badgeSize, innerSize, badgeCount = 0;
    /**
     * width and height are zeroed by initLayout and set from settings.width at the start of each
     * onDraw.
     */
    public int centerX, centerY, innerLeft, badgeTop, iconSize, previewSize, previewOffset, width, height;
    public List items;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path xPath = new Path();
    public float strokeWidth, pathY;
    public double angle = 0;

    // Own icon, or the first preview when this is a folder
    public Drawable base;
    public Drawable iv1, iv2, iv3;
    public RectF arcBounds;
    /**
     * Taken from the theme colour once; later settings from bindAppInfo do not change it.
     */
    public final String bgHex;

    public final Context context;
    /**
     * context and bgHex are set before initLayout, which needs context for text sizing and icon
     * loading.
     */
    public FolderRingIcon(Context context, AppInfo appInfo, IconSettings settings) {
        super(context);

        this.context = context;
        this.settings = settings;
        this.appinfo = appInfo;
        this.bgHex = settings.themeColor;
        initLayout(appInfo, settings);
    }

    /**
     * Uses a drawable already waiting in LauncherState.pendingIcons for this app's key, and loads
     * the activity icon only when the map is absent or has no such entry.
     */
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        if(LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(appInfo.getKey()) != null) {
            return (Drawable)LauncherState.pendingIcons.get(appInfo.getKey());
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
        // type must be non-null. Folders need as many filled slots as they have members, capped at
        // four, so two members need base and iv1; an absent or empty list is never ready.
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
        // With width 120 and badgeSize 18, innerSize is 102 and innerLeft and badgeTop are both 9.
        badgeSize = PathMathUtils.scaleDivide(settings.width, settings.widthPercent, 100, 15, 100);
        innerSize = settings.width - badgeSize;
        width = height = 0;
        strokeWidth = 0;
        // A single rectangle that onDraw reuses for all three arcs.
        arcBounds = new RectF();

        innerLeft = centerX - (innerSize / 2);
        badgeTop = centerY - (innerSize / 2);

        iconSize = settings.iconPercent * settings.width / 100;
        pathY = settings.width * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, settings.textSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if(appinfo != null && appinfo.type.equals("FOLDER")) {
            items = appinfo.folderItems;

            // Preview sizes are computed for every folder, even one without a list: innerSize 102
            // and heightPercent 100 give offset 30 and size 38.
            int psize = innerSize * settings.heightPercent / 100;

            previewOffset = 30 * psize / 100;
            previewSize = 38 * psize / 100;

            if(items != null) {
                loadPreviews(context);
            }

        } else if(appinfo != null)
            base = loadIcon(context, appinfo);

    }

    // Places a preview on a circle around the center at the current angle
    public void drawPreview(Canvas canvas, Drawable drw) {
        if(drw == null) return;

        // The centre comes from ViewHelper using angle, previewOffset and the view centre; bounds
        // are a previewSize square around it.
        final int left = (int)ViewHelper.sinWeighted(angle, previewOffset, centerX), top = (int)ViewHelper.cosWeighted(angle, previewOffset, centerY);
        drw.setBounds(left - previewSize / 2, top - previewSize / 2, left + previewSize / 2, top + previewSize / 2);
        drw.draw(canvas);
    }

    public void loadPreviews(Context context) {
        // items must be non-null. A member whose appName is null is skipped by position, leaving
        // that slot unchanged, and only indices 0 to 3 load a drawable.
        for (int j = 0; j < items.size(); j++) {
            if (((AppInfo) items.get(j)).appName == null) continue;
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
        width = settings.width;
        height = settings.width;
        // For width 120, strokeWidth is 2, so the circles are stroked 4 wide and the arcs 8 wide.
        strokeWidth = settings.width / 60f;

        // The badge pass leaves the paint filled and red, so style, stroke width and colour are
        // set again on each frame.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), bgHex, paint);

        // Radii are 43% and 49% of the width, e.g. 51.6 and 58.8 for width 120.
        canvas.drawCircle(width / 2f, height / 2f, width * 43 / 100f, paint);
        canvas.drawCircle(width / 2f, height / 2f, width * 49 / 100f, paint);

        // The arc box spans 5% to 96% of each side. Each arc sweeps 70 degrees clockwise from the
        // 3 o'clock direction, starting at 20, 130 and 250 degrees, which leaves gaps of 40, 50
        // and 60 degrees; useCenter false draws them as open strokes.
        arcBounds.set(width * 5 / 100f, height * 5 / 100f, width * 96 / 100f, height * 96 / 100f);
        paint.setStrokeWidth(strokeWidth * 4);
        canvas.drawArc(arcBounds, 20, 70, false, paint);
        canvas.drawArc(arcBounds, 130, 70, false, paint);
        canvas.drawArc(arcBounds, 250, 70, false, paint);

        if(appinfo != null && appinfo.type.equals("FOLDER")) {

            if (items != null) {
                // Skips unnamed members by position, as loadPreviews does, and sets angle before
                // each drawPreview call because drawPreview reads it from the field.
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
            // Non-folder icons are drawn centred in an iconSize square.
            base.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            base.draw(canvas);
        }
        //draw label
        if(settings.showLabel && label != null) {
            xPath.reset();
            xPath.moveTo(0, pathY);
            xPath.lineTo(settings.width, pathY);
            // The ellipsized text replaces label, so later frames draw the already shortened
            // string, centred along the line from 0 to the view width.
            label = (String) TextUtils.ellipsize(label, textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, xPath, 0, 0, textPaint);
        }

        if(badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Red disc of radius badgeSize centred half a badge in from the inner square's
            // top-right corner, e.g. (102, 18) for width 120 and badgeSize 18.
            canvas.drawCircle(innerLeft + innerSize - (badgeSize / 2f), badgeTop + badgeSize / 2f, badgeSize, paint);

            // Switches the shared textPaint to the badge text size; the count's path runs from 1.5
            // badge sizes left of the inner right edge to one badge size beyond it.
            DrawUtils.setTextSizeScaled(context, 9, 0, textPaint, xPath);
            DrawingUtils.moveToOffset(badgeSize, 0.85f, badgeTop, xPath, innerLeft + innerSize - (1.5f * badgeSize));
            util.ViewHelper.lineToScaled(badgeSize, 0.85f, badgeTop, xPath, innerLeft + innerSize + badgeSize);
            String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, xPath, -5, 0, textPaint);
        }
    }
}
