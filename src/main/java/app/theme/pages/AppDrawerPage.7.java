package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.pageindicator.PageIndicator;
import app.util.IconSettings;
import app.util.LauncherCallback;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;
import clock.CurvedBackgroundView;
import model.AppInfo;

import java.util.List;

/**
 * Lays out the app drawer's icon grids. Each addXGrid method reads one of the static settings
 * objects, so that object must be assigned before the method runs, or the first field access
 * throws a NullPointerException. Because the fields are static, every instance shares them.
 */
public final class AppDrawerPage extends LauncherThemeBase {
    public static LauncherState2 configSeventh;
    public static LauncherState2 altSettings;
    public static LauncherState2 defaultSettings;
    public RelativeLayout container;
    public final int variant;
    public final Context context;
    public final Activity activity;
    public final LauncherCallback callback;

    /**
     * Places exactly 15 items: three 3-by-3-style blocks built from one cell size. The list needs
     * at least 15 entries, each an AppInfo. A shorter list throws IndexOutOfBoundsException, and a
     * different element type throws ClassCastException. Items past index 14 are ignored.
     */
    public final void addFirstGrid(List list) {
        // The margin is 2% of the screen width and the icon side fits three columns plus four
        // margins into half the width. For example, a width of 1080 gives a margin of 2160 / 100 =
        // 21 and a side of (540 - 84) / 3 = 152. Integer division drops the remainders.
        int margin = (configSeventh.screenWidth * 2) / 100;
        int side = (((configSeventh.screenWidth / 2) - (margin * 4)) / 3);
        side = ((side * 100) / 100);
        IconSettings circle_bl_bc = createSlot16Spec(side, side, margin, 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), circle_bl_bc, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec = createSlot16Spec(side, side, (margin * 2) + side, 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec1 = createSlot16Spec(side, side, (margin * 3) + (side * 2), 0, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec1, configSeventh.pageIndex, callback, configSeventh.isDragging));

        // Each row is one side plus one margin from the previous one, so row k uses -k * (side +
        // margin).
        IconSettings spec2 = createSlot16Spec(side, side, margin, -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec2, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec3 = createSlot16Spec(side, side, (margin * 2) + side, -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec3, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec4 = createSlot16Spec(side, side, (margin * 3) + (side * 2), -side - margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec4, configSeventh.pageIndex, callback, configSeventh.isDragging));
        IconSettings spec5 = createSlot16Spec(side, side, margin, (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec5, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec6 = createSlot16Spec(side, side, (margin * 2) + side, (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec6, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec7 = createSlot16Spec(side, side, (margin * 3) + (side * 2), (-side * 2) - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec7, configSeventh.pageIndex, callback, configSeventh.isDragging));

        // The right-half block starts at half the screen width and at row offsets 4 and 5. Row
        // offset 3 is left empty between the two blocks.
        IconSettings spec8 = createSlot16Spec(side, side, (margin) + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec8, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec9 = createSlot16Spec(side, side, (margin * 2) + side + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec9, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec10 = createSlot16Spec(side, side, (margin * 3) + (side * 2) + ((configSeventh.screenWidth / 2)), (-(side * 4)) - (margin * 4), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec10, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec11 = createSlot16Spec(side, side, (margin) + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec11, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec12 = createSlot16Spec(side, side, (margin * 2) + side + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(13), spec12, configSeventh.pageIndex, callback, configSeventh.isDragging));

        IconSettings spec13 = createSlot16Spec(side, side, (margin * 3) + (side * 2) + ((configSeventh.screenWidth / 2)), (-(side * 5)) - (margin * 5), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(14), spec13, configSeventh.pageIndex, callback, configSeventh.isDragging));


        // The animated icon is added only while not dragging, so a drag pass builds the grid
        // without it.
        if (!configSeventh.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = configSeventh.screenWidth / 5;
            int iY = configSeventh.screenWidth / 8;
            int marY = configSeventh.iconPadding;
            int marX = 0;
            // The vertical offset moves the icon past eight margins and seven sides. With the
            // example numbers above, that is iconPadding - (168 + 1064) = iconPadding - 1232.
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, (marY - ((margin * 8) + (4 * side) + (3 * side))), "#" + getThemeName(), "#FFFFFF", 0);
        }

        // The indicator is half the screen wide and two label heights tall. It is pinned to the
        // bottom centre, and its top margin is one label height.
        PageIndicator mLLIndicator0 = new PageIndicator(context, configSeventh.screenWidth / 2, configSeventh.labelHeight * 2, 0, "000000");
        RelativeLayout.LayoutParams mPIparams = new RelativeLayout.LayoutParams(configSeventh.screenWidth / 2, configSeventh.labelHeight * 2);
        mPIparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPIparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mPIparams.setMargins(0, configSeventh.labelHeight, 0, 0);
        mLLIndicator0.setLayoutParams(mPIparams);
        mLLIndicator0.setBackgroundColor(Color.TRANSPARENT);
        mLLIndicator0.setY(0);
        container.addView(mLLIndicator0);

    }

    @Override
    public final boolean isAnimationEnabled() {
        // Only variants 5 and 8 report animation. Every other value, including unknown ones, falls
        // to false.
        switch (variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Puts five items on a curved shelf at the bottom, then eight items in two rows directly in
     * the container. The list needs at least 13 entries, and items past index 12 are ignored.
     */
    public final void addSecondGrid(List list) {
        int margin = (altSettings.screenWidth * 5) / 100;
        int side = DrawingUtils.scaleRemainder(margin, 6, altSettings.screenWidth, 5);
        String[] colors = {"33cc33", "2653d9", "e6b319", "d92626", "a92dd2", "444444", "FFFFFF"};
        // The shelf is 1.75 icon sides tall, truncated to an int.
        int height = (int) (side * 1.75);
        int width = altSettings.screenWidth;
        CurvedBackgroundView mLLShelf0 = new CurvedBackgroundView(context);
        mLLShelf0.width = width;
        mLLShelf0.height = height;
        // Integer division, so widths below 60 give a scale of 0.
        mLLShelf0.scale = width / 60;
        mLLShelf0.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLLShelf0.path = new Path();
        mLLShelf0.cornerEffect = new CornerPathEffect(100);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(altSettings.screenWidth, height);
        mLLShelf0.setLayoutParams(params);
        // The rule is added to the params object already passed to the shelf, so it still takes
        // effect once the shelf is laid out.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLLShelf0.setBackgroundColor(Color.TRANSPARENT);
        container.addView(mLLShelf0);

        // Only these entries are read, and the shelf items use the first five in order.
        String color = colors[0];
        String color1 = colors[1];
        String color2 = colors[2];
        String color3 = colors[3];
        String color4 = colors[4];
        String color6 = colors[6];


        //on SHELF layout. ---------------------------------------------------
        IconSettings spec27 = createSlot17Spec(side, side, (margin), -margin / 5, new int[]{12}, color, 12);
        // Shelf items use page index 12 instead of the settings' page index. Each one steps right
        // by one side plus one margin.
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), spec27, 12, callback, altSettings.isDragging));

        IconSettings spec28 = createSlot17Spec(side, side, (margin * 2) + side, -margin / 5, new int[]{12}, color1, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec28, 12, callback, altSettings.isDragging));

        IconSettings spec29 = createSlot17Spec(side, side, (margin * 3) + (side * 2), -margin / 5, new int[]{12}, color2, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec29, 12, callback, altSettings.isDragging));

        IconSettings spec30 = createSlot17Spec(side, side, (margin * 4) + (side * 3), -margin / 5, new int[]{12}, color3, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec30, 12, callback, altSettings.isDragging));

        IconSettings spec31 = createSlot17Spec(side, side, (margin * 5) + (side * 4), -margin / 5, new int[]{12}, color4, 12);
        mLLShelf0.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec31, 12, callback, altSettings.isDragging));

