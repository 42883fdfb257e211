/*
 * Draws a launcher icon as a rounded, theme-colored square that holds either one centered app icon
 * or, for a folder item, up to four member icons around the center, plus an optional label below
 * and a red count badge near the top-right. The constructor and bindAppInfo both run initLayout,
 * which derives every size from IconSettings.width and loads drawables through getItemIcon.
 * setFolderApps and setIcon can replace those drawables later. onDraw reads only the fields these
 * calls fill, and it sets the shared angle field right before each drawSubIcon call.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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

public final class FolderBadgeView2 extends BadgedIconView {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Sub-icon slots for folder positions 0 to 3; for a plain app only firstIcon is used, as the
     * centered icon.
     */
    public Drawable firstIcon, secondIcon,thirdIcon,fourthIcon;
    /**
     * Set by onDraw immediately before each drawSubIcon call, which reads it to place that icon;
     * no other method uses it.
     */
    public double angle = 0.0f;

    /**
     * badgeX and badgeY are the top-left corner of a square of side iconWidth centered in the
     * view; the badge circle and its text are placed from them.
     */
    public int badgeX, badgeY, badgeDiameter, badgeCount = 0, iconWidth;
    public int canvasWidth, canvasHeight, strokeWidth;

    public CornerPathEffect cornerEffect;
    public String labelText;
    public IconSettings config;
    public int iconSize, centerX, centerY;
    public float textOffsetY;
    public AppInfo item;
    public TextPaint textPaint;
    public List folderItems;
    public int orbitRadius, subIconSize;

    public FolderBadgeView2(Context context, AppInfo item, IconSettings config) {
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
        // A null list is ignored, so the previous folder contents and their drawables stay in
        // place.
        if (folderItems != null) {
            this.folderItems = folderItems;
            loadSubIcons(context);
            invalidate();
        }
    }

    @Override
    public boolean isReady() {
        // For a folder, ready means every slot up to min(size, 4) holds a drawable: three items
        // need firstIcon to thirdIcon, and an empty or null list is never ready. Any other item
        // needs only firstIcon.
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
    public void bindAppInfo(AppInfo item,IconSettings config) {
        this.config = config;
        this.item = item;
        // Attaches the item's fields to the view through LauncherUtils before the layout is
        // rebuilt for the new item and settings.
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
        // With width 120 and iconPercent 60, iconSize is 72 and the center is (60, 60); integer
        // division truncates each step.
        this.iconSize = config.width * config.iconPercent / 100;
        this.centerX = config.width / 2;
        this.centerY = config.width / 2;

        this.badgeDiameter = PathMathUtils.scaleDivide(config.width, config.widthPercent, 100, 15, 100);
        // iconWidth is the width left after the badge diameter: if scaleDivide yields 18, it is
        // 102, and badgeX and badgeY are 60 - 51 = 9.
        this.iconWidth = config.width - this.badgeDiameter;

        this.badgeX = this.centerX - this.iconWidth / 2;
        this.badgeY = this.centerY - this.iconWidth / 2;

        // The label baseline sits a quarter width below the square, at 150 for width 120.
        this.textOffsetY = config.width * 1.25f;
        this.cornerEffect = new CornerPathEffect(config.width / 4f);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, config.textSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        if (item != null && item.type.equals("FOLDER")) {
            this.folderItems = item.folderItems;
            // With iconWidth 102 and heightPercent 80, folderRadius is 81, the orbit distance is
            // 24 and each sub-icon is 30 pixels wide.
            int folderRadius = this.iconWidth * config.heightPercent / 100;
            this.orbitRadius = folderRadius * 30 / 100;
            this.subIconSize = folderRadius * 38 / 100;
            if (this.folderItems != null) {
                loadSubIcons(context);
            }
            // Folders return here, so firstIcon comes from the first member and not from the
            // folder item itself.
            return;
        }
        if (item != null) this.firstIcon = getItemIcon(context,item);
    }

    public void drawSubIcon(Canvas canvas, Drawable icon) {
        if (icon == null) return;
        int x = (int) ViewHelper.sinWeighted(this.angle, this.orbitRadius, this.centerX);
        int y = (int) ViewHelper.cosWeighted(this.angle, this.orbitRadius, this.centerY);
        // Bounds form a square of side subIconSize centered on the computed point; with an odd
        // size, halving drops one pixel.
        icon.setBounds(x - this.subIconSize / 2, y - this.subIconSize / 2, x + this.subIconSize / 2, y + this.subIconSize / 2);
        icon.draw(canvas);
    }

    public void loadSubIcons(Context context) {
        // Requires folderItems to be non-null. A member with a null appName is skipped without
        // moving later members into its slot, and the loop stops at index 4, so at most four
        // drawables load.
        for (int i = 0; i < this.folderItems.size(); i++) {
            if (((AppInfo) this.folderItems.get(i)).appName != null) {
                if (i == 4){
                    break;
                }else if (i == 0) this.firstIcon = getItemIcon(context,(AppInfo) this.folderItems.get(i));
                else if (i == 1) this.secondIcon = getItemIcon(context,(AppInfo) this.folderItems.get(i));
                else if (i == 2) this.thirdIcon = getItemIcon(context,(AppInfo) this.folderItems.get(i));
                else if (i == 3) this.fourthIcon = getItemIcon(context,(AppInfo) this.folderItems.get(i));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvasWidth = config.width;
        this.canvasHeight = config.width;
        // Line thickness is a sixtieth of the width, 2 for width 120.
        this.strokeWidth = config.width / 60;

        // draw stroke
        this.paint.setStyle(Paint.Style.STROKE);
        // The outline is inset by strokeWidth and stroked twice as wide, so the outer half of the
        // stroke reaches the view edge.
        this.paint.setStrokeWidth(this.strokeWidth * 2);

        DrawingUtils.setPaintColor(new StringBuilder("#"),config.themeColor,paint);
        this.paint.setPathEffect(this.cornerEffect);
        this.path.reset();
        this.path.moveTo(this.strokeWidth, this.strokeWidth);
        this.path.lineTo(this.canvasWidth - this.strokeWidth, this.strokeWidth);
        this.path.lineTo(this.canvasWidth - this.strokeWidth, this.canvasHeight - this.strokeWidth);
        this.path.lineTo(this.strokeWidth, this.canvasHeight - this.strokeWidth);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // draw background
        this.paint.setPathEffect(this.cornerEffect);
        DrawingUtils.setPaintColor(
                PathMathUtils.newBuilderWithStyle(paint,Paint.Style.FILL,"#"),
                config.themeColor, paint);
        // The same rounded path is then filled, with Paint.Style.FILL passed alongside the paint
        // to the builder helper before the color is set.
        canvas.drawPath(this.path, this.paint);
        // Clearing the corner effect keeps it off the badge circle drawn later with this paint.
        paint.setPathEffect(null);
        // draw sub-icon

        if (this.item != null && this.item.type.equals("FOLDER")) {
            if (this.folderItems != null) {
                for (int i = 0; i < this.folderItems.size(); i++) {
                    if (((AppInfo) this.folderItems.get(i)).appName != null) {
                        // Slots match loadSubIcons: a null appName leaves that position empty, and
                        // index 4 ends the loop. The angles 1.25π, 0.75π, -π/4 and π/4 set the
                        // four positions.
                        if (i == 4)break;
                        else if (i == 0) {
                            this.angle = Math.PI * 1.25;
                            this.drawSubIcon(canvas, this.firstIcon);
                        } else if (i == 1) {
                            this.angle = Math.PI * 0.75;
                            this.drawSubIcon(canvas, this.secondIcon);
                        } else if (i == 2) {
                            this.angle = (-Math.PI/2)/2;
                            this.drawSubIcon(canvas, this.thirdIcon);
                        } else if (i == 3) {
                            this.angle = (Math.PI/2)/2;
                            this.drawSubIcon(canvas, this.fourthIcon);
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

            // Ellipsizing trims the label to the view width, and the shortened text is stored
            // back, so later draws start from it.
            this.labelText = (String) TextUtils.ellipsize(this.labelText, this.textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.labelText, this.path, 0, 0, this.textPaint);

        }

        if (this.badgeCount != 0) {
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            // The circle center sits half a diameter in from the square's top-right corner, and
            // its radius is badgeDiameter; with the numbers above, the center is (102, 18) and the
            // radius 18.
            canvas.drawCircle((this.badgeX + this.iconWidth) - this.badgeDiameter / 2.0f, (this.badgeY + this.badgeDiameter) - this.badgeDiameter / 2.0f, this.badgeDiameter, this.paint);
            // draw badge text
            DrawUtils.setTextSizeScaled(context, 9f, 0, this.textPaint, path);
            // The text path runs horizontally from 1.5 diameters left of the square's right edge
            // to one diameter past it, at a height the helpers derive from badgeY, badgeDiameter
            // and 0.85; with the numbers above, x runs from 84 to 129.
            DrawingUtils.moveToOffset(this.badgeDiameter, 0.85f, this.badgeY, this.path, (this.badgeX + this.iconWidth) - 1.5f * this.badgeDiameter);
            util.ViewHelper.lineToScaled(this.badgeDiameter, 0.85f, this.badgeY, this.path, (this.badgeX + this.iconWidth) + this.badgeDiameter);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, config.width, TextUtils.TruncateAt.END);
            // The count is centered on that path and shifted 5 pixels left by the negative
            // horizontal offset.
            canvas.drawTextOnPath(badgeText, this.path, -5f, 0, this.textPaint);

        }
    }

}
