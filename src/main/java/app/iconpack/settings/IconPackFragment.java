/*
 * Builds the icon pack settings screen entirely in code: a top bar with a back button and title, a
 * one-third-height preview of saved launcher items drawn with the current icon style, and a
 * two-thirds-height grid of selectable icon packs. onCreateView first fills the shared fields
 * (screen size, padding, colours, preferences, string resolver, saved items, pack name). Only then
 * does it call createShapeGrid and createIconPackGrid, which read those fields, so that order must
 * be kept. Each pack entry is keyed by a "package##name" string, and tapping a cell passes its
 * package part to an ActionClickListener. Back handling runs a launcher background task and closes
 * the screen.
 */
package app.iconpack.settings;

import app.curve.ViewHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.common.ClickDispatcher;
import app.common.AppDatabase;

import app.icons.ImageCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.AppSettings;
import app.util.IconSettings;
import util.LauncherUtils;

import app.gms.check.StringResolver;

import app.model.AppInfo;

import app.iconview.PatternView;

import app.color.DrawingUtils;

import app.grid.FolderFrameView;

import app.dialog.ActionClickListener;

import app.base.BaseLauncherFragment;

/**
 * Container fragment for icon pack selection settings.
 */
public class IconPackFragment extends BaseLauncherFragment {
    /**
     * Set from display metrics in onCreateView; almost every size on the screen is a fraction of
     * this width.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * One sixtieth of the screen width, for example 18 px on a 1080 px wide screen.
     */
    public int padding;
    public Launcher launcher;
    /**
     * Holds the pack grid and takes two thirds of the screen height.
     */
    public RelativeLayout iconPackContainer;
    /**
     * Holds the item preview and takes one third of the screen height.
     */
    public RelativeLayout shapeContainer;
    /**
     * Semi-transparent "please wait" overlay, added last to the root and created hidden with GONE.
     */
    public RelativeLayout loadingView;
    public Context context;
    /**
     * Raw list of AppInfo rows read from AppDatabase; createShapeGrid shows at most the first
     * eight.
     */
    public ArrayList shapeItems;
    public Typeface iconTypeface;
    /**
     * Colour fields hold six hex digits without '#'; every use prefixes '#' before
     * Color.parseColor.
     */
    public String backgroundColor;
    public String textColor;
    public String dividerColor;
    public String accentColor;
    public int textSize;
    /**
     * Icon layout settings built in onCreateView from the screen width, text settings, icon style
     * and pack name.
     */
    public IconSettings shapeParams;
    public AppSettings prefs;
    public StringResolver resources;
    /**
     * Pack name from preferences, handed to each PatternView in the preview.
     */
    public String iconPackName;
    /**
     * Grid position that shows the app's own launcher icon resource instead of an icon loaded
     * through loadAppIcon.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Icon shape number from preferences, default 0, copied into shapeParams.iconStyle.
     */
    public int iconShape;

    /**
     * Refreshes the launcher's icon labels, runs the background task, then closes the top
     * fragment; returning true marks the press as handled.
     */
    @Override
    public boolean dispatchBackPress() {
        launcher.refreshIconLabels();
        Launcher.runBackgroundTask();
        LauncherUtils.closeTopFragment(launcher);
        return true;
    }

    /**
     * Unlike dispatchBackPress, this path skips the label refresh and closes a folder or popup
     * instead of the top fragment.
     */
    @Override
    public boolean dispatchBackFallback() {
        Launcher.runBackgroundTask();
        LauncherUtils.closeFolderOrPopup(launcher);
        return true;
    }

