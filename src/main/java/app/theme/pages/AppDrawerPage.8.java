package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.handlers.CollatorComparator;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;

import java.util.List;

// Page layouts, theme overrides and icon spec factories. Also used here and declared elsewhere in this class:
//   public final String getThemeName()
//   public final IconSettings createSlot1Spec(int width, int height, int leftMargin, int topMargin, int[] layoutRules, String color)
public final class AppDrawerPage extends LauncherThemeBase {

    /**
     * These configs are static, so all instances share them. Each build or spec method reads only
     * its own config, and it must be non-null before that method runs.
     */
    public static LauncherState2 headerConfig;
    public static LauncherState2 secondConfig;
    public static LauncherState2 thirdConfig;
    public static LauncherState2 fourthConfig;
    public static LauncherState2 fifthConfig;
    public static LauncherState2 sixthConfig;
    public static LauncherState2 seventhConfig;
    public RelativeLayout container;
    public final int variant;
    public final Context context;
    public final Activity activity;
    public final AppSettings callback;

    /**
     * Builds the strip page from headerConfig and adds its views to container. Both must be set
     * before this is called.
     */
    public final void buildSideStrip(List<AppInfo> apps) {
        // With screenWidth 1080, itemWidth is 648 and itemHeight is 51 (51.84 truncated). All
        // sizes here use integer arithmetic, so fractions are dropped at each step.
        int itemWidth = headerConfig.screenWidth * 60 / 100;
        int itemHeight = itemWidth * 8 / 100;
        int labelFont = app.color.DrawingUtils.scaleRelative(itemHeight, 3, itemWidth, 3);
        // Multiplying and dividing by 100 leaves labelFont unchanged, so width and height of each
        // strip icon are equal.
        int labelOffset = labelFont * 100 / 100;

        int borderW = headerConfig.screenWidth * 20 / 100;
        RelativeLayout borderLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(borderW, headerConfig.iconPadding);
        borderLayer.setLayoutParams(borderParams);
        // The rule is added after setLayoutParams but still applies, because borderParams is the
        // same object the view holds. The strip is 20% of the width and iconPadding tall, against
        // the right edge.
        borderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Color.parseColor throws IllegalArgumentException unless pageTitle is a hex color given
        // without its leading '#'.
        borderLayer.setBackgroundColor(Color.parseColor("#" + headerConfig.pageTitle));

        container.addView(borderLayer);
        // layout rules applied to every icon in the strip
        int[] layoutRules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Integer division gives how many slots of height labelFont + itemHeight fit in the strip
        // height iconPadding, and any remainder is dropped. A zero divisor throws
        // ArithmeticException. apps must hold at least this many entries, or apps.get(i) throws
        // IndexOutOfBoundsException.
        int rightIconCount = (int) (
                headerConfig.iconPadding /
                        (labelFont + itemHeight)
        );
        for (int i = 0; i < rightIconCount; i++) {
            // Each step moves the icon by itemHeight + labelFont, the same pitch used for the
            // count. The first icon starts half an item height from the edge. The margin is always
            // negative.
            int xOffset = -(itemHeight / 2 + i * itemHeight + labelFont * i);

            IconSettings params = new IconSettings();
            params.width = labelFont;
            params.height = labelOffset;
            params.labelHeight = headerConfig.labelHeight;
            params.iconWidthPercent = 100;
            params.iconHeightPercent = 100;
            params.labelSizePercent = 60;
            params.iconSizePercent = 65;
            params.typeface = headerConfig.typeface;
            params.iconStyle = headerConfig.pageIndex;
            params.backgroundColor = "000000";
            params.foregroundColor = "FFFFFF";
            params.textColor = headerConfig.textColor;
            params.highlighted = false;
            params.leftMargin = 0;
            params.topMargin = xOffset;
            params.layoutRules = layoutRules;
            params.clickable = true;
            params.longClickable = true;

            View view = LauncherUtils.createItemView(context, activity, apps.get(i), params, params.iconStyle, callback, headerConfig.isDragging);

            borderLayer.addView(view);
        }

        // animated icon at the top
        if (!headerConfig.isDragging) {


            RelativeLayout rl = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, rl);
            container.addView(rl);
            int animationWdith = headerConfig.screenWidth / 5;
            int animationHeight = headerConfig.screenWidth / 8;
            // Centers the animation horizontally. With screenWidth 1080, width 216 and height 135
            // give x = 540 - 108 = 432.
            int animationOffsetX = (int) (headerConfig.screenWidth / 2 - animationWdith / 2);
            int animationOffsetY = (int) (0);
            String animationBackground = "#" + headerConfig.pageTitle;
            String animationIcon = "#FFFFFF";
            int animationSweepAngle = (int) (90);

            LauncherUtils.addAnimatedIconView(rl, context, animationWdith, animationHeight, animationOffsetX, animationOffsetY, animationBackground, animationIcon, animationSweepAngle);

        }

