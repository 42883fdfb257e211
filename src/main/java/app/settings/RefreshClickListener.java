/*
 * Handles two buttons on the weather settings page, chosen by mode, and reads all shared state
 * from static WeatherPage fields. Mode 0 refreshes the weather, but only when the last new call is
 * older than two hours; otherwise it only stamps and shows the current time as the last refresh.
 * Any other mode builds a Celsius/Fahrenheit picker inside the shared home layout and makes it
 * visible. UnitCheckListener then saves the chosen unit and closes the picker. In both modes, when
 * there is no network, a snackbar or toast is shown instead.
 */
package app.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.moderntheme.launcher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.gms.check.StringResolver;
import app.model.HomeRefreshTask;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public final class RefreshClickListener
        implements android.view.View.OnClickListener {


    public final int mode;
    /**
     * The container is the parent view the offline snackbar is attached to.
     */
    public final RelativeLayout container;

    public RefreshClickListener(RelativeLayout relativeLayout, int mode) {
        this.mode = mode;
        this.container = relativeLayout;
    }

    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (LauncherUtils.isNetworkConnected(WeatherPage.context)) {
                    // The fallback used when no call time is stored is an old fixed time, so a
                    // missing value counts as stale and leads to a refresh.
                    String refreshTime = WeatherPage.weatherData.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                    Locale locale = Locale.ENGLISH;
                    Date stringToDate;
                    Date currentDate;
                    // A new call is made when the last one is older than two hours or cannot be read
                    boolean refreshNeeded = true;
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", locale);
                        Calendar instance = Calendar.getInstance();
                        instance.add(Calendar.HOUR, -2);
                        currentDate = instance.getTime();
                        // The cutoff is formatted and parsed back with the same pattern, so both
                        // compared dates carry whole seconds only.
                        stringToDate = simpleDateFormat.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", locale).format(currentDate));
                        Date refTime = simpleDateFormat.parse(refreshTime);
                        // A refresh is skipped when the cutoff is at or before the last call. For
                        // example, with the last call at 10:00:00, a click at 11:30 gives a cutoff
                        // of 9:30, so there is no call; at 12:30 the cutoff is 10:30, so a call is
                        // made.
                        if (stringToDate == null || stringToDate.compareTo(refTime) <= 0) {
                            refreshNeeded = false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (refreshNeeded) {
                        String[] params = new String[]{WeatherPage.weatherData.getTempCity()};
                        new HomeRefreshTask(WeatherPage.context, true, false).execute(params);
                        // The weather view at index 0 is rebuilt only when the background exists
                        // and already has a first child. The return skips the timestamp update
                        // below.
                        if (!(WeatherPage.weatherBackground == null || WeatherPage.weatherBackground.getChildAt(0) == null)) {
                            WeatherPage.weatherBackground.removeViewAt(0);
                            WeatherPage.weatherBackground.addView(WeatherPage.createWeatherView(), 0);
                        }
                        return;
                    }

                    // Only the last-refresh preference is written here, not the last-new-call
                    // time, so this path does not restart the two-hour window.
                    stringToDate = Calendar.getInstance().getTime();

                    String refreshTime2 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", locale).format(stringToDate);
                    WeatherPage.weatherData.putString(R.string.pref_key__last_refresh_time, refreshTime2);
                    WeatherPage.lastRefreshText.setText(refreshTime2);


                } else {
                    String connectToInternet = WeatherPage.strings.getString(R.string.connectToInternet);
                    // API 22 and above get a snackbar in the container; older versions fall back
                    // to a toast.
                    if (Build.VERSION.SDK_INT >= 22) {
                        LauncherUtils.showSnackbar(WeatherPage.context, container, connectToInternet, WeatherPage.language);
                    } else {
                        Toast.makeText(WeatherPage.context, connectToInternet, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                Log.d("hii2",WeatherPage.weatherData.getTempUnit());
                if (LauncherUtils.isNetworkConnected(WeatherPage.context)) {
                    // Old overlay contents are cleared first so the picker is the only child.
                    LauncherState.homeLayout.removeAllViews();
                    ViewGroup homeLayout = LauncherState.homeLayout;
                    Context context = WeatherPage.context;
                    int screenWidth = WeatherPage.screenWidth;
                    String language = WeatherPage.language;
                    Typeface typeface = WeatherPage.typeface;
                    int themeColor = WeatherPage.themeColor;
                    AppSettings weatherData = WeatherPage.weatherData;
                    StringResolver strings = WeatherPage.strings;

                    // Unit picker dialog
                    int margin = screenWidth / 40;
                    // The division is integer. For example, screenWidth 1080 gives margin 27,
                    // sideSpace 162, dialogWidth 918 and dialogHeight 734 (918 * 4 / 5 rounded
                    // down).
                    int sideSpace = margin * 6;
                    int dialogWidth = screenWidth - sideSpace;
                    int dialogHeight = dialogWidth * 4 / 5;
                    RelativeLayout dialog = new RelativeLayout(context);
                    RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    dialog.setLayoutParams(dialogParams);
                    // The rule is added to the same params object already set on the dialog, so it
                    // still applies when the dialog is laid out.
                    dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Making the dialog clickable lets it consume taps on its own area instead of
                    // passing them to views beneath.
                    dialog.setClickable(true);
                    dialog.setBackgroundColor(Color.WHITE);

                    TextView title = new TextView(context);
                    title.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogWidth / 6));
                    title.setText(strings.getString(R.string.changeUnit));
                    title.setY(screenWidth / 40.0f);
                    title.setGravity(Gravity.CENTER);
                    int padding = margin * 2;
                    title.setPadding(padding, 0, padding, 0);
                    LauncherUtils.styleTextView(title, 24, themeColor, "000000", typeface, 0);
                    dialog.addView(title);

                    RadioGroup unitGroup = new RadioGroup(context);
                    // With the 1080 example, the group is 756 px wide, sits 121.5 px from the
                    // left, and has its top at 734 / 2 - 54 = 313 px.
                    unitGroup.setLayoutParams(new RadioGroup.LayoutParams(dialogWidth - sideSpace, ViewGroup.LayoutParams.WRAP_CONTENT));
                    unitGroup.setX(margin * 9 / 2.0f);
                    unitGroup.setY(dialogHeight / 2.0f - padding);
                    dialog.addView(unitGroup);

                    AppCompatRadioButton celsiusButton = new AppCompatRadioButton(context);
                    celsiusButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    celsiusButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    celsiusButton.setText(strings.getString(R.string.celsius));
                    celsiusButton.setPadding(0, 0, 40, 0);
                    LauncherUtils.styleTextView(celsiusButton, 16, themeColor, "000000", typeface, 0);
                    unitGroup.addView(celsiusButton);

                    AppCompatRadioButton fahrenheitButton = new AppCompatRadioButton(context);
                    RadioGroup.LayoutParams fahrenheitParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 50 px top margin separates the Fahrenheit button from the Celsius one.
                    fahrenheitParams.setMargins(0, 50, 0, 0);
                    fahrenheitButton.setLayoutParams(fahrenheitParams);
                    fahrenheitButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                    fahrenheitButton.setText(strings.getString(R.string.fahrenheit));
                    fahrenheitButton.setPadding(0, 0, 40, 0);
                    LauncherUtils.styleTextView(fahrenheitButton, 16, themeColor, "000000", typeface, 0);
                    unitGroup.addView(fahrenheitButton);

                    Log.d("hii", weatherData.getTempUnit());
                    // A stored unit of "C", in either case, checks Celsius. Any other value,
                    // including an empty or missing one, checks Fahrenheit.
                    if ("C".equalsIgnoreCase(weatherData.getTempUnit())) {
                        celsiusButton.setChecked(true);
                        fahrenheitButton.setChecked(false);
                    } else {
                        celsiusButton.setChecked(false);
                        fahrenheitButton.setChecked(true);
                    }
                    // The listeners are attached only after the initial check state is set, so
                    // those setChecked calls do not save a unit or close the overlay.
                    celsiusButton.setOnCheckedChangeListener(new UnitCheckListener(context, fahrenheitButton, strings, weatherData, 0));
                    fahrenheitButton.setOnCheckedChangeListener(new UnitCheckListener(context, celsiusButton, strings, weatherData, 1));
                    // Color.parseColor throws unless "#" plus the language field forms a valid
                    // colour string. Enabled buttons are tinted black.
                    ColorStateList tintList = new ColorStateList(new int[][]{{-android.R.attr.state_enabled},
                            {android.R.attr.state_enabled}},
                            new int[]{Color.parseColor("#" + language), Color.parseColor("#000000")});
                    fahrenheitButton.setSupportButtonTintList(tintList);
                    celsiusButton.setSupportButtonTintList(tintList);
                    // The picker stays on screen until a unit listener or the mode 0
                    // CloseClickListener hides the overlay.
                    homeLayout.addView(dialog);
                    LauncherState.homeLayout.setVisibility(View.VISIBLE);
                } else {
                    String connectToInternet = WeatherPage.strings.getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= 22) {
                        LauncherUtils.showSnackbar(WeatherPage.context, container, connectToInternet, WeatherPage.language);
                    } else {
                        Toast.makeText(WeatherPage.context, connectToInternet, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }
}
