/*
 * Handles compound-button changes in one of three modes fixed at construction. Modes 0 and 1 serve
 * the Celsius and Fahrenheit buttons of the unit picker. When online, they uncheck the partner
 * button, record the unit in WeatherCache and settings, set the unit label, notify refresh
 * listeners and redraw the weather view. Mode 2, which only the second constructor sets, shows
 * enabled or disabled text on the label and stores the animation preference.
 */
package app.settings;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.color.DrawingUtils;
import app.gms.check.StringResolver;
import app.theme.pages.WeatherCache;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

public final class UnitCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Context context;
    public final TextView label;
    /**
     * The dependency holds a StringResolver in modes 0 and 1 and a Launcher in mode 2. The cast in
     * onCheckedChanged relies on this pairing.
     */
    public final Object dependency;
    public final AppSettings settings;

    public UnitCheckListener(Context context, AppCompatRadioButton label, StringResolver strings,
                      AppSettings appSettings, int mode) {
        this.mode = mode;
        this.context = context;

        this.label = label;
        this.dependency = strings;
        this.settings = appSettings;
    }

    public UnitCheckListener(TextView label, Context context, AppSettings appSettings, Launcher launcher) {
        this.mode = 2;
        this.label = label;
        this.context = context;
        this.dependency = launcher;
        this.settings = appSettings;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        switch (mode) {
            case 0:
                if (LauncherUtils.isNetworkConnected(context)) {
                    // Unchecking the partner runs the partner's listener first, and its else
                    // branch stores the same unit. For example, checking Celsius makes the
                    // Fahrenheit listener save "C" and close the overlay, and this call then
                    // finishes last, so its Celsius label text remains.
                    if (compoundButton.isChecked()) {
                        ((AppCompatRadioButton) label).setChecked(false);
                        WeatherCache.cachedValue = "C";
                    } else {
                        WeatherCache.cachedValue = "F";
                    }
                    WeatherPage.tempUnitText.setText(((StringResolver) dependency).getString(R.string.celsius));
                    settings.putString(R.string.pref_key__temp_unit, WeatherCache.cachedValue);
                    Launcher.callbackRegistry.notifyRefreshListeners();
                    WeatherPage.updateWeatherView( settings);
                    Log.d("hiiC", settings.getTempUnit()+"---"+WeatherCache.cachedValue);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), android.widget.Toast.LENGTH_SHORT).show();
                }
                // The overlay is hidden even when offline, so the picker closes without saving a
                // unit.
                LauncherState.homeLayout.setVisibility(View.GONE);
                break;
            case 1:
                if (LauncherUtils.isNetworkConnected(context)) {
                    if (compoundButton.isChecked()) {
                        ((AppCompatRadioButton) label).setChecked(false);
                        WeatherCache.cachedValue = "F";
                    } else {
                        WeatherCache.cachedValue = "C";
                    }
                    WeatherPage.tempUnitText.setText(((StringResolver) dependency).getString(R.string.fahrenheit));
                    settings.putString(R.string.pref_key__temp_unit, WeatherCache.cachedValue);
                    Launcher.callbackRegistry.notifyRefreshListeners();
                    WeatherPage.updateWeatherView( settings);
                    Log.d("hiiF", settings.getTempUnit()+"---"+WeatherCache.cachedValue);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), android.widget.Toast.LENGTH_SHORT).show();
                }
                LauncherState.homeLayout.setVisibility(View.GONE);
                break;
            default:
                if (checked) {
                    DrawingUtils.setTextFromResource( context, R.string.enabled,  label);
                } else {
                    DrawingUtils.setTextFromResource( context, R.string.disabled,  label);
                }
                // The stored value is the opposite of the switch state: checking it shows the
                // enabled text and saves false.
                settings.putBoolean(R.string.pref_key__animation_status, !checked);
                break;
        }
    }
}
