/*
 * Builds the rows of a settings list for a RecyclerView and turns a chosen setting key into an
 * action. Each item maps to one of three row types: a short header, a plain row or a standard row.
 * Icon rows carry the item's key as a view tag under R.string.TAG_CLICK, and their holders
 * (TouchStateWide and GridItemHolder) are given the adapter itself. The static handleSetting reads
 * styling and preferences back from the adapter it is passed. It then opens a fragment through
 * LauncherUtils.showFragment, starts an outside activity, or fills the shared static
 * SettingsFragment.overlayView with a centred dialog card, clearing it first and making it visible
 * last.
 */
package settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.ump.UserMessagingPlatform;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.NLService;

import settings2.SettingsFragment;
import app.util.AppSettings;
import util.LauncherUtils;
import app.color.DrawingUtils;
import app.settings.UnitCheckListener;
import app.settings.WeatherFragment;
import app.fontsettings.RadioCheckListener;
import app.fontsettings.FontSettingsFragment;
import app.grid.LauncherActionListener;
import app.language.LanguageFragment;
import app.handlers.CollatorComparator;
import app.handlers.HiddenAppsFragment;
import app.lock.LockedAppsFragment;
import app.image.ThemeFragment2;
import app.wallpaper.WallpaperGalleryFragment;
import app.iconpack.settings.IconPackFragment;
import launcher.animation.AnimationSettingsFragment;

import java.util.List;

