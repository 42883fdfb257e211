/*
 * Draws a launcher icon as a white ring with eight short tick arcs around it, holding either one
 * centered app icon or, for a folder item, up to four member icons around the center, with an
 * optional label below and a red count badge. initLayout runs from the constructor and from
 * bindAppInfo, derives every size from IconSettings.width and loads drawables through getItemIcon.
 * setFolderApps and setIcon can replace those drawables afterwards. onDraw sets the shared angle
 * field immediately before each drawSubIcon call, which reads it to place that icon.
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

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;

public final class RingFolderView extends BadgedIconView {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Sub-icon slots for folder positions 0 to 3; for a plain app only firstIcon is used, as the
     * centered icon.
     */
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
    /**
     * Written by onDraw just before each drawSubIcon call, and read only there.
     */
    public double angle = 0.0f;

    public int badgeX, badgeY, badgeDiameter, badgeCount = 0, iconWidth;
    /**
     * As a float, widths under 60 still give a nonzero unit, e.g. 0.8 for width 48.
     */
    public float strokeUnit; // base unit for drawing, based on config.width

    public String labelText;
    public IconSettings config;
    public int iconSize, centerX, centerY;
    public float textOffsetY;
    public AppInfo item;
    public TextPaint textPaint;
    public List folderItems;
    public int orbitRadius, subIconSize;
    /**
     * Allocated by initLayout and given new bounds by onDraw before the tick arcs on every draw.
     */
    public RectF arcBounds;

    public RingFolderView(Context context, AppInfo item, IconSettings config) {
        super(context);
        this.context = context;
        this.config = config;
        this.item = item;
        initLayout(item, config);
    }

    /**
     * Prefers a drawable already held in LauncherState.pendingIcons under the item's key and
     * otherwise loads one by activity and package name; item must be non-null because getKey is
     * called first.
     */
    public static Drawable getItemIcon(Context context, AppInfo item) {
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(item.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(item.getKey());
        }
        return LauncherUtils.loadAppIcon(context, item.activityName, item.packageName, null, null);
    }

    /**
     * Replaces slot 0, which is the whole icon for a plain app and the first orbit icon for a
     * folder.
     */
    @Override
    public void setIcon(Drawable icon) {
        firstIcon = icon;
        invalidate();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setFolderApps(List folderItems) {
        // A null list is ignored, so the earlier members and drawables remain.
        if (folderItems != null) {
            this.folderItems = folderItems;
            loadSubIcons(context);
            invalidate();
        }
    }

    @Override
    public boolean isReady() {
        // For a folder, every slot up to min(size, 4) must hold a drawable, and an empty or null
        // list is never ready; any other item needs only firstIcon.
        return this.item != null && this.item.type.equals("FOLDER") ?
                this.folderItems != null && (this.folderItems.size() >= 4 ? this.firstIcon != null && this.secondIcon != null && this.thirdIcon != null && this.fourthIcon != null :
                        this.folderItems.size() == 3 ? this.firstIcon != null && this.secondIcon != null && this.thirdIcon != null :
                                this.folderItems.size() == 2 ? this.firstIcon != null && this.secondIcon != null :
                                        this.folderItems.size() == 1 && this.firstIcon != null) : this.firstIcon != null;
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public void bindAppInfo(AppInfo item, IconSettings config) {
        this.config = config;
        this.item = item;
        // Tags the view with the item's fields through LauncherUtils before the layout is rebuilt.
        LauncherUtils.setIconTags(this, item.appName, item.packageName,
                item.activityName, item.iconNumber, item.type, item.folderId, item.folderItems, config);
        initLayout(item, config);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public void initLayout(AppInfo item, IconSettings config) {
        this.centerX = config.width / 2;
        this.centerY = config.width / 2;
        // With width 120, the center is (60, 60) and strokeUnit is 2.
        this.strokeUnit = config.width / 60f;

        this.arcBounds = new RectF();

        this.badgeDiameter = PathMathUtils.scaleDivide(config.width, config.widthPercent, 100, 15, 100);
        // If scaleDivide yields 18, iconWidth is 102, and badgeX and badgeY are 60 - 51 = 9.
        this.iconWidth = config.width - this.badgeDiameter;

        this.badgeX = this.centerX - this.iconWidth / 2;
        this.badgeY = this.centerY - this.iconWidth / 2;

        // With iconPercent 60 and width 120, iconSize is 72; integer division truncates.
        this.iconSize = config.width * config.iconPercent / 100;

        // The label baseline sits a quarter width below the icon area, at 150 for width 120.
        this.textOffsetY = config.width * 1.25f;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.type.equals("FOLDER")) {
            this.folderItems = item.folderItems;
            if (this.folderItems != null) {
                // Orbit sizes are computed only when the folder has a list: iconWidth 102 and
                // heightPercent 80 give folderRadius 81, orbit distance 24 and sub-icon size 30.
                int folderRadius = this.iconWidth * config.heightPercent / 100;
                this.orbitRadius = folderRadius * 30 / 100;
                this.subIconSize = folderRadius * 38 / 100;
                loadSubIcons(context);
            }
            // Folders return here, so firstIcon is loaded from the first member and not from the
            // folder item.
            return;
        }
        if (item != null) this.firstIcon = getItemIcon(context, item);
    }

    public void drawSubIcon(Canvas canvas, Drawable icon) {
        if (icon == null) return;
        int x = (int) ViewHelper.sinWeighted(this.angle, this.orbitRadius, this.centerX);
        int y = (int) ViewHelper.cosWeighted(this.angle, this.orbitRadius, this.centerY);
        // Bounds form a square of side subIconSize centered on the point derived from angle and
        // orbitRadius.
        icon.setBounds(x - this.subIconSize / 2, y - this.subIconSize / 2, x + this.subIconSize / 2, y + this.subIconSize / 2);
        icon.draw(canvas);
    }

    public void loadSubIcons(Context context) {
        // Requires folderItems to be non-null. A member with a null appName is skipped without
        // moving later members into its slot, and index 4 ends the loop, so at most four drawables
        // load.
        for (int i = 0; i < this.folderItems.size(); i++) {
            if (((AppInfo) this.folderItems.get(i)).appName != null) {
                if (i == 4) {
                    break;
                } else if (i == 0) this.firstIcon = getItemIcon(context, (AppInfo) this.folderItems.get(i));
                else if (i == 1)
                    this.secondIcon = getItemIcon(context, (AppInfo) this.folderItems.get(i));
                else if (i == 2)
                    this.thirdIcon = getItemIcon(context, (AppInfo) this.folderItems.get(i));
                else if (i == 3)
                    this.fourthIcon = getItemIcon(context, (AppInfo) this.folderItems.get(i));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit * 2f);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        // The ring has a radius of 22 units and a stroke of 2 units, which is radius 44 and
        // thickness 4 for width 120.
        canvas.drawCircle(this.centerX, this.centerY, 22f * this.strokeUnit, this.paint);

        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStrokeWidth(5f * this.strokeUnit);
        // Tick arcs lie on a circle of radius 29 units outside the ring; with a 5-unit stroke they
        // span 26.5 to 31.5 units from the center, 53 to 63 pixels for width 120.
        arcBounds.set(this.centerX - 29 * this.strokeUnit, this.centerY - 29 * this.strokeUnit, this.centerX + 29 * this.strokeUnit, this.centerY + 29 * this.strokeUnit);

        // Eight 5-degree arcs start every 45 degrees. Android measures angles clockwise from the
        // positive x axis, so the first tick begins at the right-hand side, and useCenter false
        // draws only the stroked arc.
        canvas.drawArc(arcBounds, 0f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 45f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 90f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 135f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 180f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 225f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 270f, 5f, false, this.paint);
        canvas.drawArc(arcBounds, 315f, 5f, false, this.paint);

        // draw sub-icon

        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.folderItems != null) {
                for (int index = 0; index < this.folderItems.size(); index++) {
                    if (((AppInfo) this.folderItems.get(index)).appName != null) {
                        // A null appName leaves that position empty, and index 4 ends the loop;
                        // the angles 1.25π, 0.75π, -π/4 and π/4 give the four positions.
                        if (index == 4) break;
                        else if (index == 0) {
                            angle = Math.PI * 1.25;
                            drawSubIcon(canvas, this.firstIcon);
                        } else if (index == 1) {
                            angle = Math.PI * 0.75;
                            drawSubIcon(canvas, this.secondIcon);
                        } else if (index == 2) {
                            angle = (-Math.PI / 2) / 2;
                            drawSubIcon(canvas, this.thirdIcon);
                        } else if (index == 3) {
                            angle = (Math.PI / 2) / 2;
                            drawSubIcon(canvas, this.fourthIcon);
                        }
                    }
                }
            }
        } else if (this.firstIcon != null) {
            // A plain app icon is drawn as an iconSize square centered in the view, 24 to 96 for
            // width 120.
            this.firstIcon.setBounds(this.centerX - this.iconSize / 2, this.centerY - this.iconSize / 2,
                    this.centerX + this.iconSize / 2, this.centerY + this.iconSize / 2);
            this.firstIcon.draw(canvas);
        }

        // draw label
        if (config.showLabel && this.labelText != null) {
            this.path.reset();
            this.path.moveTo(0, this.textOffsetY);
            this.path.lineTo(config.width, this.textOffsetY);
            // Setting the size again on every draw keeps the label independent of whatever the
            // badge step's sizing helper, which receives textPaint, leaves on it.
            this.textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
            // The label is trimmed to the view width and stored back, so later draws start from
            // the shortened text.
            this.labelText = (String) TextUtils.ellipsize(this.labelText, this.textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.labelText, this.path, 0, 0, this.textPaint);
        }

        if (this.badgeCount != 0) {
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            // The circle center sits half a diameter in from the square's top-right corner, with
            // radius badgeDiameter; with the numbers above, the center is (102, 18) and the radius
            // 18.
            canvas.drawCircle((this.badgeX + this.iconWidth) - this.badgeDiameter / 2.0f, (this.badgeY + this.badgeDiameter) - this.badgeDiameter / 2.0f, this.badgeDiameter, this.paint);
            // draw badge text
            DrawUtils.setTextSizeScaled(context, 9f, 0, this.textPaint, path);
            // The text path spans from 1.5 diameters left of the square's right edge to one
            // diameter past it, at a height the helpers derive from badgeY, badgeDiameter and
            // 0.85; with the numbers above, x runs from 84 to 129.
            DrawingUtils.moveToOffset(this.badgeDiameter, 0.85f, this.badgeY, this.path, (this.badgeX + this.iconWidth) - 1.5f * this.badgeDiameter);
            util.ViewHelper.lineToScaled(this.badgeDiameter, 0.85f, this.badgeY, this.path, (this.badgeX + this.iconWidth) + this.badgeDiameter);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, config.width, TextUtils.TruncateAt.END);
            // The count is centered on that path and moved 5 pixels left by the negative
            // horizontal offset.
            canvas.drawTextOnPath(badgeText, this.path, -5f, 0, this.textPaint);
        }
    }
}
