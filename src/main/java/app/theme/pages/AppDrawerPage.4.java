package app.theme.pages;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.alvaria.moderntheme.launcher.Launcher;

import java.util.List;

import apps.AppItem;
import dividers.LineView;
import dock.DockView;
import grid.GridMath;
import headers.HeaderFactory;
import headerviews.HeaderLayout;
import homewidgets.HomeWidgetFactory;
import layoututils.LayoutHelper;
import search.SearchBarView;
import themes.ActionHandler;
import themes.AppCache;
import themes.IconConfig;
import themes.Star;
import themes.ThemeConfig;
import themes.ThemeViews;
import viewparams.LayoutParamsHelper;
import views.CenterWidgetLayout;
import views.SearchTouchListener;

/**
 * One page type serves all variants, chosen by the variant field. Per-variant configs live in
 * static fields, so every instance of the same variant shares one config. Each switch's default
 * branch covers variant 18 and any value outside 0–17.
 */
public final class AppDrawerPage extends Star {
    public static ThemeConfig variant0Config;
    public static ThemeConfig variant1Config;
    public static ThemeConfig variant2Config;
    public static ThemeConfig variant3Config;
    public static ThemeConfig variant4Config;
    public static ThemeConfig variant5Config;
    public static ThemeConfig variant6Config;
    public static ThemeConfig variant7Config;
    public static ThemeConfig variant8Config;
    public static ThemeConfig variant9Config;
    public static ThemeConfig variant10Config;
    public static ThemeConfig variant11Config;
    public static ThemeConfig variant12Config;
    public static ThemeConfig variant13Config;
    public static ThemeConfig variant14Config;
    public static ThemeConfig variant15Config;
    public static ThemeConfig variant16Config;
    public static ThemeConfig variant17Config;
    public static ThemeConfig variant18Config;
    public RelativeLayout rootLayout;
    public final int variant;
    public final Context context;
    public final Activity activity;
    public final ActionHandler actionHandler;

