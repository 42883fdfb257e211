package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.layout.LayoutHelper;
import app.model.AppInfo;
import app.pageindicator.PageIndicator;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState2;
import app.util.LauncherThemeBase;
import app.util.LauncherUtils;

import java.util.List;

/**
 * Theme page that fills the drawer container with icon layouts. Each populate method reads only
 * its own static config field, so that field must be assigned before the call. Being static, these
 * fields are shared by every instance.
 */
public final class AppDrawerPage extends LauncherThemeBase {

    public final int variant;
    public final Activity activity;
    public final Context context;
    public final AppSettings callback;


    /**
     * Every populate method adds to this layout, so it must be set before any of them runs, or
     * addView throws NullPointerException.
     */
    public RelativeLayout container;

    public static LauncherState2 configFirst;
    public static LauncherState2 configSecond;
    public static LauncherState2 configThird;
    public static LauncherState2 configFourth;
    public static LauncherState2 configFifth;
    public static LauncherState2 configSixth;
    public static LauncherState2 configSeventh;
    public static LauncherState2 altSettings;



    public final void populateFirst(List apps) {
        // Integer division truncates. For example, screenWidth 1080 gives margin 21, and the first
        // column then starts at 561.
        int margin = (2 * configFirst.screenWidth) / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 4, configFirst.screenWidth / 2, 3);
        // height always equals width, giving square cells. The *100/100 leaves the value unchanged
        // as long as width*100 does not overflow.
        int height = width * 100 / 100;

