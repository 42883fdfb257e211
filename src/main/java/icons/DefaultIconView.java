/*
 * Holds either one app icon or up to four folder icons, loaded through loadIcon, and draws them
 * with the label and the badge in onDraw. bindAppInfo picks folder or app mode from appInfo.type,
 * and folder mode is marked by folderApps being non-null. reset clears the drawables but keeps the
 * binding, so isReady turns false until icons are loaded again.
 */
package icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.badge2.BadgedIconView;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

/**
 * The plain app icon (icon type -1 of util.LauncherUtils.createItemView): the app's own icon
 * without a shape behind it, the label under it when the page shows labels, and a red count badge
 * at the top right. A folder shows the icons of its first four apps in a 2x2 grid.
 */
public final class DefaultIconView extends BadgedIconView {
    public final Context context;
    public AppInfo appInfo;
    public IconSettings iconSettings;
    public Drawable icon;
    /**
     * Four fixed slots, one per folder cell; slots past the folder's size stay null.
     */
    public final Drawable[] folderIcons = new Drawable[4];
    public List folderApps;
    public int badgeCount;
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public DefaultIconView(Context context, AppInfo appInfo, IconSettings iconSettings) {
        super(context);
        this.context = context;
        // Without this the view's onDraw is skipped, so nothing here would appear.
        setWillNotDraw(false);
        badgePaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bindAppInfo(appInfo, iconSettings);
    }

    @Override
    public final int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public final void bindAppInfo(AppInfo appInfo, IconSettings iconSettings) {
        this.appInfo = appInfo;
        this.iconSettings = iconSettings;
        if (appInfo == null) {
            // A null appInfo keeps the old drawables and asks for no redraw.
            return;
        }
        if ("FOLDER".equals(appInfo.type)) {
            setFolderApps(appInfo.folderItems);
        } else {
            icon = loadIcon(context, appInfo);
        }
        invalidate();
    }

    @Override
    public final void setFolderApps(List apps) {
        folderApps = apps;
        for (int i = 0; i < folderIcons.length; i++) {
            // A folder of two apps fills slots 0 and 1 and leaves 2 and 3 null; each entry must be
            // an AppInfo, or the cast throws.
            folderIcons[i] = apps != null && i < apps.size() ? loadIcon(context, (AppInfo) apps.get(i)) : null;
        }
        invalidate();
    }

    @Override
    public final boolean isReady() {
        if (folderApps != null) {
            // Checks only the slots the folder can fill, so an empty folder list counts as ready
            // at once.
            for (int i = 0; i < Math.min(4, folderApps.size()); i++) {
                if (folderIcons[i] == null) {
                    return false;
                }
            }
            return true;
        }
        return icon != null;
    }

    @Override
    public final void reset() {
        icon = null;
        for (int i = 0; i < folderIcons.length; i++) {
            folderIcons[i] = null;
        }
    }

    /** The icon cached under the app's key by loadInstalledApps, else the icon pack's or the app's. */
    public static Drawable loadIcon(Context context, AppInfo appInfo) {
        // appInfo must not be null; getKey is called on it before any lookup.
        if (LauncherState.pendingIcons != null && LauncherState.pendingIcons.get(appInfo.getKey()) != null) {
            return (Drawable) LauncherState.pendingIcons.get(appInfo.getKey());
        }
        return LauncherUtils.loadAppIcon(context, appInfo.activityName, appInfo.packageName, null, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (width == 0 || iconSettings == null) {
            return;
        }
        // An iconPercent of 0 or less means 80. Width 200 at 80% gives iconSize 160 with left and
        // top 20, so the icon has equal margins at its left and top.
        int iconSize = width * (iconSettings.iconPercent > 0 ? iconSettings.iconPercent : 80) / 100;
        int left = (width - iconSize) / 2;
        int top = left;
        if (folderApps != null) {
            int half = iconSize / 2;
            for (int i = 0; i < folderIcons.length; i++) {
                if (folderIcons[i] != null) {
                    // Slots fill left to right, then top to bottom: with half 80, slot 3 covers
                    // 100..180 on both axes.
                    int x = left + (i % 2) * half;
                    int y = top + (i / 2) * half;
                    folderIcons[i].setBounds(x, y, x + half, y + half);
                    folderIcons[i].draw(canvas);
                }
            }
        } else if (icon != null) {
            icon.setBounds(left, top, left + iconSize, top + iconSize);
            icon.draw(canvas);
        }
        String label = appInfo != null ? appInfo.appName : null;
        if (iconSettings.showLabel && label != null) {
            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 11.0f, iconSettings.textSize));
            textPaint.setColor(iconSettings.textColor != null ? Color.parseColor("#" + iconSettings.textColor) : Color.WHITE);
            textPaint.setTypeface(iconSettings.typeface != null ? iconSettings.typeface : Typeface.DEFAULT);
            CharSequence shown = TextUtils.ellipsize(label, textPaint, width, TextUtils.TruncateAt.END);
            // The label is cut with an ellipsis to the view width, and its baseline sits 1.2 text
            // sizes below the icon.
            canvas.drawText(shown.toString(), width / 2.0f, top + iconSize + textPaint.getTextSize() * 1.2f, textPaint);
        }
        if (badgeCount != 0) {
            float radius = iconSize / 8.0f;
            // The badge centre lies half a radius inside the icon's top-right corner: for iconSize
            // 160 at 20, radius 20 and centre (170, 30).
            float cx = left + iconSize - radius / 2;
            float cy = top + radius / 2;
            canvas.drawCircle(cx, cy, radius, badgePaint);
            // textPaint is shared with the label, whose colour and size are set again on every
            // draw, so the changes here do not carry into the next label.
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(radius * 1.2f);
            canvas.drawText(String.valueOf(badgeCount), cx, cy + radius * 0.4f, textPaint);
        }
    }
}