/**
 * Adapter whose styling values are all fixed at construction and are public, so handleSetting and
 * the row holders can read them from any adapter reference.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. getItemViewType and onBindViewHolder index into it by position, and
     * getItemCount returns its size.
     */
    public final List<SettingItem> 
    items;
    /**
     * Used to build every view and to start every intent in handleSetting. Activity-only cases
     * read the separate activity field.
     */
    public final Context 
    context;
    /**
     * Kept as a plain Activity. The GALLERY, BATTERY_SAVER, RESTART, RESET, NOTIFICATION and
     * PRIVACY_SETTINGS cases pass it on or cast it to Launcher, so those cases need the activity
     * given to the constructor to be one.
     */
    public final Activity
    activity;
    /**
     * Width in pixels, passed straight to LayoutParams. Row height and the size of every overlay
     * card are derived from it.
     */
    public final int 
    width;
    /**
     * Typeface handed to every LauncherUtils.styleTextView call, in rows and in overlay cards
     * alike.
     */
    public final Typeface 
    typeface;
    public final int 
    textColor;
    /**
     * Serves both as horizontal padding and as the side of the square row icon, so changing it
     * resizes icons too.
     */
    public final int 
    padding;
    /**
     * Always width / 6 in integer division, for example 1080 / 6 = 180. Icon rows use it directly
     * and headers use 70 percent of it.
     */
    public final int
    rowHeight;
    /**
     * Colour given as hex digits without the leading '#'. The code prefixes "#" before
     * Color.parseColor, so a value that already has '#' or is not a valid colour makes parseColor
     * throw IllegalArgumentException.
     */
    public final String 
    accentHex;
    /**
     * Card background colour for overlay dialogs, in the same '#'-less hex form as accentHex.
     */
    public final String 
    backgroundHex;
    /**
     * Passed only to the StringTable row views, never used by this adapter itself.
     */
    public final String 
    iconKey;
    /**
     * Icon tint in '#'-less hex. Every icon row parses it in onCreateViewHolder, so an invalid
     * value fails when the view holder is created rather than when it is bound.
     */
    public final String 
    tintHex;
    /**
     * Settings store read for dark mode state and written by the LOCKED_APPS case. BATTERY_SAVER
     * uses the Launcher's own appSettings instead.
     */
    public final AppSettings 
    prefs;

    /**
     * Takes a FragmentActivity but stores it as Activity, and derives rowHeight from width once.
     * Later changes to width are impossible because every field is final.
     */
    public SettingsAdapter(
            List<SettingItem> 
            items,
            Context 
            context,
            FragmentActivity 
            activity,
            int 
            width,
            Typeface 
            typeface,
            int 
            textColor,
            int 
            padding,
            String 
            accentHex,
            String 
            backgroundHex,
            String
            iconKey,
            String 
            tintHex,
            AppSettings 
            prefs
    ) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        this.textColor = textColor;
        this.width = width;
        // Integer division truncates, so a width of 1000 gives a row height of 166, not 166.67.
        this.rowHeight = width / 6;
        this.padding = padding;
        this.accentHex = accentHex;
        this.backgroundHex = backgroundHex;
        this.iconKey = iconKey;
        this.tintHex = tintHex;
        this.prefs = prefs;
    }

    /**
     * Maps items to view types: 0 for header, -1 for plain, 1 for everything else. The header flag
     * is tested first, so an item marked as both header and plain is treated as a header.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader) {
            return 0;
        } else if (items.get(position).isPlain) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows are a transparent LinearLayout, 70 percent of rowHeight tall (180 becomes
        // 126), holding one full-width TextView with horizontal padding.
        if(viewType == 0){
            LinearLayout view = new LinearLayout(context);
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, (rowHeight * 70) / 100));
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setGravity(Gravity.CENTER);

            TextView tv = new TextView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
            tv.setPadding(padding, 0, padding, 0);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.START);
            tv.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.styleTextView(tv,13,textColor,"A9A9A9",typeface,0);
            view.addView(tv);

            // The holder's title is taken as child 0, which is the TextView added just above.
            // Adding another child before it would change what getChildAt(0) returns.
            SwipeStateRight item = new SwipeStateRight(view);
            item.title = (TextView) view.getChildAt(0);
            return item;
        }
        else if(viewType == -1){
            // Plain rows pass false as the last StringTable argument, where standard rows pass
            // true. The icon's CENTER_IN_PARENT rule and the START gravity on the label are the
            // only other differences from the standard branch.
            StringTable view = new StringTable(context, width, rowHeight, iconKey, tintHex, false);
            view.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
            // Right padding is one and a half times the left, for example 40 on the left gives 60
            // on the right.
            view.setPadding(padding, 0, (padding * 3) / 2, 0);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setGravity(Gravity.CENTER);

            ImageView img = new ImageView(context);
            // The icon is a square of padding by padding pixels, so the padding value also sets
            // the icon size.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(padding, padding);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            img.setLayoutParams(lp);
            view.addView(img);
            img.setColorFilter(Color.parseColor("#"+tintHex));

            TextView tv = new TextView(context);
            // Width -1 with weight 1.0 lets the label take all the horizontal space left after the
            // icon.
            tv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            tv.setPadding(padding, 0, 0, 0);
            tv.setGravity(Gravity.START);
            LauncherUtils.styleTextView(tv,14,textColor,accentHex,typeface,0);
            view.addView(tv);

            // The holder receives the adapter as well as the row view. bind later casts to
            // TouchStateWide and reads its label and icon.
            return new TouchStateWide(this, view);
        }
        else {
            // Standard rows use the same layout as plain rows, but pass true to StringTable and
            // set CENTER_VERTICAL gravity on the label.
            StringTable view = new StringTable(context, width, rowHeight, iconKey, tintHex, true);
            view.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
            view.setPadding(padding, 0, (padding * 3) / 2, 0);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setGravity(Gravity.CENTER);

            ImageView img = new ImageView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(padding, padding);
            img.setLayoutParams(lp);
            view.addView(img);
            img.setColorFilter(Color.parseColor("#"+tintHex));

            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, 0, 0, 0);
            LauncherUtils.styleTextView(tv,14,textColor,accentHex,typeface,0);
            view.addView(tv);

            // onBindViewHolder casts type-1 holders to GridItemHolder, so this branch and the bind
            // branch must stay paired.
            return new GridItemHolder(this, view);
        }
    }

    /**
     * Uses the holder's current adapter position rather than the position argument.
     * RecyclerView.NO_POSITION (-1) fails the range check, so nothing is bound in that case.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        // Also guards against a null list here, although getItemCount would already have
        // dereferenced items.
        if (items != null && pos>=0 && pos<items.size()) {
            // The casts below depend on the item flags matching the view type chosen in
            // getItemViewType. Changing an item's flags without notifying the adapter would make a
            // cast throw ClassCastException.
            if(items.get(pos).isHeader){
                SwipeStateRight header = (SwipeStateRight) holder;
                header.title.setText(items.get(pos).title);
            }
            else if(items.get(pos).isPlain){
                TouchStateWide row = (TouchStateWide) holder;
                row.label.setText(items.get(pos).title);
                // iconRes must be a valid drawable resource. setImageResource resolves it at bind
                // time.
                row.icon.setImageResource(items.get(pos).iconRes);
                // Stores the item's key under the R.string.TAG_CLICK id. A click handler can
                // recover which setting the row stands for without the position.
                row.itemView.setTag(R.string.TAG_CLICK,items.get(pos).key);
            }
            else {
                GridItemHolder row = (GridItemHolder) holder;
                row.label.setText(items.get(pos).title);
                row.icon.setImageResource(items.get(pos).iconRes);
                // Same tag as plain rows, so both kinds of icon row expose their key in the same
                // way.
                row.itemView.setTag(R.string.TAG_CLICK,items.get(pos).key);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Dispatches on an exact, case-sensitive key. A spec with no matching case does nothing,
     * because there is no default branch.
     */
    public static void handleSetting(SettingsAdapter adapter, String spec) {
        // Copies the adapter's styling into locals, so the cases below read the same values even
        // though they never touch the adapter again.
        Context context = adapter.context;
        Activity activity = adapter.activity;
        Typeface typeface = adapter.typeface;
        int textColor = adapter.textColor;
        String accentHex = adapter.accentHex;
        String backgroundHex = adapter.backgroundHex;
        AppSettings prefs = adapter.prefs;
        int width = adapter.width;
        int padding = adapter.padding;

        switch (spec) {
            case "HIDDEN_APPS":
                LauncherUtils.showFragment(context, new HiddenAppsFragment());
                break;

            // Opens the system date and time settings only when some activity resolves the intent.
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context, and any
            // exception is dropped silently.
            case "TIME_FORMAT":
                CollatorComparator comparator = LauncherUtils.appNameComparator;
                try {
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception ex) {
                }
                break;

            case "WALLPAPER":
                LauncherUtils.showFragment(context, new WallpaperGalleryFragment());
                break;

            // Requires the activity to be a Launcher, otherwise the cast throws. The crop aspect
            // ratio is locked to the real display size, system bars included. For example, 1080 by
            // 2400 pixels makes every crop 9:20.
            case "GALLERY":
                Launcher launcher = (Launcher) activity;
                DisplayMetrics metrics = new DisplayMetrics();
                launcher.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                CropImageOptions options = new CropImageOptions();
                CropImageContractOptions request = new CropImageContractOptions(null, options);
                options.guidelines = CropImageView.Guidelines.ON;
                options.aspectRatioX = widthPixels;
                options.aspectRatioY = heightPixels;
                options.fixAspectRatio = true;
                // Launches the Launcher's registered crop contract. The cropped result is
                // delivered to whatever callback that launcher was registered with, not back here.
                launcher.cropImageLauncher.launch(request);
                break;

            case "THEME":
                LauncherUtils.showFragment(context, new ThemeFragment2());
                break;

            case "WEATHER":
                LauncherUtils.showFragment(context, new WeatherFragment());
                break;

            // Opens the store page. updateRatingState runs only if startActivity returned
            // normally, because a thrown exception skips straight to the catch.
            case "RATE_US":
                try {
                    context.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.moderntheme.launcher")
                            )
                    );
                    LauncherUtils.updateRatingState(context,0,3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            // Not wrapped in try, so if no app can handle the link, ActivityNotFoundException
            // propagates to whoever called handleSetting.
            case "REMOVE_ADS":
                context.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.moderntheme.launcher")
                        )
                );

                break;

            // Does nothing when the overlay is null. The card is width minus a sixth wide and half
            // that tall: with width 1080 it is 900 by 450, with gap 27.
            case "DARK_MODE": {
                ViewGroup overlay = SettingsFragment.overlayView;
                if (overlay != null) {
                    // Clears any card left from an earlier overlay case, so only one dialog is
                    // ever shown inside the overlay.
                    overlay.removeAllViews();
                    ViewGroup w = SettingsFragment.overlayView;
                    int gap = width / 40;
                    int height = (50 * (width - width /6)) / 100;

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            width - width/6,
                            height
                    );
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                    // The corner or stroke argument is gap / 10, which truncates: a gap of 27
                    // gives 2.
                    LauncherUtils.setRoundedBackground(rl, backgroundHex, "FFFFFF", gap/10, 0);

                    TextView tv2 = new TextView(context);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((60 * (width - width/6)) / 100, -2);
                    // The top margin gap * 3 + padding pushes the title down. With gap 27 and
                    // padding 40 that is 121 pixels.
                    lp2.setMargins(gap, gap*3+padding, gap, gap);
                    tv2.setLayoutParams(lp2);
                    lp2.addRule(RelativeLayout.CENTER_VERTICAL);
                    tv2.setText(context.getResources().getString(R.string.dark_mode));
                    LauncherUtils.styleTextView(tv2,16,textColor,accentHex,typeface,0);
                    rl.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-2, -2);
                    lp3.setMargins(gap, gap*3+padding, (gap*3)/2, gap);
                    tv3.setLayoutParams(lp3);
                    tv3.setY(padding);
                    lp3.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // The status label starts as "disabled" and is replaced with "enabled" below
                    // only when dark mode is already on, so it matches the switch's starting
                    // state.
                    DrawingUtils.setTextFromResource(context,R.string.disabled,tv3);
                    LauncherUtils.styleTextView(tv3,12,textColor,accentHex,typeface,0);
                    rl.addView(tv3);

                    SwitchCompat feedbackSelect = new SwitchCompat(context);
                    RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-2, -2);
                    feedbackSelect.setLayoutParams(lp4);
                    // Moves the switch left by one gap from the right edge, where
                    // ALIGN_PARENT_RIGHT puts it.
                    feedbackSelect.setX(-gap);
                    lp4.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(feedbackSelect);

                    feedbackSelect.setTextOff(context.getResources().getString(R.string.off));
                    feedbackSelect.setTextOn(context.getResources().getString(R.string.on));
                    if (prefs.isDarkModeEnabled()) {
                        feedbackSelect.setChecked(true);
                        tv3.setText(context.getResources().getString(R.string.enabled));
                    } else {
                        feedbackSelect.setChecked(false);
                    }
                    feedbackSelect.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    // A ColorStateList picks the first state set that matches. The disabled entry
                    // therefore wins over checked, checked over the catch-all, and a checked
                    // switch gets the accent thumb.
                    ColorStateList thumbColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.parseColor("#"+accentHex),
                                    Color.parseColor("#D0D0D0")
                            }
                    );

                    ColorStateList trackColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY
                            }
                    );
                    feedbackSelect.getThumbDrawable().setTintList(thumbColorStateList);
                    feedbackSelect.getTrackDrawable().setTintList(trackColorStateList);

                    // A copy of tv3 handed to the listener, so the listener can update the status
                    // label when the switch changes.
                    TextView finalTv3 = tv3;

                    // The listener is attached after setChecked, so setting the starting state
                    // above does not fire it.
                    feedbackSelect.setOnCheckedChangeListener(new RadioCheckListener(finalTv3,context,prefs));

                    // The card is added before the overlay is shown, so the overlay never appears
                    // empty.
                    w.addView(rl);
                    SettingsFragment.overlayView.setVisibility(View.VISIBLE);
                }

                break;
            }

            // Font size and font type open the same fragment. They differ only in the "val"
            // argument and in the static selectedTab, both set before showFragment, with 1 here
            // and 0 below.
            case "FONT_SIZE":
                FontSettingsFragment fragment11 = new FontSettingsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("val",1);
                fragment11.setArguments(bundle2);
                FontSettingsFragment.selectedTab = 1;
                LauncherUtils.showFragment(context,fragment11);

                break;

            case "FONT_TYPE":
                FontSettingsFragment fragment12 = new FontSettingsFragment();
                Bundle bundle12 = new Bundle();
                bundle12.putInt("val",0);
                fragment12.setArguments(bundle12);
                FontSettingsFragment.selectedTab = 0;
                LauncherUtils.showFragment(context,fragment12);

                break;

            case "ICONPACK":
                LauncherUtils.showFragment(context, new IconPackFragment());
                break;

            // Uses the Launcher's appSettings rather than the adapter's prefs, so the activity
            // must be a Launcher. Sizes match DARK_MODE: 900 by 450 for a width of 1080.
            case "BATTERY_SAVER": {
                ViewGroup overlay2 = SettingsFragment.overlayView;
                if (overlay2 != null) {
                    overlay2.removeAllViews();
                    ViewGroup w2 = SettingsFragment.overlayView;
                    AppSettings s = ((Launcher) activity).appSettings;
                    int gap = width / 40;
                    int height = (50 * (width - width / 6)) / 100;

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            (width - width / 6),
                            height
                    );
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#" + backgroundHex));
                    LauncherUtils.setRoundedBackground(rl, backgroundHex, "FFFFFF", gap / 10, 0);


                    TextView tv2 = new TextView(context);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((60 * (width - width / 6)) / 100, -2);
                    lp2.setMargins(gap, gap * 3 + padding, gap, gap);
                    tv2.setLayoutParams(lp2);
                    lp2.addRule(RelativeLayout.CENTER_VERTICAL);
                    tv2.setText(context.getResources().getString(R.string.battery_saver_mode));
                    LauncherUtils.styleTextView(tv2, 16, textColor, accentHex, typeface, 0);
                    rl.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-2, -2);
                    lp3.setMargins(gap, gap * 3 + padding, (gap * 3) / 2, gap);
                    tv3.setLayoutParams(lp3);
                    tv3.setY(padding);
                    lp3.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    DrawingUtils.setTextFromResource(context, R.string.disabled, tv3);
                    LauncherUtils.styleTextView(tv3, 12, textColor, accentHex, typeface, 0);
                    rl.addView(tv3);

                    SwitchCompat batterySaver = new SwitchCompat(context);
                    RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-2, -2);
                    batterySaver.setLayoutParams(lp4);
                    batterySaver.setX(-gap);
                    lp4.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(batterySaver);

                    // The switch is the inverse of the animation preference, which defaults to
                    // true when missing. Animations on shows the switch off, and animations off
                    // shows it on with the label "enabled".
                    if(s.getBoolean(R.string.pref_key__animation_status, true)){
                        batterySaver.setChecked(false);
                    } else {
                        tv3.setText(context.getResources().getString(R.string.enabled));
                        batterySaver.setChecked(true);
                    }
                    batterySaver.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList thumbColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.parseColor("#" + accentHex),
                                    Color.parseColor("#D0D0D0")
                            }
                    );

                    ColorStateList trackColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY
                            }
                    );
                    batterySaver.getThumbDrawable().setTintList(thumbColorStateList);
                    batterySaver.getTrackDrawable().setTintList(trackColorStateList);

                    TextView finalTv3 = tv3;

                    // Attached only after the starting state is set, so that setChecked does not
                    // trigger the listener. It also receives the label, the settings store and the
                    // Launcher.
                    batterySaver.setOnCheckedChangeListener(new UnitCheckListener(finalTv3, context, s, (Launcher) activity));

                    w2.addView(rl);
                    SettingsFragment.overlayView.setVisibility(View.VISIBLE);
                }

                break;
            }

            case "PAGER_ANIMATION":
                LauncherUtils.showFragment(context, new AnimationSettingsFragment());
                break;

            // Confirmation card for restarting, taller than the toggle cards: 70 percent of width
            // minus a sixth, so 630 for a width of 1080.
            case "RESTART": {
                ViewGroup overlay2 = SettingsFragment.overlayView;

                if(overlay2 !=null){
                    overlay2.removeAllViews();
                    ViewGroup w2 = SettingsFragment.overlayView;
                    int gap = width/40;
                    int height = (70*(width- width/6))/100;

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width - width/6,height);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                    LauncherUtils.setRoundedBackground(rl,backgroundHex,"FFFFFF",gap/10,0);

                    TextView tv2 = new TextView(context);
                    // The question title spans the card, sits padding pixels from the top and is
                    // centred horizontally.
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-1,-2);
                    lp2.setMargins(gap,padding,gap,gap);
                    tv2.setLayoutParams(lp2);
                    lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tv2.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv2.setText(context.getResources().getString(R.string.are_you_sure));
                    LauncherUtils.styleTextView(tv2,18,textColor,accentHex,typeface,1);
                    rl.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-1,-2);
                    tv3.setLayoutParams(lp3);
                    lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv3.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The message is centred in the card and then lifted by one gap.
                    tv3.setY(-gap);
                    tv3.setText(context.getResources().getString(R.string.do_you_want_restart_launcher));
                    LauncherUtils.styleTextView(tv3,14,textColor,accentHex,typeface,0);
                    rl.addView(tv3);

                    // Both buttons are anchored bottom-centre, then moved by setX. "Yes" goes 2 *
                    // padding to the left and "No" 2 * padding to the right, for example -80 and
                    // +80 with padding 40, so they sit side by side.
                    TextView tv5 = new TextView(context);
                    RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(-2,-2);
                    tv5.setLayoutParams(lp5);
                    tv5.setPadding(gap*2,gap,gap*2,gap);
                    tv5.setY(-padding);
                    tv5.setX(-padding*2);
                    lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    DrawingUtils.setTextFromResource(context,R.string.yes,tv5);
                    LauncherUtils.styleTextView(tv5,14,textColor,accentHex,typeface,0);
                    rl.addView(tv5);
                    // Outlines the button in the accent colour with a value of gap / 5, which
                    // truncates: a gap of 27 gives 5.
                    LauncherUtils.setRoundedOutline(tv5, accentHex, gap/5, 5);
                    // "Yes" passes action code 2 to LauncherActionListener. RESET passes 1, so the
                    // code is what tells the two confirmations apart.
                    tv5.setOnClickListener(new LauncherActionListener(activity,2));

                    TextView tv7 = new TextView(context);
                    RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(-2,-2);
                    tv7.setLayoutParams(lp7);
                    tv7.setPadding(gap*2,gap,gap*2,gap);
                    tv7.setY(-padding);
                    tv7.setX(padding*2);
                    lp7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp7.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    DrawingUtils.setTextFromResource(context,R.string.no,tv7);
                    LauncherUtils.styleTextView(tv7,14,textColor,accentHex,typeface,0);
                    rl.addView(tv7);
                    LauncherUtils.setRoundedOutline(tv7, accentHex, gap/5, 5);
                    // "No" uses DismissListener with 1 here and 0 in RESET.
                    tv7.setOnClickListener(new DismissListener(1));

                    w2.addView(rl);
                    SettingsFragment.overlayView.setVisibility(View.VISIBLE);
                }

                break;
            }

            // Same card size as RESTART. The title sits higher, at padding / 4 from the top, to
            // make room for the extra explanation line.
            case "RESET": {
                ViewGroup overlay3 = SettingsFragment.overlayView;

                if(overlay3 !=null){
                    overlay3.removeAllViews();
                    ViewGroup w2 = SettingsFragment.overlayView;
                    int gap = width/40;
                    int height = (70*(width- width/6))/100;

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width - width/6,height);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                    LauncherUtils.setRoundedBackground(rl,backgroundHex,"FFFFFF",gap/10,0);

                    TextView tv2 = new TextView(context);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-1,-2);
                    lp2.setMargins(gap,padding/4,gap,gap);
                    tv2.setLayoutParams(lp2);
                    lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tv2.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv2.setText(context.getResources().getString(R.string.are_you_sure));
                    LauncherUtils.styleTextView(tv2,18,textColor,accentHex,typeface,1);
                    rl.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-1,-2);
                    tv3.setLayoutParams(lp3);
                    lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv3.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Lifts the question by 6.5 gaps, for example 27 * 6.5 = 175.5 pixels, so it
                    // clears the centred explanation below it.
                    tv3.setY(-gap*6.5f);
                    tv3.setText(context.getResources().getString(R.string.do_you_want_reset_launcher));
                    LauncherUtils.styleTextView(tv3,16,textColor,accentHex,typeface,0);
                    rl.addView(tv3);

                    TextView tv4 = new TextView(context);
                    RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-1,-2);
                    tv4.setLayoutParams(lp4);
                    lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv4.setGravity(Gravity.CENTER);
                    tv4.setPadding(gap,0,gap,0);
                    DrawingUtils.setTextFromResource(context,R.string.reset_msg,tv4);
                    LauncherUtils.styleTextView(tv4,10,textColor,accentHex,typeface,0);
                    tv4.setMaxLines(4);
                    // Adds 7dp of extra spacing, converted to pixels with the display metrics,
                    // with a 0.8 multiplier. Together with the four-line cap this keeps the
                    // message inside the fixed card height.
                    tv4.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,7,context.getResources().getDisplayMetrics()),0.8f);
                    rl.addView(tv4);

                    TextView tv5 = new TextView(context);
                    RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(-2,-2);
                    tv5.setLayoutParams(lp5);
                    tv5.setPadding(gap*2,gap,gap*2,gap);
                    // Buttons sit half a padding above the bottom edge, where RESTART uses a full
                    // padding.
                    tv5.setY(-padding/2f);
                    tv5.setX(-padding*2);
                    lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    DrawingUtils.setTextFromResource(context,R.string.yes,tv5);
                    LauncherUtils.styleTextView(tv5,14,textColor,accentHex,typeface,0);
                    rl.addView(tv5);
                    LauncherUtils.setRoundedOutline(tv5, accentHex, gap/5, 5);
                    // "Yes" passes action code 1, unlike RESTART's 2.
                    tv5.setOnClickListener(new LauncherActionListener(activity,1));

                    TextView tv7 = new TextView(context);
                    RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(-2,-2);
                    tv7.setLayoutParams(lp7);
                    tv7.setPadding(gap*2,gap,gap*2,gap);
                    tv7.setY(-padding/2f);
                    tv7.setX(padding*2);
                    lp7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp7.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    DrawingUtils.setTextFromResource(context,R.string.no,tv7);
                    LauncherUtils.styleTextView(tv7,14,textColor,accentHex,typeface,0);
                    rl.addView(tv7);
                    LauncherUtils.setRoundedOutline(tv7, accentHex, gap/5, 5);
                    tv7.setOnClickListener(new DismissListener(0));

                    w2.addView(rl);
                    SettingsFragment.overlayView.setVisibility(View.VISIBLE);
                }

                break;
            }

            // Same card size as the other toggles. The switch shows whether this app's
            // notification listener is enabled in system settings.
            case "NOTIFICATION": {
                ViewGroup overlay1 = SettingsFragment.overlayView;

                if(overlay1 !=null){
                    overlay1.removeAllViews();
                    ViewGroup w1 = SettingsFragment.overlayView;
                    int gap = width/40;
                    int height = (50*(width- width/6))/100;

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width - width/6,height);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundHex));
                    LauncherUtils.setRoundedBackground(rl,backgroundHex,"FFFFFF",gap/10,0);

                    TextView tv2 = new TextView(context);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((60*(width- width/6))/100,-2);
                    lp2.setMargins(gap,gap*3+padding,gap,gap);
                    tv2.setLayoutParams(lp2);
                    lp2.addRule(RelativeLayout.CENTER_VERTICAL);
                    tv2.setText(context.getResources().getString(R.string.notification));
                    LauncherUtils.styleTextView(tv2,16,textColor,accentHex,typeface,0);
                    rl.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-2,-2);
                    lp3.setMargins(gap,gap*3+padding,(gap*3)/2,gap);
                    tv3.setLayoutParams(lp3);
                    tv3.setY(padding);
                    lp3.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    DrawingUtils.setTextFromResource(context,R.string.disabled,tv3);
                    LauncherUtils.styleTextView(tv3,12,textColor,accentHex,typeface,0);
                    rl.addView(tv3);

                    SwitchCompat feedbackSelect = new SwitchCompat(context);
                    RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-2,-2);
                    feedbackSelect.setLayoutParams(lp4);
                    feedbackSelect.setX(-gap);
                    lp4.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(feedbackSelect);

                    ComponentName cn = new ComponentName(context, NLService.class) ;
                    // The secure setting holds flattened component names of the enabled listeners,
                    // and it is null when none are enabled. The null check counts that as
                    // disabled, and a substring match on NLService's flattened name counts as
                    // enabled.
                    String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                    boolean enabled = flat != null && flat.contains(cn.flattenToString());
                    if(!enabled){
                        feedbackSelect.setChecked(false);
                    }
                    else {
                        tv3.setText(context.getResources().getString(R.string.enabled));
                        feedbackSelect.setChecked(true);
                    }
                    feedbackSelect.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList thumbColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.parseColor("#"+accentHex),
                                    Color.parseColor("#D0D0D0")
                            }
                    );

                    ColorStateList trackColorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY
                            }
                    );
                    feedbackSelect.getThumbDrawable().setTintList(thumbColorStateList);
                    feedbackSelect.getTrackDrawable().setTintList(trackColorStateList);

                    // The switch listener gets the context and activity but no label, so the
                    // status text here is set only once, when the card is built.
                    feedbackSelect.setOnCheckedChangeListener(new LayoutUtil(context, activity));

                    w1.addView(rl);
                    SettingsFragment.overlayView.setVisibility(View.VISIBLE);
                }

                break;
            }

            // Resets the password-changed flag before opening the locked apps screen, so that
            // screen always starts with the flag false.
            case "LOCKED_APPS":
                prefs.setBoolean(R.string.pref_key__is_password_changed, false);
                LauncherUtils.showFragment(context, new LockedAppsFragment());
                break;

            case "PRIVACY_SETTINGS":
                // The User Messaging Platform's showPrivacyOptionsForm takes the activity and a
                // listener it calls when the form is dismissed. The LauncherFragment instance is
                // passed as that listener.
                LauncherFragment lfragment = new LauncherFragment();
                UserMessagingPlatform.showPrivacyOptionsForm(activity, lfragment);
                break;

            case "LANGUAGE":
                LauncherUtils.showFragment(adapter.context, new LanguageFragment());
                break;

            // Builds an email draft whose body is HTML with </br> breaks on API 28 and above, and
            // newline-separated plain text below. The body lists the app's version, package,
            // device maker and model, and SDK level.
            case "FEEDBACK":
                try {
                    int sdk = Build.VERSION.SDK_INT;
                    StringBuffer feedbackMail = new StringBuffer();

                    if (sdk >= Build.VERSION_CODES.P) {
                        feedbackMail.append("<html>");
                        feedbackMail.append("</br></br></br></br>");
                        feedbackMail.append("---------------------------------------").append("</br>");
                        feedbackMail.append("Do not delete the following information. It will help us locate the problem.").append("</br>");
                        feedbackMail.append("---------------------------------------").append("</br>");
                        feedbackMail.append("Version Code: ").append("10.0").append("</br>");
                        feedbackMail.append("Package Name: ").append("com.example.moderntheme.launcher").append("</br>");
                        feedbackMail.append("Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("</br>");
                        feedbackMail.append("System Version : ").append(sdk).append("</br> ");
                        feedbackMail.append("</html>");
                    } else {
                        feedbackMail.append("\n\n\n---------------------------------------");
                        feedbackMail.append("\nDo not delete the following information. It will help us locate the problem.");
                        feedbackMail.append("\n---------------------------------------");
                        feedbackMail.append("\nVersion Code: ").append("10.0");
                        feedbackMail.append("\nPackage Name: ").append("com.example.moderntheme.launcher");
                        feedbackMail.append("\nPhone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL);
                        feedbackMail.append("\nSystem Version : ").append(sdk).append("\n");
                    }

                    Intent feedback = new Intent(Intent.ACTION_SENDTO);
                    // The subject and body are joined into the mailto URI as they are, without URI
                    // encoding.
                    feedback.setData(Uri.parse("mailto:" + "?subject=" + context.getResources().getString(R.string.feedback) + ": " + context.getResources().getString(R.string.app_name) + "&body=" + feedbackMail.toString() + "&to=" + "feedback@mail.example"));
                    // Shows a chooser only when some app handles the SENDTO intent. Otherwise
                    // nothing happens and no message is shown.
                    if (context.getPackageManager().resolveActivity(feedback, 0) != null) {
                        context.startActivity(Intent.createChooser(feedback, context.getResources().getString(R.string.feedback)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            // Opens the privacy policy page. If no app can show it, the exception is printed and
            // ignored.
            case "PRIVACY":
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://launcher.example/privacy-policy/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
