/*
 * One click listener serves two unrelated lists, and the mode given at construction picks which
 * one. Mode 0 treats the target as a PopupSpinner. Every other mode treats it as a
 * LanguageFragment. In spinner mode, a click stores the chosen item on the spinner, passes the
 * click on to the spinner's own listener, and then closes the popup. In language mode, the chosen
 * language is saved, applied as the default locale and resource configuration, and then pushed to
 * launcher labels and every registered language-aware widget before the typeface is reapplied.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;


import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;
import java.util.Locale;

import app.clock.ClockWidgetCallback;
import androidx.appcompat.widget.ListPopupWindow;
import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.curve.FontAwareWidget;
import app.icon.ToggleControl;
import app.language.LanguageFragment;
import app.language.LanguageItem;
import app.model.AllAppsPanel;
import app.player.ui.SongInfoView;
import app.theme.FontLoadCallback;
import app.touch.ThemedWidget;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.CallbackRegistry;
import app.util.SearchBar;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import util.TypefaceAware;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
  /**
   * The target is cast only when a click happens, so a target that does not match the mode throws
   * ClassCastException on the first click rather than at construction.
   */
  public final int mode;
  public final Object target;
  public ItemClickHandler(Object target, int mode) {

    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
    switch (mode){
      case 0: {
        PopupSpinner spinner = (PopupSpinner) target;
        // A negative position takes the popup's current selection instead of an adapter row.
        Object selecteditem =
                position < 0
                        ? spinner.listPopup.getSelectedItem()
                        : spinner.getAdapter().getItem(position);
        // The item is applied to the spinner before the listener below runs, so that listener
        // already sees the new selection.
        PopupSpinner.selectItem(spinner, selecteditem);

        AdapterView.OnItemClickListener onItemClickListener = spinner.getOnItemClickListener();
        ListPopupWindow popup = spinner.listPopup;
        if (onItemClickListener != null) {
          // Fall back to the popup's current selection when no row was given
          if (view == null || position < 0) {
            view = popup.getSelectedView();
            position = popup.getSelectedItemPosition();
            l = popup.getSelectedItemId();
          }
          // The listener receives the popup's ListView as its AdapterView, not the view this
          // method was called with.
          onItemClickListener.onItemClick(popup.getListView(), view, position, l);
        }
        // The popup is dismissed even when the spinner has no listener.
        popup.dismiss();
        break;
      }
      default: {
        LanguageFragment fragment = (LanguageFragment) target;
        // The position indexes fragment.languages directly, so it must be a valid row of that
        // list.
        fragment.settings.putBoolean(R.string.pref_key__is_language_changed, true);
        fragment.settings.putString(R.string.pref_key__language_name, ((LanguageItem) fragment.languages.get(position)).displayName);
        if (LauncherState.drawerLayout != null) {
          LauncherState.drawerLayout.setVisibility(View.GONE);
        }

        String lang_code = ((LanguageItem) fragment.languages.get(position)).code;
        Locale locale = null;
        Context context = fragment.context;
        fragment.settings.putString(R.string.pref_key__language_code, lang_code);

        // These two codes use the "-r" region form, which new Locale(String) would keep whole as a
        // language, so they map to the predefined Chinese locales. Any other code, such as "fr",
        // becomes a language-only locale.
        if (lang_code.equals("zh-rTW")) {
          locale = Locale.TRADITIONAL_CHINESE;
        } else if (lang_code.equals("zh-rCN")) {
          locale = Locale.SIMPLIFIED_CHINESE;
        } else {
          locale = new Locale(lang_code);
        }
        // Both the JVM default locale and the context's resources are switched, so the getString
        // calls further down resolve in the new language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        Toast.makeText(context, fragment.strings.getString(R.string.languageset), Toast.LENGTH_SHORT).show();
        LauncherUtils.closeFolderOrPopup(fragment.launcher);
        Launcher launcher = fragment.launcher;
        LauncherUtils.applyLanguage(launcher.activity, launcher.appSettings);
        // Each launcher label is re-read from resources after the update, and a null view is
        // skipped.
        TextView themeColor = ((LanguageFragment) target).launcher.themeColorText;
        if (themeColor != null) {
          themeColor.setText(launcher.context.getResources().getString(R.string.themeColor));
          themeColor.invalidate();
        }
        TextView wallpaper = ((LanguageFragment) target).launcher.wallpaperText;
        if (wallpaper != null) {
          wallpaper.setText(launcher.context.getResources().getString(R.string.wallpaper));
          wallpaper.invalidate();
        }

        TextView settings = ((LanguageFragment) target).launcher.settingsText;
        if (settings != null) {
          settings.setText(launcher.context.getResources().getString(R.string.settings));
          settings.invalidate();
        }
        // Song texts are reset only while the current theme is locked. The "Unknown" placeholders
        // are written when media access is missing. On Android 13 (TIRAMISU) and later that means
        // READ_MEDIA_AUDIO. Earlier versions check READ_EXTERNAL_STORAGE.
        if (Launcher.currentTheme.isLocked()) {
          SongInfoView songInfoView = ((LanguageFragment) target).launcher.songInfoView;
          if (songInfoView != null) {
            TextView songName = songInfoView.emptyText;
            Context songContext = songInfoView.context;
            if (songName != null) {
              DrawingUtils.setTextFromResource(songContext, R.string.no_song_in_the_list, songName);
              songInfoView.emptyText.invalidate();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && DrawableUtils.permissionState(songContext, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
              if (LauncherState.currentPanel.songPanel.getSongNameView() != null) {
                DrawingUtils.setTextFromResource(songContext, R.string.Unknown, LauncherState.currentPanel.songPanel.getSongNameView());
              }
              if (LauncherState.currentPanel.songPanel.getSingerNameView() != null) {
                DrawingUtils.setTextFromResource(songContext, R.string.Unknown, LauncherState.currentPanel.songPanel.getSingerNameView());
              }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && DrawableUtils.permissionState(songContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
              if (LauncherState.currentPanel.songPanel.getSongNameView() != null) {
                DrawingUtils.setTextFromResource(songContext, R.string.Unknown, LauncherState.currentPanel.songPanel.getSongNameView());
              }
              if (LauncherState.currentPanel.songPanel.getSingerNameView() != null) {
                DrawingUtils.setTextFromResource(songContext, R.string.Unknown, LauncherState.currentPanel.songPanel.getSingerNameView());
              }
            }
          }
        }
        // Each registry slot is notified only if it is set, and list entries are notified in their
        // stored order.
        CallbackRegistry callbacks = Launcher.callbackRegistry;

        ClockWidgetCallback clockWidgetCallback = callbacks.resourceManager;
        if (clockWidgetCallback != null) {
          clockWidgetCallback.onLanguageChanged();
        }
        WidgetFace clockWidgetFace = callbacks.iconLoader;
        if (clockWidgetFace != null) {
          clockWidgetFace.onLanguageChanged();
        }
        TypefaceAware typefaceAware = callbacks.wallpaperHolder;
        if (typefaceAware != null) {
          typefaceAware.onLanguageChanged();
        }
        ArrayList<WeatherWidget> weatherWidgetBackports = callbacks.refreshListeners;
        if (weatherWidgetBackports != null) {
          for (WeatherWidget weatherWidgetBackport : weatherWidgetBackports) {
            weatherWidgetBackport.onLanguageChanged();
          }
        }

        FontAwareWidget fontAwareWidget = callbacks.layoutBuilder;
        if (fontAwareWidget != null) {
          fontAwareWidget.onLanguageChanged();
        }
        ThemedWidget themedWidget = callbacks.fontLoader;
        if (themedWidget != null) {
          themedWidget.onLanguageChanged();
        }
        ToggleControl toggleControl = callbacks.styleHolder;
        if (toggleControl != null) {
          toggleControl.onLanguageChanged();
        }
        ArrayList<FontLoadCallback> fontLoadCallbacks = callbacks.itemListeners;
        if (fontLoadCallbacks != null) {
          for (FontLoadCallback fontLoadCallback : fontLoadCallbacks) {
            fontLoadCallback.onLanguageChanged();
          }
        }
        SearchBar searchBar = callbacks.widgetHost;
        if (searchBar != null) {
          // This block assumes the registered SearchBar is an AllAppsPanel. Any other
          // implementation fails at this cast.
          AllAppsPanel allAppsPanel = (AllAppsPanel) searchBar;
          DrawingUtils.setTextFromResource(allAppsPanel.context, R.string.search, allAppsPanel.searchTitle);
          allAppsPanel.searchTitle.invalidate();
          DrawingUtils.setTextFromResource(allAppsPanel.context, R.string.recent_apps, allAppsPanel.recentTitle);
          allAppsPanel.recentTitle.invalidate();
        }
        // Settings are committed only after every view has been refreshed, and the typeface is
        // applied last.
        fragment.launcher.appSettings.prefs.edit().commit();
        fragment.launcher.applyTypeface();
        break;
      }
    }
  }
}