        // page indicator
        PageIndicator _pi = new PageIndicator(context, headerConfig.screenWidth / 2, headerConfig.labelHeight * 2, 0, "FFFFFF");
        int _piLeft = 0;
        int _piRight = 0;
        int _piTop = 0;
        int _piBottom = headerConfig.labelHeight;

        // Half the screen wide and two label heights tall, raised one label height off the bottom.
        // The size must match the one passed to the PageIndicator constructor.
        RelativeLayout.LayoutParams _piParams = new RelativeLayout.LayoutParams(headerConfig.screenWidth / 2, headerConfig.labelHeight * 2);
        _piParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _piParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        _piParams.setMargins(_piLeft, _piTop, _piRight, _piBottom);
        _pi.setLayoutParams(_piParams);
        _pi.setBackgroundColor(Color.TRANSPARENT);
        // While dragging, the indicator is still added to the layout but is not attached to the
        // controller.
        if (!headerConfig.isDragging) {
            Launcher.indicatorController.attach(_pi);
        }
        container.addView(_pi);
    }

    /**
     * Builds two rows of five icon slots, an animated icon and a page indicator from secondConfig
     * into container. Both must be set before this is called.
     */
    public final void buildBottomRow(List<AppInfo> apps) {
        IconSettings params;
        int itemGap = secondConfig.screenWidth * 4 / 100;
        int marginLeft = secondConfig.screenWidth * 80 / 100;
        // Five slots and four gaps fill the middle 80% of the width, which starts at 10%. With
        // screenWidth 1080: itemGap 43, row width 864, itemSize (864 - 172) / 5 = 138, so the left
        // edges are 108, 289, 470, 651 and 832.
        int itemSize = (marginLeft - 4 * itemGap) / 5;
        // Likewise itemHeight equals itemSize, so every slot is square.
        int itemHeight = itemSize * 100 / 100;
        int leftOffset = secondConfig.screenWidth * 10 / 100;
        int topOffset = secondConfig.iconPadding * 68 / 100;
        String color = "0080ff";
        View view;
        // An empty array, so no RelativeLayout rules are passed to any slot.
        int padding[] = {};

// fill icons

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        // The nine slots read apps indices 0 to 8, so the list must hold at least nine entries or
        // get throws IndexOutOfBoundsException.
        view = LauncherUtils.createItemView(context, activity, apps.get(0), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap + itemSize;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "cc0000";
//icon 0 is repeat

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(0), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 2 + itemSize * 2;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "f2c40d";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(1), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 3 + itemSize * 3;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "40b319";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(2), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = ViewHelper.scaleAndAdd(secondConfig.screenWidth, 10, 100, itemGap * 4) + itemSize * 4;
        topOffset = secondConfig.iconPadding * 68 / 100;
        color = "0080ff";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(3), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100;
        // The second row sits one slot plus one gap above the first and reuses the same five left
        // offsets. With iconPadding 1000 and the numbers above, the rows sit at 680 and 499.
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "0080ff";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(4), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap + itemSize;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "cc0000";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(5), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 2 + itemSize * 2;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "f2c40d";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(6), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 3 + itemSize * 3;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "40b319";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(7), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);

        leftOffset = secondConfig.screenWidth * 10 / 100 + itemGap * 4 + itemSize * 4;
        topOffset = secondConfig.iconPadding * 68 / 100 - itemSize - itemGap;
        color = "0080ff";

        params = createSlot1Spec(itemSize, itemHeight, leftOffset, topOffset, padding, color);
        view = LauncherUtils.createItemView(context, activity, apps.get(8), params, params.iconStyle, callback, secondConfig.isDragging);
        container.addView(view);
  // add animated icon

        if (!secondConfig.isDragging) {
            RelativeLayout rl = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, rl);

            container.addView(rl);
            int animationWdith = secondConfig.screenWidth / 5;
            int animationHeight = secondConfig.screenWidth / 8;
            // Right-aligned, so with screenWidth 1080 and width 216 it starts at x = 864. It sits
            // at 83% of iconPadding, below both icon rows at 68% and less.
            int animationOffsetX = secondConfig.screenWidth - animationWdith;
            int animationOffsetY = secondConfig.iconPadding * 83 / 100;
            String animationBackground = "#".concat(getThemeName());
            String animationIcon = "#FFFFFF";
            int animationSweepAngle = 180;

            LauncherUtils.addAnimatedIconView(rl, context, animationWdith, animationHeight, animationOffsetX, animationOffsetY, animationBackground, animationIcon, animationSweepAngle);
        }