        // 3x3 grid starting at the horizontal centre of the screen
        IconSettings settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + margin, 0, alignRules);
        // apps needs at least nine entries; List.get throws for a shorter list.
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, 0, alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), 0, alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        // Rows stack upward from the bottom edge, each one width plus one margin higher: 0,
        // -(margin+width), -(2·margin+2·width).
        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + margin, -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), -(margin + width), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + margin, -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (2 * margin) + width, -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        settings = createStyledItem(width, height, (configFirst.screenWidth / 2) + (3 * margin) + (2 * width), -((2 * margin) + (2 * width)), alignRules);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, configFirst.pageIndex, callback, configFirst.isDragging));

        // The label and its wrapper are added only while not dragging. The page indicator below is
        // added in both cases.
        if (!configFirst.isDragging) {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, layout);
            container.addView(layout);

            LauncherUtils.addTextView(layout, 
                context, 
                configFirst.screenWidth / 5, 
                configFirst.screenWidth / 8, 
                0, 
                (configFirst.iconPadding * 83) / 100,
                "#000000",
                "#".concat(getThemeName()),
                0);
        }

        PageIndicator indicator = new PageIndicator(context, configFirst.screenWidth / 2, 2 * configFirst.labelHeight, 0, "000000");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(configFirst.screenWidth / 2, 2 * configFirst.labelHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, configFirst.labelHeight);
        indicator.setLayoutParams(params);
        // A background colour of 0 is fully transparent.
        indicator.setBackgroundColor(0);
        indicator.setY((float)-(margin));
        container.addView(indicator);
    }

    public final void populateSecond(List apps) {
        int margin = configSecond.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 10, configSecond.screenWidth, 5);
        int height = width * 100 / 100;
        // One border colour, taken from configSecond.pageTitle, is shared by all ten icons.
        String borderColor = configSecond.pageTitle;

        IconSettings settings = createSlot11Spec(width, height, margin, -margin, alignRules, borderColor);
        // The first icon's view goes to LayoutHelper.addViewOffset instead of container.addView.
        // The returned value is the second column's x and is reused for both rows.
        int xPos = LayoutHelper.addViewOffset(container, LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, 17, callback, configSecond.isDragging), margin, 3, width);

        settings = createSlot11Spec(width, height, xPos, -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, 17, callback, configSecond.isDragging));

        // Columns follow x = (2k+1)·margin + k·width for k = 0..4, leaving two margins between
        // icons. For example, screenWidth 1080 gives margin 54, so this third column starts at 270
        // + 2·width.
        settings = createSlot11Spec(width, height, (5 * margin) + (2 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, (7 * margin) + (3 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, (9 * margin) + (4 * width), -margin, alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, 17, callback, configSecond.isDragging));

        // The second row sits one icon plus one margin above the first. Ten entries are needed in
        // apps.
        settings = createSlot11Spec(width, height, margin, -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, xPos, -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, (5 * margin) + (2 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, (7 * margin) + (3 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, 17, callback, configSecond.isDragging));

        settings = createSlot11Spec(width, height, (9 * margin) + (4 * width), -((2 * margin) + width), alignRules, borderColor);
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, 17, callback, configSecond.isDragging));
    }

    public final void populateThird(List apps) {
        int margin = configThird.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 8, configThird.screenWidth, 5);
        int height = width * 100 / 100;

        IconSettings settings = createSlot12Spec(width, height, 2 * margin, -margin, alignRules, "CC33cc59");
        // As in populateSecond, the first icon goes through addViewOffset, and the returned x
        // places the second column in both rows.
        int xPos = LayoutHelper.addViewOffset(container, LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, 40, callback, configThird.isDragging), margin, 3, width);

        settings = createSlot12Spec(width, height, xPos, -margin, alignRules, "7ed0e0");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, 40, callback, configThird.isDragging));

        // Columns start at 2·margin and then step by one margin plus one width: 2m, xPos, 4m+2w,
        // 5m+3w, 6m+4w.
        settings = createSlot12Spec(width, height, (4 * margin) + (2 * width), -margin, alignRules, "d92680");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, (5 * margin) + (3 * width), -margin, alignRules, "e68019");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, (6 * margin) + (4 * width), -margin, alignRules, "b965c9");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, 40, callback, configThird.isDragging));

        // Row two steps by height where row one's columns step by width; the two are equal. Row
        // two reuses row one's five colours rotated by three slots, so no column shows the same
        // colour twice.
        settings = createSlot12Spec(width, height, 2 * margin, -((2 * margin) + height), alignRules, "e68019");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, xPos, -((2 * margin) + height), alignRules, "b965c9");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, (4 * margin) + (2 * width), -((2 * margin) + height), alignRules, "CC33cc59");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, (5 * margin) + (3 * width), -((2 * margin) + height), alignRules, "7ed0e0");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, 40, callback, configThird.isDragging));

        settings = createSlot12Spec(width, height, (6 * margin) + (4 * width), -((2 * margin) + height), alignRules, "d92680");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, 40, callback, configThird.isDragging));
    }
    public final void populateFourth(final List apps) {
        // Worked example with screenWidth 1080 and iconPadding 1500: width is 216, height 1110,
        // strip width 185 and itemSize 159.
        int width = configFourth.screenWidth * 20 / 100;
        int height = configFourth.iconPadding * 74 / 100;
        // This local shadows the field. Icons below go into this inner strip, and only the strip
        // itself is added to this.container.
        RelativeLayout container = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((width * 86) / 100, height);
        container.setLayoutParams(params);
        // Adding the rule after setLayoutParams still takes effect because the view holds this
        // same params object.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.setX(configFourth.screenWidth * 5 / 100.0F);
        LayoutHelper.setLayoutYAndColor(-((configFourth.iconPadding * 3)), 100.0f, container, 0);
        this.container.addView(container);
        LauncherUtils.setRoundedBackground(container, 
            "4D000000",
            "00000000", 
            0, 
            configFourth.labelHeight * 2);

        int itemSize = (width * 74) / 100;
        int labelHeight = (itemSize * 100) / 100;
        int[] alignRules = new int[] { RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM };
        // as many icons as fit vertically, the leftover height spread evenly between them
        int itemCount = height / itemSize;
        // Continuing the example, six icons use 954 px and leave 156, so spacing is 22. The
        // divisor here is at least 1. If height is below itemSize, itemCount is 0 and no icons are
        // added. itemSize is 0 when screenWidth is below 10, and the itemCount division then
        // throws.
        int spacing = (height % itemSize) / (itemCount + 1);

        for (int i = 0; i < itemCount; i++) {
            // Offsets grow upward from the bottom edge by itemSize plus spacing each step. With
            // the numbers above they are -22, -203, -384 and so on.
            int yPos = -((itemSize * i) + (spacing * (i + 1)));

            String itemName = configFourth.pageName;
            IconSettings iconSettings = new IconSettings();
            iconSettings.width = itemSize;
            iconSettings.height = labelHeight;
            iconSettings.labelHeight = configFourth.labelHeight;
            iconSettings.widthPercent = 100;
            iconSettings.heightPercent = 100;
            iconSettings.iconPercent = 60;
            iconSettings.textColor = configFourth.textColor;
            iconSettings.iconColor = "FFFFFF";
            iconSettings.typeface = configFourth.typeface;
            iconSettings.pageIndex = -1;
            iconSettings.pageName = itemName;
            iconSettings.useMargins = false;
            iconSettings.offsetX = 0;
            iconSettings.offsetY = yPos;
            iconSettings.textSizePercent = 60;
            iconSettings.rules = alignRules;
            iconSettings.clickable = true;
            iconSettings.longClickable = true;
            // apps must hold at least itemCount entries, or List.get throws.
            container.addView(LauncherUtils.createItemView(this.context, this.activity, (AppInfo)apps.get(i), iconSettings, -1, this.callback, configFourth.isDragging));
        }
    }

    @Override
    public final boolean isShowingLabels() {
        // Labels show only for variants 5 and 8.
        switch (this.variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    public final void populateFifth(List apps) {
        int spacing = (configFifth.iconPadding * 2) / 100;
        int itemWidth = configFifth.screenWidth / 6;
        int itemHeight = (itemWidth * 135) / 100;
        // Icons fill 85% of iconPadding, and the loop's start offset takes the other 15%. With
        // screenWidth 1080 and iconPadding 1500, spacing is 30, each item is 180×243, and
        // itemCount is 1275/273 = 4.
        int itemCount = (configFifth.iconPadding * 85) / 100 / (itemHeight + spacing);
        int offsetX = (configFifth.screenWidth * 5) / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_TOP};
        for (int i = 0; i < itemCount; i++) {
            // Continuing the example, offsets from the top are 225, 498, 771 and 1044.
            int offsetY = (itemHeight * i) + ((spacing * i) + ((configFifth.iconPadding * 15) / 100));
            IconSettings settings = new IconSettings();
            settings.width = itemWidth;
            settings.height = itemHeight;
            settings.labelHeight = configFifth.labelHeight;
            settings.widthPercent = 100;
            settings.heightPercent = 100;
            settings.iconPercent = 60;
            settings.textColor = configFifth.textColor;
            settings.iconColor = "FFFFFF";
            settings.typeface = configFifth.typeface;
            settings.pageIndex = configFifth.pageIndex;
            settings.pageName = configFifth.pageName;
            settings.useMargins = true;
            settings.offsetX = offsetX;
            settings.offsetY = offsetY;
            settings.textSizePercent = 80;
            settings.rules = alignRules;
            settings.clickable = true;
            settings.longClickable = true;

            // apps must hold at least itemCount entries.
            container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(i), settings, configFifth.pageIndex, callback, configFifth.isDragging));
        }

        // The label is added only while not dragging.
        if (!configFifth.isDragging) {
            RelativeLayout labelContainer = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, labelContainer);
            container.addView(labelContainer);
            LauncherUtils.addTextView(labelContainer,
                    context, 
                    configFifth.screenWidth / 5,
                    configFifth.screenWidth / 8,
                    configFifth.screenWidth - (configFifth.screenWidth / 5),
                    0,
                    "#".concat(getThemeName()), 
                    "#FFFFFF", 
                    90);
        }
    }

    /**
     * Empty override: nothing the base class does here runs for this theme.
     */
    @Override
    public final void initFonts() {
        
    }

    public final void populateSixth(List apps) {
        int margin = configSixth.screenWidth * 5 / 100;
        int[] alignRules = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int width = DrawingUtils.scaleRemainder(margin, 11, configSixth.screenWidth, 4);
        int height = width * 100 / 100;

        // With screenWidth 1080, margin is 54 and margin/3 is 18, so xOffset1 is 126 and xOffset2
        // is 180 + width.
        int xOffset1 = (2 * margin) + (margin / 3);
        IconSettings settings = createSlot15Spec(width, height, xOffset1, -(margin / 3), alignRules, "6f76c6");
        // Each icon goes in at an explicit index equal to its slot, so the twenty icons keep slot
        // order at the front of the child list. addView throws IndexOutOfBoundsException when the
        // index exceeds the current child count, and the ascending 0..19 sequence never does.
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(0), settings, settings.pageIndex, callback, configSixth.isDragging), 0);

        int xOffset2 = (3 * margin) + width + (margin / 3);
        settings = createSlot15Spec(width, height, xOffset2, -(margin / 3), alignRules, "51c1b1");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(1), settings, settings.pageIndex, callback, configSixth.isDragging), 1);

        int xOffset3 = ViewHelper.linearSum(width, 2, (4 * margin), (margin / 3));
        settings = createSlot15Spec(width, height, xOffset3, -(margin / 3), alignRules, "aed0ed");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(2), settings, settings.pageIndex, callback, configSixth.isDragging), 2);

        int xOffset4 = ViewHelper.linearSum(width, 3, (5 * margin), (margin / 3));
        settings = createSlot15Spec(width, height, xOffset4, -(margin / 3), alignRules, "8d9ecc");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(3), settings, settings.pageIndex, callback, configSixth.isDragging), 3);

        int xOffset5 = ViewHelper.linearSum(width, 4, (6 * margin), (margin / 3));
        settings = createSlot15Spec(width, height, xOffset5, -(margin / 3), alignRules, "faaa92");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(4), settings, settings.pageIndex, callback, configSixth.isDragging), 4);

        // Rows step by 3·margin regardless of icon width. For margin 54, the offsets are -18,
        // -180, -342 and -504. Twenty entries are needed in apps.
        settings = createSlot15Spec(width, height, xOffset1, -((3 * margin) + (margin / 3)), alignRules, "bbb9c4");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(5), settings, settings.pageIndex, callback, configSixth.isDragging), 5);

        settings = createSlot15Spec(width, height, xOffset2, -((3 * margin) + (margin / 3)), alignRules, "b5cde7");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(6), settings, settings.pageIndex, callback, configSixth.isDragging), 6);

        settings = createSlot15Spec(width, height, xOffset3, -((3 * margin) + (margin / 3)), alignRules, "f1c4b1");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(7), settings, settings.pageIndex, callback, configSixth.isDragging), 7);

        settings = createSlot15Spec(width, height, xOffset4, -((3 * margin) + (margin / 3)), alignRules, "b09ba7");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(8), settings, settings.pageIndex, callback, configSixth.isDragging), 8);

        settings = createSlot15Spec(width, height, xOffset5, -((3 * margin) + (margin / 3)), alignRules, "e94a6b");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(9), settings, settings.pageIndex, callback, configSixth.isDragging), 9);

        settings = createSlot15Spec(width, height, xOffset1, -((6 * margin) + (margin / 3)), alignRules, "69a96e");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(10), settings, settings.pageIndex, callback, configSixth.isDragging), 10);

        settings = createSlot15Spec(width, height, xOffset2, -((6 * margin) + (margin / 3)), alignRules, "ffbe87");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(11), settings, settings.pageIndex, callback, configSixth.isDragging), 11);

        settings = createSlot15Spec(width, height, xOffset3, -((6 * margin) + (margin / 3)), alignRules, "fa9672");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(12), settings, settings.pageIndex, callback, configSixth.isDragging), 12);

        settings = createSlot15Spec(width, height, xOffset4, -((6 * margin) + (margin / 3)), alignRules, "b08d78");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(13), settings, settings.pageIndex, callback, configSixth.isDragging), 13);

        settings = createSlot15Spec(width, height, xOffset5, -((6 * margin) + (margin / 3)), alignRules, "ffb3b8");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(14), settings, settings.pageIndex, callback, configSixth.isDragging), 14);

        settings = createSlot15Spec(width, height, xOffset1, -((9 * margin) + (margin / 3)), alignRules, "f9d1bf");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(15), settings, settings.pageIndex, callback, configSixth.isDragging), 15);

        settings = createSlot15Spec(width, height, xOffset2, -((9 * margin) + (margin / 3)), alignRules, "8ea6e4");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(16), settings, settings.pageIndex, callback, configSixth.isDragging), 16);

        settings = createSlot15Spec(width, height, xOffset3, -((9 * margin) + (margin / 3)), alignRules, "aad8d5");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(17), settings, settings.pageIndex, callback, configSixth.isDragging), 17);

        settings = createSlot15Spec(width, height, xOffset4, -((9 * margin) + (margin / 3)), alignRules, "01ac93");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(18), settings, settings.pageIndex, callback, configSixth.isDragging), 18);

        settings = createSlot15Spec(width, height, xOffset5, -((9 * margin) + (margin / 3)), alignRules, "f97573");
        container.addView(LauncherUtils.createItemView(context, activity, (AppInfo)apps.get(19), settings, settings.pageIndex, callback, configSixth.isDragging), 19);

        if (!configSixth.isDragging) {
            RelativeLayout layout = new RelativeLayout(context);
            ViewHelper.setSquareLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, layout);
            // Index 20 puts the label right after the twenty icons, ahead of any views the
            // container already held before this call.
            container.addView(layout, 20);

            LauncherUtils.addTextView(layout, 
                context,
                configSixth.screenWidth / 5,
                configSixth.screenWidth / 9,
                configSixth.screenWidth - (configSixth.screenWidth / 5),
                (19 * configSixth.iconPadding) / 100, 
                "#".concat(getThemeName()), 
                "#FFFFFF", 
                180);
        }
    }

    @Override
    public final boolean isDockVisible() {
        // The dock is visible only for the listed variants; every other value gives false.
        switch (this.variant) {
            case 0:
            case 3:
            case 5:
            case 6:
            case 8:
            case 11:
            case 16:
            case 17:
                return true;
            default:
                return false;
        }
    }

}