        // The margin and side are recalculated with 6% before the container rows. They must stay
        // after the shelf items, which use the 5% values.
        margin = (altSettings.screenWidth * 6) / 100;
        side = DrawingUtils.scaleRemainder(margin, 6, altSettings.screenWidth, 5);

        // Written as -p * 27 / 100, the expression evaluates as ((-p) * 27) / 100 and truncates
        // toward zero. For example, p = 200 gives -54. These items use rules 12 and 13 and page
        // index 34.
        IconSettings spec32 = createSlot17Spec(side, side, (side / 2) + margin / 2, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec32, 34, callback, altSettings.isDragging));

        // Each x value here is the negated partner of another item in the same row, so the row is
        // symmetric about x = 0.
        IconSettings spec33 = createSlot17Spec(side, side, -((side / 2)) - margin / 2, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec33, 34, callback, altSettings.isDragging));

        int outerX = ViewHelper.scaleAndAdd(margin, 3, 2, side * 3 / 2);
        IconSettings spec34 = createSlot17Spec(side, side, outerX, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec34, 34, callback, altSettings.isDragging));

        IconSettings spec35 = createSlot17Spec(side, side, -outerX, -altSettings.iconPadding * 27 / 100, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec35, 34, callback, altSettings.isDragging));

        // The second row sits one side plus one margin further from the first row's y.
        IconSettings spec36 = createSlot17Spec(side, side, (side / 2) + margin / 2, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec36, 34, callback, altSettings.isDragging));

        IconSettings spec37 = createSlot17Spec(side, side, -((side / 2)) - margin / 2, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec37, 34, callback, altSettings.isDragging));

        IconSettings spec38 = createSlot17Spec(side, side, outerX, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec38, 34, callback, altSettings.isDragging));

        IconSettings spec39 = createSlot17Spec(side, side, -outerX, -altSettings.iconPadding * 27 / 100 - side - margin, new int[]{12, 13}, color6, 34);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec39, 34, callback, altSettings.isDragging));

        if (!altSettings.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = altSettings.screenWidth / 5;
            int iY = altSettings.screenWidth / 8;
            int marY = altSettings.iconPadding / 10;
            // Anchors the animated icon one icon width from the right edge. The first grid instead
            // uses x 0 and passes 0 as the last argument, where this grid passes 180.
            int marX = altSettings.screenWidth - iX;
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, marY, "#" + getThemeName(), "#FFFFFF", 180);
        }

    }

    @Override
    public final void release() {}

    /**
     * Places 15 items in three rows of five, sized with the same 2% margin and half-width side as
     * the first grid. The list needs at least 15 AppInfo entries, and items past index 14 are
     * ignored.
     */
    public final void addThirdGrid(List list) {
        int margin = (defaultSettings.screenWidth * 2) / 100;
        int side = (((defaultSettings.screenWidth / 2) - (margin * 4)) / 3);
        side = ((side * 100) / 100);
        // shifts every column right by half an icon plus half a margin
        int offset = (side / 2) + (margin / 2);
        // The third and fifth column x values come from helpers. The second and fourth columns are
        // computed inline as k * margin + (k - 1) * side + offset.
        int thirdX = ViewHelper.multiplyAndAdd(side, 2, margin * 3, offset);
        int fifthX = ViewHelper.multiplyAndAdd(side, 4, margin * 5, offset);

        // With a width of 1080 (margin 21, side 152, offset 76 + 10 = 86), the first column is at
        // x 107, the second at 280 and the fourth at 626.
        IconSettings spec = createDefaultSpec(side, side, (margin) + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(0), spec, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec1 = createDefaultSpec(side, side, (margin * 2) + side + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(1), spec1, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec2 = createDefaultSpec(side, side, thirdX, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(2), spec2, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec3 = createDefaultSpec(side, side, (margin * 4) + (side * 3) + offset, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(3), spec3, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec4 = createDefaultSpec(side, side, fifthX, -margin, new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(4), spec4, defaultSettings.pageIndex, callback, defaultSettings.isDragging));


        // The rows sit at -margin, -side - 2 * margin and -2 * side - 3 * margin, so each row is
        // one side plus one margin below the previous one.
        IconSettings spec13 = createDefaultSpec(side, side, (margin) + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(5), spec13, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec14 = createDefaultSpec(side, side, (margin * 2) + side + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(6), spec14, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec15 = createDefaultSpec(side, side, thirdX, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(7), spec15, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec16 = createDefaultSpec(side, side, (margin * 4) + (side * 3) + offset, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(8), spec16, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec17 = createDefaultSpec(side, side, fifthX, -side - (margin * 2), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(9), spec17, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec18 = createDefaultSpec(side, side, (margin) + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(10), spec18, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec19 = createDefaultSpec(side, side, (margin * 2) + side + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(11), spec19, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec20 = createDefaultSpec(side, side, thirdX, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(12), spec20, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec21 = createDefaultSpec(side, side, (margin * 4) + (side * 3) + offset, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(13), spec21, defaultSettings.pageIndex, callback, defaultSettings.isDragging));

        IconSettings spec22 = createDefaultSpec(side, side, fifthX, (-side * 2) - (margin * 3), new int[]{12});
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo) list.get(14), spec22, defaultSettings.pageIndex, callback, defaultSettings.isDragging));


        if (!defaultSettings.isDragging) {
            RelativeLayout mLLAppIcon0 = new RelativeLayout(context);
            ViewHelper.setSquareLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mLLAppIcon0);
            container.addView(mLLAppIcon0);

            int iX = defaultSettings.screenWidth / 5;
            int iY = defaultSettings.screenWidth / 8;
            // Uses a quarter of the icon padding vertically, where the second grid uses a tenth.
            int marY = defaultSettings.iconPadding / 4;
            int marX = defaultSettings.screenWidth - iX;
            LauncherUtils.addAnimatedIconView(mLLAppIcon0, context, iX, iY, marX, marY, "#" + getThemeName(), "#FFFFFF", 180);
        }

    }
}
