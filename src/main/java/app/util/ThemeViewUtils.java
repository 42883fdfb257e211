package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.badge2.BadgedIconView;
import app.model.AppInfo;
import util.LauncherUtils;

/**
 * The names ThemePage calls the launcher's icon, hint and text helpers by; each one is
 * util.LauncherUtils' method of the same shape.
 */
public final class ThemeViewUtils {
    public static BadgedIconView createAppIcon(Context context, Activity activity, AppInfo appInfo, IconSettings iconSettings, int iconType, AppSettings appSettings, boolean skipRegistration) {
        return LauncherUtils.createItemView(context, activity, appInfo, iconSettings, iconType, appSettings, skipRegistration);
    }

    public static void addSwipeHint(RelativeLayout layout, Context context, int width, int height, int x, int y, String color, String label, int rotation) {
        LauncherUtils.addBouncingSettingsIcon(layout, context, width, height, x, y, color, label, rotation);
    }

    public static void applyTextStyle(TextView textView, int size, int sizeOffset, String color, Typeface typeface, int style) {
        LauncherUtils.styleTextView(textView, size, sizeOffset, color, typeface, style);
    }

    public static void setOvalBackground(RelativeLayout layout, String color, String strokeColor, int strokeWidth) {
        LauncherUtils.setOvalBackground(layout, color, strokeColor, strokeWidth);
    }

    public static void setRoundedBackground(ViewGroup view, String color, String strokeColor, int strokeWidth, int cornerRadius) {
        LauncherUtils.setRoundedBackground(view, color, strokeColor, strokeWidth, cornerRadius);
    }
}