    /**
     * Creates the list of available icon packs for selection.
     */
    public final RelativeLayout createIconPackGrid(Context context) {
        // Two parallel lists: index i in each describes the same entry, one holding the shown
        // label and the other the "package##name" key.
        ArrayList iconPackDisplayNames = new ArrayList<>();
        ArrayList iconPackPackageNames = new ArrayList<>();

        // The first two entries are always the built-in default and the system icons; their keys
        // end in "##", so the pack-name part is empty.
        iconPackDisplayNames.add(resources.getString(R.string.default_icon));
        iconPackPackageNames.add("com.alvaria.moderntheme.launcher##");
        iconPackDisplayNames.add(resources.getString(R.string.system_icon));
        iconPackPackageNames.add("SYSTEM##");

        ImageCache customIcons = new ImageCache();

        // Each map key is used as a full "package##name" key; only the part before the first "##"
        // is looked up as an installed app to get a readable label.
        Iterator iterator = customIcons.getIconPacks(context).entrySet().iterator();
        while (iterator.hasNext()) {
            String iconPackPackageName = (String) ((Map.Entry) iterator.next()).getKey();

            ApplicationInfo applicationInfo = null;
            PackageManager packageManager = context.getPackageManager();
            // A package that is not installed leaves applicationInfo null, so the entry is still
            // listed, labelled "(unknown)".
            try {
                applicationInfo = packageManager.getApplicationInfo(((String) iconPackPackageName.split("##")[0]), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            iconPackDisplayNames.add((applicationInfo != null) ? ((String) packageManager.getApplicationLabel(applicationInfo)) : "(unknown)");
            iconPackPackageNames.add(iconPackPackageName);
        }
        
        final int defaultIcon = R.mipmap.ic_launcher;

        RelativeLayout iconPackContainer = new RelativeLayout(context);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants.
        RelativeLayout.LayoutParams userVisibleHintLayouttParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        iconPackContainer.setLayoutParams(userVisibleHintLayouttParams);
        iconPackContainer.setBackgroundColor(Color.TRANSPARENT);

        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(screenWidth, -1);
        scrollView.setLayoutParams(scrollLayoutParams);
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(padding * 2);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        iconPackContainer.addView(scrollView);
        LinearLayout itemContainer = new LinearLayout(context);
        LinearLayout.LayoutParams itemContainerLayoutParams = new LinearLayout.LayoutParams(screenWidth, -2);
        itemContainer.setLayoutParams(itemContainerLayoutParams);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(itemContainer);

        // For example, 108 px on a 1080 px wide screen.
        int iconViewSize = screenWidth / 10;

        // Runs across all rows and cells, indexing both lists in step.
        int itemt = 0;
        // There are size-1 rows of three cells each, and cells past the end of the lists are
        // skipped, so trailing rows stay empty; for example, 4 entries give 3 rows, with the
        // entries in the first two.
        for(int i = 0; i < iconPackDisplayNames.size() - 1; i++) {
            
            LinearLayout linerLayout = new LinearLayout(context);
            LinearLayout.LayoutParams linerLayoutParams = new LinearLayout.LayoutParams(screenWidth, -2);
            linerLayout.setLayoutParams(linerLayoutParams);
            linerLayout.setBackgroundColor(Color.TRANSPARENT);
            itemContainer.addView(linerLayout);
            linerLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Each cell is a third of the width by a fifth plus 2*padding; at 1080 px that is 360
            // × 252.
            int width = screenWidth / 3;
            int height = (screenWidth / 5) + padding * 2;
                
            for(int j = 0; j < 3; j++) {
                
                if(itemt < iconPackPackageNames.size()) {

                    // The split limit of 2 keeps everything after the first "##" as the pack name,
                    // and "SYSTEM##" yields "SYSTEM" and an empty string; a key with no "##" would
                    // make details[1] throw ArrayIndexOutOfBoundsException.
                    final String[] details = ((String) iconPackPackageNames.get(itemt)).split("##", 2);
                    final String packageName = details[0];
                    // This local shadows the iconPackName field inside the loop.
                    final String iconPackName = details[1];

                    final RelativeLayout relativeLayout = new RelativeLayout(context);
                    final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
                    relativeLayout.setLayoutParams(relativeLayoutParams);

                    linerLayout.addView(relativeLayout);

                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                    
                    final ImageView iconView = new ImageView(context);
                    final RelativeLayout.LayoutParams iconViewLayoutParams = new RelativeLayout.LayoutParams(iconViewSize, iconViewSize);
                    iconView.setLayoutParams(iconViewLayoutParams);

                    iconViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    // The pack name goes in loadAppIcon's activity-name position, and the package
                    // goes in the package position.
                    if(itemt == DEFAULT_INDEX) iconView.setImageResource(defaultIcon);
                    else iconView.setImageDrawable(LauncherUtils.loadAppIcon(context, iconPackName, packageName, null, null));

                    relativeLayout.addView(iconView);

                    final TextView label_text = new TextView(context);
                    // The label is 70% of the icon size tall and starts just below the icon; at
                    // iconViewSize 108 and padding 18 it is 75 px tall with a 117 px top margin.
                    final RelativeLayout.LayoutParams label_text_lp = new RelativeLayout.LayoutParams(width, iconViewSize * 70 / 100);
                    label_text_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    label_text_lp.setMargins(0, iconViewSize + padding / 2, 0, 0);

                    label_text.setLayoutParams(label_text_lp);
                    final CharSequence iconLabel = (CharSequence) iconPackDisplayNames.get(itemt);
                    label_text.setText(iconLabel);
                    label_text.setGravity(Gravity.CENTER);
                    relativeLayout.addView(label_text);

                    LauncherUtils.styleTextView(label_text, 11, textSize, textColor, iconTypeface, Typeface.NORMAL);

                    final ImageView right_check = new ImageView(context);
                    final RelativeLayout.LayoutParams right_check_lp = new RelativeLayout.LayoutParams(iconViewSize / 2, iconViewSize / 2);
                    right_check_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check mark is placed under the label area: 108 + 54 + 9 = 171 px from
                    // the top at 1080 px width.
                    right_check_lp.setMargins(0, iconViewSize + iconViewSize / 2 + padding / 2, 0, 0);

                    right_check.setLayoutParams(right_check_lp);

                    right_check.setImageDrawable(resources.getDrawable(R.drawable.right_check));
                    // Tints the check mark with the theme text colour so it stays visible on both
                    // dark and light backgrounds.
                    DrawingUtils.applyColorFilter(new StringBuilder("#"), textColor, right_check);
                    // Only the package part is compared with the stored preference, whose default
                    // is the app's own package, so the built-in entry is ticked when nothing has
                    // been chosen.
                    if(!packageName.equals(prefs.getString(R.string.pref_key__icon_pack_name, "com.alvaria.moderntheme.launcher"))) {
                        right_check.setVisibility(View.INVISIBLE);
                    } else {
                        right_check.setVisibility(View.VISIBLE);
                    }
                    relativeLayout.addView(right_check);

                    // Action code 2 with the package; the listener decides what selecting it does.
                    relativeLayout.setOnClickListener(new ActionClickListener(this, packageName, 2));
                }
                // Increments even for skipped cells, which only happens once the lists are
                // exhausted.
                itemt++;
            }
        }

        // Two or fewer entries means only the built-in pair exists and no icon pack was found, so
        // a message and an underlined link are added below the grid.
        if(iconPackDisplayNames.size() <= 2) {

            TextView noPacksText = new TextView(context);
            RelativeLayout.LayoutParams noPacksLayoutParams = new RelativeLayout.LayoutParams(screenWidth, -2);
            noPacksText.setLayoutParams(noPacksLayoutParams);
            int widthPadding = screenWidth / 15;
            noPacksText.setPadding(widthPadding, widthPadding, widthPadding, 0);
            noPacksText.setText(resources.getString( R.string.no_iconpack));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp is converted to pixels and used as
            // extra line spacing with a 0.8 multiplier.
            float textLineSize = TypedValue.applyDimension(1, (float) 10, context.getResources().getDisplayMetrics());
            float lineSpacingMultiplier = 0.8f;
            noPacksText.setLineSpacing(textLineSize, lineSpacingMultiplier);
            noPacksText.setTextColor(Color.parseColor("#" + textColor));
            noPacksText.setBackgroundColor(Color.TRANSPARENT);
            noPacksText.setEllipsize(TextUtils.TruncateAt.END);
            noPacksText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            itemContainer.addView(noPacksText);

            LauncherUtils.styleTextView(noPacksText, 12, textSize, textColor, iconTypeface, Typeface.NORMAL);

            // Lets the explanatory message wrap over any number of lines, while the link below is
            // limited to one.
            noPacksText.setMaxLines(Integer.MAX_VALUE);

            TextView iconPackLink = new TextView(context);
            // Reuses the message's layout params: full screen width and wrap-content height.
            iconPackLink.setLayoutParams(noPacksLayoutParams);
            iconPackLink.setPadding(screenWidth / 15, screenWidth / 25, screenWidth / 15, 0);
            iconPackLink.setText(resources.getString( R.string.iconpack));
            iconPackLink.setBackgroundColor(Color.TRANSPARENT);
            iconPackLink.setEllipsize(TextUtils.TruncateAt.END);
            iconPackLink.setMaxLines(1);
            iconPackLink.setPaintFlags(iconPackLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            iconPackLink.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            itemContainer.addView(iconPackLink);

            LauncherUtils.styleTextView(iconPackLink, 12, textSize, textColor, iconTypeface, Typeface.BOLD);

            // Action code 3 with the context, instead of a package name.
            iconPackLink.setOnClickListener(new ActionClickListener(this, context, 3));
        }
        return iconPackContainer;
    }

    /**
     * Creates a preview of up to eight saved items, drawn with the current icon style inside a folder frame.
     */
    public final RelativeLayout createShapeGrid(Context context) {
        // Lays out a folder frame with two rows of four cells over it, each cell showing a saved
        // item or folder through a PatternView built with the current pack name.
        RelativeLayout shapeContainer = new RelativeLayout(context);

        RelativeLayout.LayoutParams shapeContainerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        shapeContainer.setLayoutParams(shapeContainerLayoutParams);
        shapeContainer.setBackgroundColor(Color.TRANSPARENT);

        shapeContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Drawn behind the cells at three quarters of the width plus 3*padding.
        FolderFrameView openFolder = new FolderFrameView(screenWidth, 1, context, textColor);
        final RelativeLayout.LayoutParams openFolderLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 + padding * 3, -1);

        openFolder.setLayoutParams(openFolderLayoutParams);
        openFolderLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shapeContainer.addView(openFolder);
        openFolder.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout templateContainer = new LinearLayout(context);
        // Narrower than the frame (3/4 width minus 2*padding), bottom-aligned, then raised by 7%
        // of the screen height through setY.
        final RelativeLayout.LayoutParams templateContainerLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 - padding * 2, -2);
        templateContainer.setLayoutParams(templateContainerLayoutParams);

        templateContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        templateContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        templateContainer.setBackgroundColor(Color.TRANSPARENT);
        templateContainer.setOrientation(LinearLayout.VERTICAL);

        templateContainer.setY(-screenHeight * 7 / 100f);
        shapeContainer.addView(templateContainer);

        // At 1080 px, rows are 180 px tall, and cells are 1080*3/4/4 - 9 = 202 - 9 = 193 px square
        // using integer division.
        int rowHeight = screenWidth / 6;
        int cellSize = screenWidth * 3 / 4 / 4 - padding / 2;

        int index = 0;
        // Two rows of four cells limit the preview to eight items; when the list runs out, the
        // remaining cells are not created.
        for (int row = 0; row < 2; row++) {

            LinearLayout rowLayout = new LinearLayout(context);

            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(-1, rowHeight);
            rowLayout.setLayoutParams(rowLayoutParams);

            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setBackgroundColor(Color.TRANSPARENT);

            for (int col = 0; col <= 3; col++) {

                if (index < shapeItems.size()) {

                    RelativeLayout cellLayout = new RelativeLayout(context);
                    DrawingUtils.styleLayout(cellSize, cellSize, cellLayout, 0);

                    // An item with a non-null folderItems list is drawn as a folder preview, and
                    // any other item is drawn as a single app icon.
                    if ((((AppInfo) shapeItems.get(index)).folderItems != null)) {

                        List folderItems = ((AppInfo) shapeItems.get(index)).folderItems;

                        // At 1080 px, iconSize is 154, which gives a 38 px offset distance, 58 px
                        // mini icons and 10 px mini-icon padding.
                        int iconSize = screenWidth / 7;

                        int previewSize = iconSize * 25 / 100;
                        int previewIcSize = iconSize * 38 / 100;
                        int previewIcPadding = iconSize * 7 / 100;

                        // PatternView takes the pack name wrapped in a one-element array.
                        String[] iconPackNameParams = {iconPackName};
                        PatternView shapeView = new PatternView(context, iconSize, iconSize, iconPackNameParams, 1);

                        RelativeLayout.LayoutParams scalledLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                        shapeView.setLayoutParams(scalledLayoutParams);
                        shapeView.setBackgroundColor(Color.TRANSPARENT);
                        scalledLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        // Up to four folder items are placed on the diagonals around the center
                        double angle = 0;
                        // The position of each mini icon comes from ViewHelper, using the angle,
                        // previewSize and the view centre iconSize/2; the icon is then shifted by
                        // half its size so that point becomes its centre.
                        for (int l = 0; l < folderItems.size(); l++) {
                            
                            int iconX = 0;
                            int iconY = 0;

                            if (l == 0) angle = Math.PI + Math.PI / 4;
                            if (l == 1) angle = Math.PI / 2 + Math.PI / 4;
                            if (l == 2) angle = -Math.PI / 4;
                            if (l == 3) angle = Math.PI / 4;

                            // Folder items from index 4 on get no view, so a six-item folder shows
                            // four icons.
                            if (l == 0 || l == 1 || l == 2 || l == 3) {
                                iconX = (int) ViewHelper.sinWeighted(angle, previewSize, iconSize / 2);
                                iconY = (int) ViewHelper.cosWeighted(angle, previewSize, iconSize / 2);

                                ImageView icon = new ImageView(context);
                                RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(previewIcSize, previewIcSize);
                                icon.setLayoutParams(iconLayoutParams);

                                icon.setPadding(previewIcPadding, previewIcPadding, previewIcPadding, previewIcPadding);
                                
                                icon.setX(iconX - (previewIcSize / 2));
                                icon.setY(iconY - (previewIcSize / 2));

                                shapeView.addView(icon);

                                icon.setImageDrawable(LauncherUtils.loadAppIcon(context, ((AppInfo) folderItems.get(l)).activityName, ((AppInfo) folderItems.get(l)).packageName, null, null));
                            }
                        }
                        cellLayout.addView(shapeView);
                    } else {
                        // A single app fills its shape view, inset by 2*padding on each side, for
                        // example 36 px at 1080 px width.
                        String appPackageName = ((AppInfo) shapeItems.get(index)).packageName;
                        String appName = ((AppInfo) shapeItems.get(index)).activityName;
                        Drawable drawable = LauncherUtils.loadAppIcon(context, appName, appPackageName, null, null);
                        
                        int adj = padding + padding;
                        int iconSize = screenWidth / 7;
                        
                        String[] iconPackNameParams = {iconPackName};
                        PatternView shapeView = new PatternView(context, iconSize, iconSize, iconPackNameParams, 1);

                        RelativeLayout.LayoutParams scalledLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                        shapeView.setLayoutParams(scalledLayoutParams);
                        shapeView.setBackgroundColor(Color.TRANSPARENT);
                        scalledLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        ImageView icon = new ImageView(context);
                        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                        icon.setLayoutParams(iconLayoutParams);

                        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        icon.setImageDrawable(drawable);
                        shapeView.addView(icon);

                        icon.setPadding(adj,adj,adj,adj);
                        cellLayout.addView(shapeView);
                    }

                    rowLayout.addView(cellLayout);
                    index++;
                }
            }
            templateContainer.addView(rowLayout);
        }
        return shapeContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every field read by createShapeGrid and createIconPackGrid is assigned in this method
        // before either is called below.
        context = getContext();

        launcher = (Launcher) getActivity();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        padding = screenWidth / 60;

        // The database is opened only long enough to copy the saved items into shapeItems, before
        // any view is built.
        AppDatabase db = new AppDatabase(context);
        db.open();

        shapeItems = db.getItems();

        db.close();

        prefs = launcher.appSettings;
        resources = launcher.stringResolver;

        iconTypeface = prefs.getTypeface();
        textSize = prefs.getTextSize();

        // The dark and light palettes swap the background and text colours, and the accent tints
        // the back arrow.
        if (prefs.isDarkTheme()) {

            backgroundColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            dividerColor = "282828";
        } else {

            backgroundColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            dividerColor = "E8E8E8";
        }

        iconPackName = prefs.getIconPackName();
        iconShape = prefs.getInt(R.string.pref_key__icon_shape_number, 0);

        final int[] shapesList = {12};

        // At 1080 px, the base size is 180 and the folder height is 110% of it, 198.
        int scalledHeight = screenWidth / 6;
        int folderSize = scalledHeight * 110 / 100;

        shapeParams = new IconSettings();
        
        shapeParams.width = scalledHeight;
        shapeParams.height = folderSize;
        shapeParams.labelHeight = padding;
        shapeParams.widthPercent = 90;
        shapeParams.heightPercent = 90;
        shapeParams.labelPercent = 70;
        shapeParams.textSize = textSize;
        shapeParams.typeface = iconTypeface;
        shapeParams.iconStyle = iconShape;
        shapeParams.themeColor = iconPackName;
        shapeParams.showLabel = true;
        shapeParams.x = 0;
        shapeParams.y = 0;
        shapeParams.iconPercent = 80;
        shapeParams.rules = shapesList;
        shapeParams.clickEnabled = true;
        shapeParams.longClickEnabled = false;
        shapeParams.textColor = textColor;

        RelativeLayout iconPackLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams homeLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        iconPackLayout.setLayoutParams(homeLayoutParams);
        StringBuilder builder1 = new StringBuilder("#");
        builder1.append(backgroundColor);
        iconPackLayout.setBackgroundColor(Color.parseColor(builder1.toString()));
        LauncherUtils.setDefaultClickListener(iconPackLayout);
        
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        linearLayout.setLayoutParams(linearLayoutParams);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        StringBuilder builder2 = new StringBuilder("#");

        builder2.append(backgroundColor);
        linearLayout.setBackgroundColor(Color.parseColor(builder2.toString()));
        iconPackLayout.addView(linearLayout);

        // The bar is an eighth of the width tall, for example 135 px; the square back icon is
        // inset by a quarter of that on each side.
        int sortbarSize = screenWidth / 8;
        LinearLayout sortingBarLayout = new LinearLayout(context);
        LinearLayout.LayoutParams sortingBarLayoutParams = new LinearLayout.LayoutParams(screenWidth, sortbarSize);
        sortingBarLayout.setLayoutParams(sortingBarLayoutParams);
        sortingBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        StringBuilder builder3 = new StringBuilder("#");

        builder3.append(backgroundColor);
        sortingBarLayout.setBackgroundColor(Color.parseColor(builder3.toString()));
        linearLayout.addView(sortingBarLayout);
        ImageView backIcon = new ImageView(context);
        LinearLayout.LayoutParams backIconLayoutParams = new LinearLayout.LayoutParams(sortbarSize, sortbarSize);
        backIcon.setLayoutParams(backIconLayoutParams);

        int backPadding = sortbarSize / 4;
        backIcon.setPadding(backPadding, backPadding, backPadding, backPadding);
        Drawable backImage = resources.getDrawable(R.drawable.ic_back);
        backIcon.setImageDrawable(backImage);
        StringBuilder builder5 = new StringBuilder("#");

        builder5.append(accentColor);
        backIcon.setColorFilter(Color.parseColor(builder5.toString()));
        sortingBarLayout.addView(backIcon);
        // Code 5 tells ClickDispatcher which action the back icon triggers.
        backIcon.setOnClickListener(new ClickDispatcher(this, 5));

        TextView titleText = new TextView(context);
        // The right margin equals the back icon's width, which balances the icon on the left so
        // the centred title sits at the middle of the bar.
        LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(screenWidth, sortbarSize, 1f);
        var margin = sortbarSize;
        titleTextLayoutParams.setMargins(0, 0, margin, 0);
        titleText.setLayoutParams(titleTextLayoutParams);
        titleText.setText(resources.getString( R.string.icon_pack));

        LauncherUtils.styleTextView(titleText, 18, textSize, textColor, iconTypeface, Typeface.BOLD);

        titleText.setGravity(Gravity.CENTER);
        sortingBarLayout.addView(titleText);

        RelativeLayout separator1 = new RelativeLayout(context);
        // A one-pixel full-width divider under the top bar.
        RelativeLayout.LayoutParams separator1LayoutParams = new RelativeLayout.LayoutParams(-1, 1);
        separator1.setLayoutParams(separator1LayoutParams);
        StringBuilder builder6 = new StringBuilder("#");

        builder6.append(dividerColor);
        separator1.setBackgroundColor(Color.parseColor(builder6.toString()));
        linearLayout.addView(separator1);

        shapeContainer = new RelativeLayout(context);
        // The preview takes a third of the screen height, and the pack grid below takes the other
        // two thirds.
        RelativeLayout.LayoutParams shapeContainerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
        shapeContainer.setLayoutParams(shapeContainerLayoutParams);
        shapeContainer.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout optionList = createShapeGrid(context);
        shapeContainer.addView(optionList);
        linearLayout.addView(shapeContainer);

        iconPackContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconPackContainerLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight * 2 / 3);
        iconPackContainer.setLayoutParams(iconPackContainerLayoutParams);

        RelativeLayout submenuList = createIconPackGrid(context);
        iconPackContainer.addView(submenuList);
        iconPackContainer.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(iconPackContainer);

        // The "BF" alpha prefix makes the overlay about 75% opaque over the background colour; it
        // is added after the content so it draws on top when shown.
        loadingView = LauncherUtils.createLoadingView(context, screenWidth, padding, context.getResources().getString(R.string.please_wait), "#BF" + backgroundColor, "#" + textColor);
        iconPackLayout.addView(loadingView);
        loadingView.setVisibility(View.GONE);

        return iconPackLayout;
    }
}