// add page indicator
        PageIndicator _pi = new PageIndicator(context, secondConfig.screenWidth / 2, secondConfig.labelHeight * 2, 0, "FFFFFF");
        int _piLeft = 0;
        int _piRight = 0;
        int _piTop = 0;
        int _piBottom = secondConfig.labelHeight;

        RelativeLayout.LayoutParams _piParams = new RelativeLayout.LayoutParams(secondConfig.screenWidth / 2, secondConfig.labelHeight * 2);
        _piParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _piParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        _piParams.setMargins(_piLeft, _piTop, _piRight, _piBottom);
        _pi.setLayoutParams(_piParams);
        _pi.setBackgroundColor(Color.TRANSPARENT);
        if (!secondConfig.isDragging) {
            Launcher.indicatorController.attach(_pi);
        }
        container.addView(_pi);
    }

    @Override
    public final String getFontName() {
        CollatorComparator _f;
        switch (variant) {
            case 1:
                _f = LauncherUtils.appNameComparator;
                return "fonts/Montserrat-Regular.ttf";
            case 5:
                _f = LauncherUtils.appNameComparator;
                return "fonts/Montserrat-Regular.ttf";
            case 11:
                _f = LauncherUtils.appNameComparator;
                return "fonts/Montserrat-Regular.ttf";
            case 14:
                _f = LauncherUtils.appNameComparator;
                return "fonts/Montserrat-Regular.ttf";
            default:
                _f = LauncherUtils.appNameComparator;
                return "fonts/Alata-Regular.ttf";
        }
    }

    @Override
    public final void onPageAttached() {}

    @Override
    public final void onPageDetached() {}

    @Override
    public final int getColumnGap() {
        return 15;
    }

    @Override
    public final void onPageShown() {}

    @Override
    public final void onPageHidden() {}

    @Override
    public final String getIconFont() {
        String whiteFont = "FFFFFF";
        String blackFont = "000000";


        switch (variant) {
            case 9:
                return "ffffff";
            case 16:
                return blackFont;
            case 6:
                return blackFont;
            default:
                return whiteFont;
        }
    }
    @Override
    public final int getColorIndex() {

        int smallSize = 65;
        int whiteShade = 75;
        int darkFont = 55;

        switch (variant) {
            case 0:
                return smallSize;
            case 2:
                return smallSize;
            case 1:
                return smallSize;
            case 3:
                return smallSize;
            case 4:
                return darkFont;
            case 5:
                return  darkFont;
            case 6:
                return darkFont;
            case 7:
                return darkFont;
            case 8:
                return darkFont;
            case 10:
                return  darkFont;
            case 9:
                return darkFont;
            case 12:
                return darkFont;
            case 13:
                return  darkFont;
            case 15:
                return darkFont;
            case 16:
                return darkFont;
            case 17:
                return darkFont;
            default:
                return whiteShade;
        }
    }

    @Override
    public final int getRowGap() {
        int smallSize = 65;
        int whiteShade = 75;
        int darkFont = 55;

        switch (variant) {
            case 0:
                return smallSize;
            case 2:
                return smallSize;

            case 1:
                return smallSize;
            case 3:
                return smallSize;

            case 4:
                return darkFont;
            case 5:
                return  darkFont;
            case 6:
                return darkFont;

            case 7:
                return darkFont;
            case 8:
                return darkFont;
            case 10:
                return  darkFont;
            case 9:
                return darkFont;
            case 12:
                return darkFont;

            case 13:
                return  darkFont;
            case 15:
                return darkFont;
            case 16:
                return darkFont;
            case 17:
                return darkFont;
            default:
                return whiteShade;
        }

    }

    @Override
    public final String getIconPack() {

        String packName = "com.alvaria.moderntheme.launcher";
        String nonThemedPack = "SYSTEM";

        switch (variant) {
            case 11:
                return nonThemedPack;

            case 5:
                return nonThemedPack;

            case 6:
                return nonThemedPack;

            case 9:
                return nonThemedPack;

            case 14:
                return nonThemedPack;

            case 16:
                return nonThemedPack;

            case 17:
                return  nonThemedPack;
            default:
                return packName;
        }


    }
    @Override
    public final String getBackgroundPath() {
        switch (variant) {

            case 0:
                return getThemeName();
            case 1:
                return getThemeName();
            case 2:
                return "000000";
            case 3:
                return getThemeName();
            case 4:
                return getThemeName();
            case 5:
                return getThemeName();
            case 6:
                return getThemeName();
            case 7:
                return getThemeName();
            case 8:
                return getThemeName();
            case 9:
                return getThemeName();
            case 10:
                return getThemeName();
            case 11:
                return getThemeName();
            case 12:
                return getThemeName();
            case 13:
                return getThemeName();
            case 14:
                return getThemeName();
            case 15:
                return getThemeName();
            case 16:
                return "FFFFFF";
            case 17:
                return getThemeName();
        }

        return getThemeName();
    }

    @Override
    public final void onScrollStarted() {}

    @Override
    public final void onScrollFinished() {}

    @Override
    public final void onResume() {}

    @Override
    public final boolean isSearchShown() {

        switch (variant) {

            case 5:
                return true;
            case 8:
                return true;

        }

        return false;
    }

    @Override
    public final void onPause() {}

    /**
     * Builds icon settings from thirdConfig with fixed iconStyle 39. Icon width and height are 90%
     * and the label is 80%, while the other factories use 100% and 60%. The padding array becomes
     * the layout rules.
     */
    public final IconSettings createThirdPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = thirdConfig.labelHeight;
        params.iconWidthPercent = 90;
        params.iconHeightPercent = 90;
        params.labelSizePercent = 80;
        params.textColor = thirdConfig.textColor;
        params.foregroundColor = "FFFFFF";
        params.typeface = thirdConfig.typeface;
        params.iconStyle = 39;
        params.backgroundColor = thirdConfig.iconColor;
        params.highlighted = false;
        params.leftMargin = leftOffset;
        params.topMargin = topOffset;
        params.iconSizePercent = 80;
        params.layoutRules = padding;
        params.clickable = true;
        params.longClickable = true;

        return params;
    }

    @Override
    public final boolean isLocked() {

        switch (variant) {

            case 7:
                return true;
            case 15:
                return true;

        }

        return false;
    }

    /**
     * Unlike the other spec factories, padding comes before topOffset here, so callers must pass
     * the arguments in this order. iconStyle is fixed at -1.
     */
    public final IconSettings createFourthPageSpec(int itemWidth, int itemHeight, int leftOffset, int[] padding, int topOffset) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = fourthConfig.labelHeight;
        params.iconWidthPercent = 100;
        params.iconHeightPercent = 100;
        params.labelSizePercent = 60;
        params.textColor = fourthConfig.textColor;
        params.foregroundColor = "FFFFFF";
        params.typeface = fourthConfig.typeface;
        params.iconStyle = -1;
        params.backgroundColor = fourthConfig.iconColor;
        params.highlighted = false;
        params.leftMargin = leftOffset;
        params.topMargin = topOffset;
        params.iconSizePercent = 80;
        params.layoutRules = padding;
        params.longClickable = true;
        params.clickable = true;

        return params;
    }

    @Override
    public final int getPageCount() {
        switch (variant) {
            case 10:
                return 3;
        }
        return 2;
    }

    /**
     * Same as the other factories, but the caller chooses the background color and iconStyle is
     * fixed at 40.
     */
    public final IconSettings createFifthPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding, String color) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = fifthConfig.labelHeight;
        params.iconWidthPercent = 100;
        params.iconHeightPercent = 100;
        params.labelSizePercent = 60;
        params.textColor = fifthConfig.textColor;
        params.foregroundColor = "FFFFFF";
        params.typeface = fifthConfig.typeface;
        params.iconStyle = 40;
        params.backgroundColor = color;
        params.highlighted = false;
        params.leftMargin = leftOffset;
        params.topMargin = topOffset;
        params.iconSizePercent = 80;
        params.layoutRules = padding;
        params.clickable = true;
        params.longClickable = true;

        return params;
    }

    @Override
    public final void onRefresh() {}

    /**
     * Background color is fixed here rather than taken from sixthConfig. iconStyle is 44.
     */
    public final IconSettings createSixthPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = sixthConfig.labelHeight;
        params.iconWidthPercent = 100;
        params.iconHeightPercent = 100;
        params.labelSizePercent = 60;
        params.textColor = sixthConfig.textColor;
        params.foregroundColor = "FFFFFF";
        params.typeface = sixthConfig.typeface;
        params.iconStyle = 44;
        params.backgroundColor = "858bab";
        params.highlighted = false;
        params.leftMargin = leftOffset;
        params.topMargin = topOffset;
        params.iconSizePercent = 80;
        params.layoutRules = padding;
        params.clickable = true;
        params.longClickable = true;

        return params;
    }

    @Override
    public final void onDestroy() {}

    /**
     * iconStyle comes from seventhConfig.pageIndex, as the strip icons take theirs from
     * headerConfig.pageIndex.
     */
    public final IconSettings createSeventhPageSpec(int itemWidth, int itemHeight, int leftOffset, int topOffset, int[] padding) {
        IconSettings params = new IconSettings();
        params.width = itemWidth;
        params.height = itemHeight;
        params.labelHeight = seventhConfig.labelHeight;
        params.iconWidthPercent = 100;
        params.iconHeightPercent = 100;
        params.labelSizePercent = 60;
        params.textColor = seventhConfig.textColor;
        params.foregroundColor = "FFFFFF";
        params.typeface = seventhConfig.typeface;
        params.iconStyle = seventhConfig.pageIndex;
        params.backgroundColor = seventhConfig.iconColor;
        params.highlighted = false;
        params.leftMargin = leftOffset;
        params.topMargin = topOffset;
        params.iconSizePercent = 80;
        params.layoutRules = padding;
        params.clickable = true;
        params.longClickable = true;

        return params;
    }
}
