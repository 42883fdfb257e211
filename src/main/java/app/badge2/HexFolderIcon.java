/*
 * Draws a square launcher icon as a hexagon filled with the theme colour, then either up to four
 * folder child icons on a small orbit or one centred app icon, then an optional label and a count
 * badge. The constructor and bindAppInfo call applySettings, which sets the centre, icon and badge
 * sizes from IconSettings.width and loads drawables into four slot fields. onDraw rebuilds the
 * hexagon size from config.width on every frame. isReady checks that the slots the item needs are
 * filled. slotAngle passes each slot's angle from onDraw to drawSlotIcon.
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

import java.util.HashMap;
import java.util.List;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.badge.PathMathUtils;
import app.model.AppInfo;
import app.wallpaper2.DrawUtils;

public final class HexFolderIcon extends BadgedIconView {
  public AppInfo itemInfo;
  
  public List items;
  
  public int height;
  
  public int width;
  
  /**
   * Vertical distance from the top and bottom edges to the hexagon's side vertices.
   */
  public float insetY;
  
  public float strokeWidth;
  
  public int centerX, centerY;
  
  public int innerSize;
  
  public int badgeSize;
  
  public int badgeLeft, badgeTop;
  
  public final Context context;
  
  public Drawable topLeftIcon;
  
  public Drawable bottomLeftIcon;
  
  public Drawable topRightIcon;
  
  public Drawable bottomRightIcon;
  
  public int iconSize;
  
  public String label;
  
  public IconSettings config;
  
  public TextPaint textPaint;
  
  /**
   * Read from settings.themeColor only in the constructor; bindAppInfo leaves it as it was, so
   * rebinding keeps the first fill colour.
   */
  public final String colorHex;
  
  public float textY;
  
  public int miniIconSize, miniOrbitRadius;
  
  /**
   * onDraw writes each slot's angle here just before drawSlotIcon reads it.
   */
  public double slotAngle = 0.0D;
  
  public int badgeCount = 0;
  
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  
  public final Path path = new Path();
  
  public HexFolderIcon(Context context, AppInfo appInfo, IconSettings settings) {
    super(context);
    this.context = context;
    this.config = settings;
    this.itemInfo = appInfo;
    this.colorHex = settings.themeColor;
    applySettings(appInfo, settings);
  }
  
  /**
   * Returns the drawable cached in LauncherState.pendingIcons for the item's key when one exists,
   * otherwise loads it through LauncherUtils; appInfo must not be null.
   */
  public static Drawable loadIcon(Context context, AppInfo appInfo) {
    HashMap icons = LauncherState.pendingIcons;
    if (icons != null && icons.get(appInfo.getKey()) != null) {
      return (Drawable) LauncherState.pendingIcons.get(appInfo.getKey());
    } 
    return LauncherUtils.loadAppIcon(context, appInfo.activityName, appInfo.packageName, null, null);
  }
  
  @Override
  public final void setIcon(Drawable drawable) {
    this.topLeftIcon = drawable;
    invalidate();
  }
  
  @Override
  public final void reset() {}
  
  @Override
  public final void setFolderApps(List list) {
    // A null list changes nothing.
    if (list != null) {
      this.items = list;
      loadItemIcons(this.context);
      invalidate();
    } 
  }
  
  @Override
  public final boolean isReady() {
    AppInfo appInfo = this.itemInfo;
    if (appInfo != null) {
      String str = appInfo.type;
      List appList = LauncherState.appList;
      if (str.equals("FOLDER")) {
        if (this.items != null) {
          if (this.items.size() >= 4)
            return (this.topLeftIcon != null && this.bottomLeftIcon != null && this.topRightIcon != null && this.bottomRightIcon != null); 
          if (this.items.size() == 3)
            return (this.topLeftIcon != null && this.bottomLeftIcon != null && this.topRightIcon != null); 
          if (this.items.size() == 2)
            return (this.topLeftIcon != null && this.bottomLeftIcon != null); 
          if (this.items.size() == 1) {
            Drawable drawable = this.topLeftIcon;
            return (drawable != null);
          } 
          return false;
        } 
        return false;
      } 
      if (this.topLeftIcon != null)
        return true; 
    } else if (this.topLeftIcon != null) {
      return true;
    } 
    return false;
  }
  
  @Override
  public final void setBadgeCount(int count) {
    this.badgeCount = count;
    invalidate();
  }
  
  @Override
  public final void bindAppInfo(AppInfo appInfo, IconSettings settings) {
    this.config = settings;
    this.itemInfo = appInfo;
    LauncherUtils.setIconTags(this, appInfo.appName, appInfo.packageName, appInfo.activityName, appInfo.iconNumber, appInfo.type, appInfo.folderId, appInfo.folderItems, settings);
    applySettings(appInfo, settings);
    invalidate();
  }
  
  @Override
  public int getIconBadgeCount() {
    return this.badgeCount;
  }
  
  /**
   * Example with width 180 and iconPercent 60: centre 90, iconSize 108, textY 225. A badgeSize of
   * 27 leaves innerSize 153 and puts badgeLeft and badgeTop at 14.
   */
  public final void applySettings(AppInfo appInfo, IconSettings settings) {
    this.centerX = settings.width / 2;
    this.centerY = this.centerX;
    this.innerSize = settings.width;
    this.innerSize -= this.badgeSize = PathMathUtils.scaleDivide(settings.width, settings.widthPercent, 100, 15, 100);
    // These are cleared here and recomputed from config.width on every onDraw.
    this.insetY = 0.0F;
    this.width = this.height = 0;
    this.strokeWidth = 0.0F;
    this.badgeLeft = this.centerX - this.innerSize / 2;
    this.badgeTop = this.badgeLeft;
    this.iconSize = settings.iconPercent * settings.width / 100;
    this.textY = settings.width * 1.25F;
    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context, 12.0F, settings.textSize));
    this.textPaint.setColor(Color.WHITE);
    this.textPaint.setStrokeWidth(5.0F);
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    if (appInfo != null) {
      String str = appInfo.type;
      List appList = LauncherState.appList;
      // Folders return after loading the child slots, so topLeftIcon never holds the folder's own
      // icon.
      if (str.equals("FOLDER")) {
        this.items = appInfo.folderItems;
        if (this.items != null) {
          // Example: innerSize 153 and heightPercent 80 give 122, so the orbit radius is 36 and
          // each mini icon is 46 pixels.
          int i = this.innerSize * settings.heightPercent / 100;
          this.miniOrbitRadius = i * 30 / 100;
          this.miniIconSize = i * 38 / 100;
          loadItemIcons(this.context);
        } 
        return;
      } 
    } 
    if (appInfo != null)
      this.topLeftIcon = loadIcon(this.context, appInfo); 
  }
  
  /**
   * Draws one slot icon as a miniIconSize square centred on the orbit point for the current
   * slotAngle; a null drawable draws nothing.
   */
  public final void drawSlotIcon(Canvas canvas, Drawable drawable) {
    if (drawable != null) {
      int i = (int)ViewHelper.sinWeighted(this.slotAngle, this.miniOrbitRadius, this.centerX);
      int j = (int)ViewHelper.cosWeighted(this.slotAngle, this.miniOrbitRadius, this.centerY);
      drawable.setBounds(i - this.miniIconSize / 2, j - this.miniIconSize / 2, i + this.miniIconSize / 2, j + this.miniIconSize / 2);
      drawable.draw(canvas);
    } 
  }
  
  /**
   * Slots follow the list order; an item whose appName is null leaves its slot unchanged, and the
   * break at index 4 is reached only when that item is named.
   */
  public final void loadItemIcons(Context context) {
    for (int i = 0; i < this.items.size(); i++) {
      if (((AppInfo)this.items.get(i)).appName != null) {
        if (i == 4)
          break; 
        if (i == 0) {
          this.topLeftIcon = loadIcon(context, (AppInfo)this.items.get(i));
          continue;
        } 
        if (i == 1) {
          this.bottomLeftIcon = loadIcon(context, (AppInfo)this.items.get(i));
          continue;
        } 
        if (i == 2) {
          this.topRightIcon = loadIcon(context, (AppInfo)this.items.get(i));
          continue;
        } 
        if (i == 3)
          this.bottomRightIcon = loadIcon(context, (AppInfo)this.items.get(i)); 
      } 
    } 
  }
  
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Rebuilt from config.width each frame, so new settings from bindAppInfo take effect on the
    // next draw.
    this.width = this.config.width;
    this.height = this.config.width;
    this.strokeWidth = this.config.width / 60.0F;
    Paint fillPaint = this.paint;
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setStrokeWidth(this.strokeWidth * 2.0F);
    StringBuilder stringBuilder = new StringBuilder("#");
    // Passes a builder already holding '#' together with colorHex to set fillPaint's colour. This
    // runs every frame, which also replaces the red left by the previous badge.
    DrawingUtils.setPaintColor(stringBuilder, this.colorHex, fillPaint);
    // Hexagon filled with the configured colour
    this.insetY = this.width / 5.0F + 3.0F * this.strokeWidth;
    this.path.reset();
    this.path.moveTo(this.width / 2.0F, this.strokeWidth);
    this.path.lineTo(this.width - 4.0F * this.strokeWidth, this.insetY);
    this.path.lineTo(this.width - 4.0F * this.strokeWidth, (this.height - this.insetY));
    this.path.lineTo(this.width / 2.0F, this.height - this.strokeWidth);
    this.path.lineTo(4.0F * this.strokeWidth, (this.height - this.insetY));
    this.path.lineTo(4.0F * this.strokeWidth, this.insetY);
    this.path.lineTo(this.width / 2.0F, this.strokeWidth);
    this.path.close();
    canvas.drawPath(this.path, this.paint);
    // Breaking out of this block after the folder branch skips the single centred icon.
    drawIcons: {
      AppInfo appInfo = this.itemInfo;
      if (appInfo != null) {
        String str = appInfo.type;
        List appList = LauncherState.appList;
        if (str.equals("FOLDER")) {
          // Up to four child icons placed around the centre
          if (this.items != null)
            for (int i = 0; i < this.items.size(); i++) {
              if (((AppInfo)this.items.get(i)).appName != null) {
                if (i == 4)
                  break drawIcons; 
                if (i == 0) {
                  // The slot angles 5π/4, 3π/4, -π/4 and π/4 are spaced a quarter turn apart.
                  this.slotAngle = 3.9269908169872414D;
                  drawSlotIcon(canvas, this.topLeftIcon);
                  continue;
                } 
                if (i == 1) {
                  this.slotAngle = 2.356194490192345D;
                  drawSlotIcon(canvas, this.bottomLeftIcon);
                  continue;
                } 
                if (i == 2) {
                  this.slotAngle = -0.7853981633974483D;
                  drawSlotIcon(canvas, this.topRightIcon);
                  continue;
                } 
                if (i == 3) {
                  this.slotAngle = 0.7853981633974483D;
                  drawSlotIcon(canvas, this.bottomRightIcon);
                } 
              } 
            }  
          break drawIcons;
        } 
      } 
      // A non-folder item, or none at all, draws one icon of iconSize around the centre.
      if (this.topLeftIcon != null) {
        int i = this.centerX - this.iconSize / 2;
        int j = this.centerY - this.iconSize / 2;
        int k = this.centerX + this.iconSize / 2;
        int m = this.iconSize / 2 + this.centerY;
        this.topLeftIcon.setBounds(i, j, k, m);
        this.topLeftIcon.draw(canvas);
      } 
    } 
    if (this.config.showLabel && this.label != null) {
      // The hexagon path is reused, so it has to be reset before the label line is built.
      this.path.reset();
      this.path.moveTo(0.0F, this.textY);
      this.path.lineTo(this.config.width, this.textY);
      // Truncation is kept in label, so each draw starts from the text shortened the previous
      // time.
      this.label = (String)TextUtils.ellipsize(this.label, this.textPaint, this.config.width, TextUtils.TruncateAt.END);
      canvas.drawTextOnPath(this.label, this.path, 0.0F, 0.0F, this.textPaint);
    } 
    // Badge: red dot with the count near the top-right corner
    if (this.badgeCount != 0) {
      fillPaint.setColor(-65536);
      fillPaint.setStyle(Paint.Style.FILL);
      // Float division keeps half-pixel centres; the radius is the whole badgeSize.
      canvas.drawCircle(this.badgeLeft + this.innerSize - this.badgeSize / 2.0F, this.badgeTop + this.badgeSize / 2.0F, this.badgeSize, fillPaint);
      // Sets the shared textPaint to the badge text size after the label has been drawn in this
      // pass.
      DrawUtils.setTextSizeScaled(this.context, 9.0F, 0.0F, this.textPaint, this.path);
      DrawingUtils.moveToOffset(this.badgeSize, 0.85F, this.badgeTop, this.path, this.badgeLeft + this.innerSize - this.badgeSize * 1.5F);
      util.ViewHelper.lineToScaled(this.badgeSize, 0.85F, this.badgeTop, this.path, (this.badgeLeft + this.innerSize + this.badgeSize));
      String countText = (String)TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, this.config.width, TextUtils.TruncateAt.END);
      // The count is drawn five pixels back from the start of its path.
      canvas.drawTextOnPath(countText, this.path, -5.0F, 0.0F, this.textPaint);
    } 
  }
}