    // Builds the home layout of variant 13: header, center widget, dock, search bar and divider line.
    private RelativeLayout createVariant13Layout(RelativeLayout content) {
        // Every part reads variant13Config, so setThemeConfig must have stored it for variant 13
        // first; a null slot throws NullPointerException on the first field read. Each call
        // replaces rootLayout.
        ThemeConfig config = variant13Config;
        boolean preview = config.isPreview;
        Context ctx = context;
        // In preview the root is a frame sized to the config's width and height, and the passed
        // content is added only when non-null. Otherwise the root is the full config width with
        // MATCH_PARENT (-1) height.
        if (preview) {
            rootLayout = PreviewFrames.createPreviewFrame(config.previewStyle, ctx, config.width, config.height, config.colorHex, activity, config.previewExtra);
            ThemeConfig previewConfig = variant13Config;
            int previewWidth = previewConfig.width;
            int previewHeight = previewConfig.height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
            rootLayout.setLayoutParams(params);
            // Color 0 is fully transparent.
            rootLayout.setBackgroundColor(0);
            if (content != null) {
                rootLayout.addView(content);
            }
        } else {
            RelativeLayout layout = rootLayout = new RelativeLayout(ctx);
            int fullWidth = variant13Config.width;
            layout.setLayoutParams(new RelativeLayout.LayoutParams(fullWidth, -1));
        }
        ThemeConfig sizeConfig = variant13Config;
        int width = sizeConfig.width;
        int height = sizeConfig.height;
        int headerWidth = width / 2;
        int headerHeight = height / 10;
        Context headerContext = context;
        RelativeLayout header = HeaderFactory.create(48, headerWidth, headerHeight, activity, headerContext, sizeConfig.typeface, "FFFFFF", sizeConfig.isPreview);
        header.setLayoutParams(new RelativeLayout.LayoutParams(headerWidth, headerHeight));
        header.setBackgroundColor(0);
        // With a 1080x2000 config the header is 540x200 at (248.4, 60). The int product is divided
        // as a float, so fractional pixels stay.
        header.setX(width * 23 / 100.0F);
        float headerY = height * 3 / 100.0F;
        header.setY(headerY);
        Launcher.homeViews.headerLayout = (HeaderLayout) header;
        // The value returned here becomes the center widget's height. The header is not added to
        // the root anywhere else.
        int centerHeight = LayoutHelper.addViewAndPercent(rootLayout, header, height, 15, 100);
        Context centerContext = context;
        Activity centerActivity = activity;
        int centerWidth = width * 70 / 100;
        ThemeConfig centerConfig = variant13Config;
        String colorHex = centerConfig.colorHex;
        RelativeLayout center = HomeWidgetFactory.createCenterWidget(48, centerWidth, centerHeight, centerActivity, centerContext, centerConfig.typeface, colorHex, centerConfig.isPreview);
        LayoutParamsHelper.setSize(centerWidth, centerHeight, center);
        center.setX(variant13Config.width * 21 / 100.0F);
        // The center widget starts right under the header: 60 + 200 = 260 with height 2000.
        center.setY(headerY + headerHeight);
        center.setBackgroundColor(0);
        Launcher.homeViews.centerLayout = (CenterWidgetLayout) center;
        rootLayout.addView(center);
        ThemeConfig dockConfig = variant13Config;
        int dockWidth = dockConfig.width * 60 / 100;
        int dockHeight = dockConfig.height * 15 / 100;
        View dock = HomeWidgetFactory.createDock(48, context, activity, dockWidth, dockHeight, dockConfig.colorHex, dockConfig.typeface, dockConfig.isPreview, actionHandler);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dockWidth, dockHeight);
        dock.setLayoutParams(params);
        dock.setBackgroundColor(0);
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM and 14 is CENTER_HORIZONTAL. The X and Y
        // set below are offsets from that anchor, not absolute positions.
        params.addRule(12);
        params.addRule(14);
        // setY runs before the first layout, while the view's top is still 0, so it acts as an
        // upward shift from the bottom-aligned spot. With height 2000 the dock sits 300 px above
        // the bottom edge.
        dock.setY(-variant13Config.height * 15 / 100.0F);
        // setX works the same way: the dock is centered and then moved right by 10% of the width.
        // With width 1080 the 648 px dock starts at 216 + 108 = 324.
        dock.setX(width * 10 / 100.0F);
        // Preview builds leave the dock and search bar in Launcher.homeViews untouched. The header
        // and center widget are registered in both modes.
        if (!variant13Config.isPreview) {
            Launcher.homeViews.setDock((DockView) dock);
        }
        rootLayout.addView(dock);
        Context searchContext = context;
        Activity searchActivity = activity;
        int searchHeight = height * 6 / 100;
        ThemeConfig searchConfig = variant13Config;
        Typeface searchTypeface = searchConfig.typeface;
        boolean searchPreview = searchConfig.isPreview;
        SearchBarView searchBar = new SearchBarView(searchContext);
        searchBar.hint = "";
        searchBar.context = searchContext;
        searchBar.typeface = searchTypeface;
        // Padding, paint, path and icons are set up only when the bar has a nonzero size. A
        // zero-by-zero bar keeps the empty hint and has no paint.
        if (centerWidth != 0 || searchHeight != 0) {
            searchBar.viewWidth = centerWidth;
            searchBar.viewHeight = searchHeight;
            searchBar.padding = centerWidth / 40;
            (searchBar.paint = new Paint(1)).setTypeface(searchTypeface);
            searchBar.paint.setFakeBoldText(true);
            searchBar.cornerEffect = new CornerPathEffect(40.0F);
            searchBar.path = new Path();
            searchBar.hint = searchContext.getResources().getString(com.alvaria.moderntheme.launcher.R.string.search);
            Resources resources = searchBar.getResources();
            Resources.Theme theme = searchContext.getTheme();
            searchBar.searchIcon = ResourcesCompat.getDrawable(resources, com.alvaria.moderntheme.launcher.R.drawable.search, theme);
            searchBar.googleIcon = ResourcesCompat.getDrawable(searchBar.getResources(),
                    com.alvaria.moderntheme.launcher.R.drawable.com_google_android_googlequicksearchbox,
                    searchContext.getTheme());
        }
        if (!searchPreview) {
            // The touch listener is attached only outside preview, so a preview bar gets no tap
            // handling from it.
            searchBar.setOnTouchListener(new SearchTouchListener(searchBar, searchContext, centerWidth, searchHeight, searchContext, searchActivity, 16));
        }
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(centerWidth, searchHeight);
        searchBar.setLayoutParams(searchParams);
        searchParams.addRule(12);
        searchParams.addRule(14);
        searchBar.setBackgroundColor(0);
        // Like the dock, this is shifted up by 3% of the height and right by 11% of the width.
        // With width 1080 the 756 px bar starts at 162 + 118.8 = 280.8.
        searchBar.setY(-variant13Config.height * 3 / 100.0F);
        searchBar.setX(width * 11 / 100.0F);
        if (!variant13Config.isPreview) {
            Launcher.homeViews.setSearchBar(searchBar);
        }
        rootLayout.addView(searchBar);
        Context lineContext = context;
        ThemeConfig lineConfig = variant13Config;
        int lineWidth = lineConfig.width / 2;
        // The line is twice lineSize thick. The same width and height are computed again for its
        // layout params, so both places must change together.
        int lineHeight = lineConfig.lineSize * 2;
        View line = new LineView(lineContext, lineWidth, lineHeight, 1, "FFFFFF");
        ThemeConfig lineParamsConfig = variant13Config;
        int paramsWidth = lineParamsConfig.width / 2;
        int paramsHeight = lineParamsConfig.lineSize * 2;
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(paramsWidth, paramsHeight);
        lineParams.addRule(12);
        lineParams.addRule(14);
        lineParams.setMargins(0, 0, 0, 0);
        line.setLayoutParams(lineParams);
        // "#00000000" parses to fully transparent.
        line.setBackgroundColor(Color.parseColor("#00000000"));
        rootLayout.addView(line);
        List apps = AppCache.apps;
        // A null or empty cache starts a load task on AsyncTask's default serial executor with no
        // callback. A filled cache lays out the icons at once.
        if (apps != null && apps.size() != 0) {
            addVariant13Apps(AppCache.apps);
        } else {
            new AppLoadTask(this, (LoadCallback) null).execute(new String[0]);
        }
        if (!variant13Config.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(ctx);
            // Wrap-content, centered horizontally by rule 14.
            LayoutParamsHelper.setSizeWithRule(-2, -2, buttonLayout, 14);
            rootLayout.addView(buttonLayout);
            int fullWidth = variant13Config.width;
            int buttonWidth = fullWidth / 6;
            int buttonHeight = fullWidth / 10;
            int buttonX = fullWidth * 30 / 100;
            // colorHex holds bare hex digits, as in getAccentColor, so "#" is prepended to form a
            // color string. With width 1080 the button is 180x108 at x 324, y 0.
            ThemeViews.addDrawerButton(buttonLayout, context, buttonWidth, buttonHeight, buttonX, 0, "#" + variant13Config.colorHex, "#FFFFFF", 90);
        }
        return rootLayout;
    }

    @Override
    public final void refreshPage() {}

    /**
     * Like the other icon factories, this reads the variant's static config, which must be set
     * before the call or the first field read throws NullPointerException. Here y is fixed at 0,
     * the icon style at -1 and the shape comes from the config.
     */
    public final IconConfig createVariant9IconConfig(int width, int height, int x, int[] rules) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant9Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = -1;
        iconConfig.iconShape = config.iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = 0;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.longClickable = true;
        iconConfig.clickable = true;
        return iconConfig;
    }

    @Override
    public final int getLayoutStyle() {
        // Variants 4, 9, 10, 13 and 14 share layout style 39, and 7 and 16 share 40. Anything not
        // listed gets 9.
        switch (variant) {
            case 0:
                return 1;
            case 1:
                return 12;
            case 2:
                return 24;
            case 3:
                return 10;
            case 4:
                return 39;
            case 5:
                return 17;
            case 6:
                return 32;
            case 7:
                return 40;
            case 8:
                return 44;
            case 9:
            case 10:
                return 39;
            case 11:
                return 13;
            case 12:
                return 29;
            case 13:
            case 14:
                return 39;
            case 15:
                return 3;
            case 16:
                return 40;
            case 17:
                return 33;
            default:
                return 9;
        }
    }

    /**
     * Icon style is fixed at 17; the shape comes from the caller.
     */
    public final IconConfig createVariant11IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant11Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 17;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final String getAccentColor() {
        // Variants 0 and 3 share an accent, as do 13 and 14. Values are bare hex without "#", in
        // mixed case.
        switch (variant) {
            case 0:
                return "258e8e";
            case 1:
                return "29a366";
            case 2:
                return "888888";
            case 3:
                return "258e8e";
            case 4:
                return "eb1730";
            case 5:
                return "e67ac0";
            case 6:
                return "184d47";
            case 7:
                return "7ed0e0";
            case 8:
                return "a692e9";
            case 9:
                return "ffffff";
            case 10:
                return "FFC0CB";
            case 11:
                return "ab2a07";
            case 12:
                return "d92680";
            case 13:
            case 14:
                return "9971fc";
            case 15:
                return "55608d";
            case 16:
                return "E59866";
            case 17:
                return "e67300";
            default:
                return "f2460d";
        }
    }

    /**
     * Icon style is fixed at 40; the shape comes from the caller.
     */
    public final IconConfig createVariant12IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant12Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 40;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final void pausePage() {}

    /**
     * Label text takes the variant's colorHex instead of white, and the icon fills 70% of the
     * cell.
     */
    public final IconConfig createVariant15IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant15Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = config.colorHex;
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 3;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final int getWidgetStyle() {
        // Each listed variant has its own widget style. Variant 13 returns 48, the same code its
        // layout passes to the header, center widget and dock builders.
        switch (variant) {
            case 0:
                return 17;
            case 1:
                return 19;
            case 2:
                return 23;
            case 3:
                return 24;
            case 4:
                return 2;
            case 5:
                return 33;
            case 6:
                return 36;
            case 7:
                return 37;
            case 8:
                return 38;
            case 9:
                return 39;
            case 10:
                return 3;
            case 11:
                return 46;
            case 12:
                return 47;
            case 13:
                return 48;
            case 14:
                return 4;
            case 15:
                return 53;
            case 16:
                return 5;
            case 17:
                return 6;
            default:
                return 7;
        }
    }

    /**
     * Both icon style and shape come from the caller, not from variant17Config.
     */
    public final IconConfig createVariant17IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant17Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    /**
     * Icon style is fixed at 43, and the icon fills 65% of the cell instead of 80%.
     */
    public final IconConfig createVariant1IconConfig(int width, int height, int x, int y, int[] rules, String iconShape) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant1Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = 43;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 65;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final int getPreviewOffset() {
        return 0;
    }

    /**
     * Style and shape come from variant16Config, and the icon fills 70% of the cell.
     */
    public final IconConfig createVariant16IconConfig(int width, int height, int x, int y, int[] rules) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant16Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = config.iconStyle;
        iconConfig.iconShape = config.iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final int getWallpaperIndex() {
        switch (variant) {
            case 0:
                return 15;
            case 1:
                return 156;
            case 2:
                return 160;
            case 3:
                return 29;
            case 4:
                return 151;
            case 5:
                return 170;
            case 6:
                return 168;
            case 7:
                return 167;
            case 8:
                return 172;
            case 9:
                return 169;
            case 10:
                return 144;
            case 11:
                return 183;
            case 12:
                return 179;
            case 13:
                return 182;
            case 14:
                return 145;
            case 15:
                return 205;
            case 16:
                return 146;
            case 17:
                return 147;
            default:
                return 148;
        }
    }

    /**
     * Style and shape come from variant18Config, the slot shared by every variant outside 0–17.
     */
    public final IconConfig createVariant18IconConfig(int width, int height, int x, int y, int[] rules) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = AppDrawerPage.variant18Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 60;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = config.iconStyle;
        iconConfig.iconShape = config.iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 80;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final boolean isLightTheme() {
        // Only variants 5 and 8 report a light theme.
        switch (variant) {
            case 5:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Label and icon both use 70% here, not the 60/80 split of most variants.
     */
    public final IconConfig createVariant2IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant2Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 70;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 70;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final void resumePage() {}

    /**
     * Label and icon both use 65% here; style and shape come from the caller.
     */
    public final IconConfig createVariant3IconConfig(int width, int height, int x, int y, int[] rules, String iconShape, int iconStyle) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.width = width;
        iconConfig.height = height;
        ThemeConfig config = variant3Config;
        iconConfig.lineSize = config.lineSize;
        iconConfig.widthPercent = 100;
        iconConfig.heightPercent = 100;
        iconConfig.labelPercent = 65;
        iconConfig.labelStyle = config.labelStyle;
        iconConfig.textColor = "FFFFFF";
        iconConfig.typeface = config.typeface;
        iconConfig.iconStyle = iconStyle;
        iconConfig.iconShape = iconShape;
        iconConfig.selected = false;
        iconConfig.x = x;
        iconConfig.y = y;
        iconConfig.iconPercent = 65;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = true;
        return iconConfig;
    }

    @Override
    public final void clearPage() {}

    @Override
    public final void destroyPage() {}

    // Stores the config in the static slot of the current variant.
    @Override
    public final void setThemeConfig(ThemeConfig config) {
        // Any variant outside 0–17, including negative values, writes to variant18Config.
        switch (variant) {
            case 0:
                variant0Config = config;
                return;
            case 1:
                variant1Config = config;
                return;
            case 2:
                variant2Config = config;
                return;
            case 3:
                variant3Config = config;
                return;
            case 4:
                variant4Config = config;
                return;
            case 5:
                variant5Config = config;
                return;
            case 6:
                variant6Config = config;
                return;
            case 7:
                variant7Config = config;
                return;
            case 8:
                variant8Config = config;
                return;
            case 9:
                variant9Config = config;
                return;
            case 10:
                variant10Config = config;
                return;
            case 11:
                variant11Config = config;
                return;
            case 12:
                variant12Config = config;
                return;
            case 13:
                variant13Config = config;
                return;
            case 14:
                variant14Config = config;
                return;
            case 15:
                variant15Config = config;
                return;
            case 16:
                variant16Config = config;
                return;
            case 17:
                variant17Config = config;
                return;
            default:
                variant18Config = config;
                return;
        }
    }

    // Uses the cached app list when present, otherwise loads it in the background.
    public final void loadApps() {
        List apps = AppCache.apps;
        if (apps != null && apps.size() != 0) {
            showApps(AppCache.apps);
        } else {
            // This load goes to the shared thread pool, while the variant 13 layout uses plain
            // execute().
            new AppLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    // Lays out the first ten apps of the list in two rows of five for variant 2.
    public final void addVariant2Apps(List list) {
        // Every icon gets rule 12 (ALIGN_PARENT_BOTTOM), and each row uses a negative y. The list
        // must hold at least ten items, or get() throws IndexOutOfBoundsException.
        int[] rules = {12};
        ThemeConfig config = variant2Config;
        int width = config.width;
        int gap = width * 5 / 100;
        int cellWidth = GridMath.cellSize(gap, 6, width, 5);
        // Multiplying by 100 / 100 leaves the value unchanged, so cells are square.
        int cellHeight = cellWidth * 100 / 100;
        String iconShape = config.iconShape;
        int iconStyle = config.iconStyle;
        int topY = -gap;
        IconConfig topIcon1 = createVariant2IconConfig(cellWidth, cellHeight, gap, topY, rules, iconShape, iconStyle);
        int secondX = LayoutHelper.addViewAndOffset(rootLayout, ThemeViews.createAppIcon(context, activity, (AppItem) list.get(0), topIcon1, topIcon1.iconStyle, actionHandler, variant2Config.isPreview), gap, 2, cellWidth);
        IconConfig topIcon2 = createVariant2IconConfig(cellWidth, cellHeight, secondX, topY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(1), topIcon2, topIcon2.iconStyle, actionHandler, variant2Config.isPreview));
        // Columns after the second sit at gap + i * (cellWidth + gap), so the third is 2 cells and
        // 3 gaps in. The second column reuses the x returned by addViewAndOffset.
        int thirdX = cellWidth * 2 + gap * 3;
        IconConfig topIcon3 = createVariant2IconConfig(cellWidth, cellHeight, thirdX, topY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(2), topIcon3, topIcon3.iconStyle, actionHandler, variant2Config.isPreview));
        int fourthX = cellWidth * 3 + gap * 4;
        IconConfig topIcon4 = createVariant2IconConfig(cellWidth, cellHeight, fourthX, topY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(3), topIcon4, topIcon4.iconStyle, actionHandler, variant2Config.isPreview));
        int fifthX = cellWidth * 4 + gap * 5;
        IconConfig topIcon5 = createVariant2IconConfig(cellWidth, cellHeight, fifthX, topY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(4), topIcon5, topIcon5.iconStyle, actionHandler, variant2Config.isPreview));
        // bottomY = -2 * gap - cellWidth, one cell and one gap further from the bottom edge than
        // topY. With width 1080 the gap is 54, so bottomY is -108 minus the cell width.
        int bottomY = topY * 2 - cellWidth;
        IconConfig bottomIcon1 = createVariant2IconConfig(cellWidth, cellHeight, gap, bottomY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(5), bottomIcon1, bottomIcon1.iconStyle, actionHandler, variant2Config.isPreview));
        IconConfig bottomIcon2 = createVariant2IconConfig(cellWidth, cellHeight, secondX, bottomY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(6), bottomIcon2, bottomIcon2.iconStyle, actionHandler, variant2Config.isPreview));
        IconConfig bottomIcon3 = createVariant2IconConfig(cellWidth, cellHeight, thirdX, bottomY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(7), bottomIcon3, bottomIcon3.iconStyle, actionHandler, variant2Config.isPreview));
        IconConfig bottomIcon4 = createVariant2IconConfig(cellWidth, cellHeight, fourthX, bottomY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(8), bottomIcon4, bottomIcon4.iconStyle, actionHandler, variant2Config.isPreview));
        IconConfig bottomIcon5 = createVariant2IconConfig(cellWidth, cellHeight, fifthX, bottomY, rules, iconShape, iconStyle);
        rootLayout.addView(ThemeViews.createAppIcon(context, activity, (AppItem) list.get(9), bottomIcon5, bottomIcon5.iconStyle, actionHandler, variant2Config.isPreview));
        if (!variant2Config.isPreview) {
            RelativeLayout buttonLayout = new RelativeLayout(context);
            // Wrap-content with no alignment rule, unlike the variant 13 button layout, which is
            // centered horizontally.
            LayoutParamsHelper.setSize(-2, -2, buttonLayout);
            rootLayout.addView(buttonLayout);
            ThemeConfig buttonConfig = variant2Config;
            int fullWidth = buttonConfig.width;
            int buttonWidth = fullWidth / 5;
            int buttonHeight = fullWidth / 8;
            int buttonY = buttonConfig.height / 8;
            // The button sits flush with the right edge: x = width - width / 5, so 1080 - 216 =
            // 864. Its y is one eighth of the height.
            ThemeViews.addDrawerButton(buttonLayout, context, buttonWidth, buttonHeight, fullWidth - buttonWidth, buttonY, "#" + variant2Config.colorHex, "#FFFFFF", 180);
        }
    }
}
