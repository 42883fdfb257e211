/*
 * Runs one refresh pass for a widget view. The constructor stores the view and an integer type;
 * run, posted later through a Handler, casts the view to the class that type selects, writes new
 * values into that view's public fields and calls invalidate so the view's onDraw shows them.
 * Types 0 to 5 read storage totals. Types 6 to 12 reflect Wi-Fi, Bluetooth, mobile data and
 * airplane-mode state. Types 13 to 16 read memory in megabytes. Types 17 to 28 refresh weather
 * views, and any other value goes to the default weather widget. A type that does not match the
 * view's class fails with ClassCastException at the cast.
 */
package app.curve;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.util.AppSettings;
import util.LauncherUtils;
import app.touch.CurvedTextView;
import app.icon.CarrierBarView;
import app.icon.ToggleTileView;
import app.icon.TogglePanelView;
import app.icon.CornerIconView;
import app.icon.ToggleRowView;
import app.icon.GlyphView;
import app.touch.BarBackgroundView;
import app.touch.MemoryStatsView;
import app.touch.StorageBarView;
import app.weather.widget.TemperatureLabelView;
import app.weather.widget.InfoTileView;
import app.weather.widget.TextPathWeatherView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.CloudWeatherView;
import app.weather.widget.WeatherForecastView;
import app.weather.widget.IconWeatherView;
import app.weather.widget.WeatherPathView;
import app.weather.widget.TextPathSentenceView;
import app.weather.widget.WeatherTempView;
import app.weather.widget.WeatherTitleView;
import app.weather.widget.WeatherWidgetView;

/**
 * Refreshes the data shown by a widget view; the type selects which widget class the view is.
 */
public final class WidgetRefresher implements Runnable {
    /**
     * Selects the branch in run; MemoryView posts 0 and DarkMemoryView posts 1.
     */
    public final int type;
    /**
     * Held as a plain RelativeLayout and cast to its concrete class inside each branch of run.
     */
    public final RelativeLayout view;

    public WidgetRefresher(android.widget.RelativeLayout view, int type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Memory widget
                MemoryView widget = (MemoryView) view;
                // Used is total minus free; total 64 and free 20 give used 44. All three values
                // pass through formatFileSize and are prefixed with localized labels.
                long total = LauncherUtils.getTotalStorage();
                long free = LauncherUtils.getAvailableStorage();
                widget.freeText = widget.context.getResources().getString(R.string.free) + " : " + LauncherUtils.formatFileSize(free);
                widget.usedText = widget.context.getResources().getString(R.string.used) + " : " + LauncherUtils.formatFileSize(total - free);
                widget.totalText = widget.context.getResources().getString(R.string.total) + " : " + LauncherUtils.formatFileSize(total);
                widget.invalidate();
                break;
            }

            case 1: {
                // Dark memory widget
                DarkMemoryView widget = (DarkMemoryView) view;
                long total = LauncherUtils.getTotalStorage();
                long free = LauncherUtils.getAvailableStorage();
                widget.freeText = widget.context.getResources().getString(R.string.free) + " : " + LauncherUtils.formatFileSize(free);
                widget.usedText = widget.context.getResources().getString(R.string.used) + " : " + LauncherUtils.formatFileSize(total - free);
                widget.totalText = widget.context.getResources().getString(R.string.total) + " : " + LauncherUtils.formatFileSize(total);
                widget.invalidate();
                break;
            }

            case 2: {
                // Storage text widget
                PathTextView widget = (PathTextView) view;
                long total = LauncherUtils.getTotalStorage();
                long free = LauncherUtils.getAvailableStorage();
                // Used share as a double percentage: total 200 and free 50 give 75.0.
                double usedPct = (total - free) * 100.0 / total;
                // The line spans four fifths of the height scaled by the used share; height 100 at
                // 75 percent gives 80 × 0.75 = 60.
                widget.lineLength = (float) (widget.height * 4 / 5.0F * usedPct / 100.0);
                widget.text = LauncherUtils.formatFileSize(free);
                widget.usedValue = LauncherUtils.formatFileSize(total - free);
                widget.totalValue = LauncherUtils.formatFileSize(total);
                widget.invalidate();
                break;
            }

            case 3: {
                // Memory gauge
                MemoryGaugeView widget = (MemoryGaugeView) view;
                // Here lastTick holds total storage, startTime free storage and endTime their
                // difference, the used amount.
                widget.lastTick = LauncherUtils.getTotalStorage();
                widget.startTime = LauncherUtils.getAvailableStorage();
                widget.endTime = widget.lastTick - widget.startTime;
                // strokeOffset and freeVal are the numeric values from getFileSizeValue for total
                // and free, and the percentage below is worked out from them.
                widget.strokeOffset = LauncherUtils.getFileSizeValue(widget.lastTick);
                float freeVal = LauncherUtils.getFileSizeValue(widget.startTime);
                // The percentage is cut to a whole number before scaling: strokeOffset 64 and
                // freeVal 16 give 100/64 × 48 = 75.
                float usedPct = (int) (100.0F / widget.strokeOffset * (widget.strokeOffset - freeVal));
                // A full circle is 360 degrees, so each percent is 3.6 degrees; 75 percent gives a
                // 270-degree sweep.
                widget.sweepAngle = (float) (usedPct * 3.6);
                // The unit field receives the separator and the formatted free amount, not a unit
                // name.
                widget.unit = " : " + LauncherUtils.formatFileSize(widget.startTime);
                widget.usedValue = LauncherUtils.formatFileSize(widget.endTime);
                widget.totalValue = LauncherUtils.formatFileSize(widget.lastTick);
                widget.invalidate();
                break;
            }

            case 4: {
                // Icon progress
                IconProgressView widget = (IconProgressView) view;
                long total = LauncherUtils.getTotalStorage();
                long free = LauncherUtils.getAvailableStorage();
                // Used percentage as a double, e.g. total 400 and free 100 give 75.0.
                double usedPct = (total - free) * 100.0 / total;
                // The bar grows with usage: height 120 at 75 percent gives a 90 px bar.
                widget.barHeight = (float) (widget.height * usedPct / 100.0);
                widget.invalidate();
                break;
            }

            case 5: {
                // Bar icon
                BarIconView widget = (BarIconView) view;
                long total = LauncherUtils.getTotalStorage();
                long free = LauncherUtils.getAvailableStorage();
                double usedPct = (total - free) * 100.0 / total;
                // Same scaling as type 4; height 80 at 50 percent used gives 40.
                widget.barHeight = (float) (widget.height * usedPct / 100.0);
                widget.invalidate();
                break;
            }

            case 6: {
                // Globe icon
                CornerIconView widget = (CornerIconView) view;
                // Each of the four toggles is tinted on when its setting is enabled and off
                // otherwise, in the order Wi-Fi, Bluetooth, mobile data, airplane mode.
                if (LauncherUtils.isWifiEnabled(widget.context)) {
                    widget.tintIcon(widget.wifiIcon, true);
                } else {
                    widget.tintIcon(widget.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.tintIcon(widget.bluetoothIcon, true);
                } else {
                    widget.tintIcon(widget.bluetoothIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.context)) {
                    widget.tintIcon(widget.dataIcon, true);
                } else {
                    widget.tintIcon(widget.dataIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.context)) {
                    widget.tintIcon(widget.airplaneIcon, true);
                } else {
                    widget.tintIcon(widget.airplaneIcon, false);
                }
                widget.invalidate();
                break;
            }

            case 7: {
                // Glyph icons
                GlyphView widget = (GlyphView) view;
                // Same four checks as type 6, with airplane mode checked before mobile data; the
                // order does not change the result because each icon is tinted independently.
                if (LauncherUtils.isWifiEnabled(widget.context)) {
                    widget.tintIcon(widget.wifiIcon, true);
                } else {
                    widget.tintIcon(widget.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.tintIcon(widget.bluetoothIcon, true);
                } else {
                    widget.tintIcon(widget.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.context)) {
                    widget.tintIcon(widget.airplaneIcon, true);
                } else {
                    widget.tintIcon(widget.airplaneIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.context)) {
                    widget.tintIcon(widget.dataIcon, true);
                } else {
                    widget.tintIcon(widget.dataIcon, false);
                }
                widget.invalidate();
                break;
            }

            case 8: {
                // Globe view
                ToggleRowView widget = (ToggleRowView) view;
                // This view keeps its context in appContext, and applyTint takes the icon first
                // and the state second.
                if (LauncherUtils.isWifiEnabled(widget.appContext)) {
                    widget.applyTint(widget.wifiIcon, true);
                } else {
                    widget.applyTint(widget.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.applyTint(widget.bluetoothIcon, true);
                } else {
                    widget.applyTint(widget.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.appContext)) {
                    widget.applyTint(widget.airplaneIcon, true);
                } else {
                    widget.applyTint(widget.airplaneIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.appContext)) {
                    widget.applyTint(widget.dataIcon, true);
                } else {
                    widget.applyTint(widget.dataIcon, false);
                }
                widget.invalidate();
                break;
            }

            case 9: {
                // Curved text widget with carrier name
                CarrierBarView widget = (CarrierBarView) view;
                // CarrierBarView's tintIcon takes the state first and the icon second, the reverse
                // of most other branches.
                if (LauncherUtils.isWifiEnabled(widget.appContext)) {
                    widget.tintIcon(true, widget.wifiIcon);
                } else {
                    widget.tintIcon(false, widget.wifiIcon);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.tintIcon(true, widget.bluetoothIcon);
                } else {
                    widget.tintIcon(false, widget.bluetoothIcon);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.appContext)) {
                    widget.tintIcon(true, widget.dataIcon);
                } else {
                    widget.tintIcon(false, widget.dataIcon);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.appContext)) {
                    widget.tintIcon(true, widget.airplaneIcon);
                } else {
                    widget.tintIcon(false, widget.airplaneIcon);
                }
                // Reads the network operator name through TelephonyManager for display beside the
                // toggle icons.
                String operator = ((TelephonyManager) widget.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
                widget.carrierName = operator;
                // The name is shortened with an end ellipsis so that, measured with labelPaint, it
                // fits half the view width.
                widget.carrierName = (String) TextUtils.ellipsize(operator, widget.labelPaint, widget.width / 2.0F, TextUtils.TruncateAt.END);
                widget.invalidate();
                break;
            }

            case 10: {
                // Display circle
                ToggleTileView widget = (ToggleTileView) view;
                // For each toggle, a label is chosen between enabledText and disabledText and the
                // icon is tinted to match.
                if (LauncherUtils.isWifiEnabled(widget.context)) {
                    widget.wifiLabel = widget.enabledText;
                    widget.tintIcon(widget.wifiIcon, true);
                } else {
                    widget.wifiLabel = widget.disabledText;
                    widget.tintIcon(widget.wifiIcon, false);
                }
                // Each label is ellipsized only after it is chosen, so it fits textWidth when
                // measured with textPaint.
                widget.wifiLabel = (String) TextUtils.ellipsize(widget.wifiLabel, widget.textPaint, widget.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.bluetoothLabel = widget.enabledText;
                    widget.tintIcon(widget.bluetoothIcon, true);
                } else {
                    widget.bluetoothLabel = widget.disabledText;
                    widget.tintIcon(widget.bluetoothIcon, false);
                }
                widget.bluetoothLabel = (String) TextUtils.ellipsize(widget.bluetoothLabel, widget.textPaint, widget.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(widget.context)) {
                    widget.airplaneLabel = widget.enabledText;
                    widget.tintIcon(widget.airplaneIcon, true);
                } else {
                    widget.airplaneLabel = widget.disabledText;
                    widget.tintIcon(widget.airplaneIcon, false);
                }
                widget.airplaneLabel = (String) TextUtils.ellipsize(widget.airplaneLabel, widget.textPaint, widget.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(widget.context)) {
                    widget.dataLabel = widget.enabledText;
                    widget.tintIcon(widget.dataIcon, true);
                } else {
                    widget.dataLabel = widget.disabledText;
                    widget.tintIcon(widget.dataIcon, false);
                }
                widget.dataLabel = (String) TextUtils.ellipsize(widget.dataLabel, widget.textPaint, widget.textWidth, TextUtils.TruncateAt.END);
                widget.invalidate();
                break;
            }

            case 11: {
                // Globe view, indexed tint
                ToggleRowView widget = (ToggleRowView) view;
                if (LauncherUtils.isWifiEnabled(widget.appContext)) {
                    // When a setting is on, the icon is tinted with its own index (1 Wi-Fi, 2
                    // Bluetooth, 4 mobile data, 3 airplane mode); when it is off, index 0 is
                    // passed for every icon.
                    widget.tintIcon(true, widget.wifiIcon, 1);
                } else {
                    widget.tintIcon(false, widget.wifiIcon, 0);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.tintIcon(true, widget.bluetoothIcon, 2);
                } else {
                    widget.tintIcon(false, widget.bluetoothIcon, 0);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.appContext)) {
                    widget.tintIcon(true, widget.dataIcon, 4);
                } else {
                    widget.tintIcon(false, widget.dataIcon, 0);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.appContext)) {
                    widget.tintIcon(true, widget.airplaneIcon, 3);
                } else {
                    widget.tintIcon(false, widget.airplaneIcon, 0);
                }
                widget.invalidate();
                break;
            }

            case 12: {
                // Display view
                TogglePanelView widget = (TogglePanelView) view;
                if (LauncherUtils.isWifiEnabled(widget.context)) {
                    widget.tintIcon(widget.wifiIcon, true);
                } else {
                    widget.tintIcon(widget.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    widget.tintIcon(widget.bluetoothIcon, true);
                } else {
                    widget.tintIcon(widget.bluetoothIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(widget.context)) {
                    widget.tintIcon(widget.dataIcon, true);
                } else {
                    widget.tintIcon(widget.dataIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(widget.context)) {
                    widget.tintIcon(widget.airplaneIcon, true);
                } else {
                    widget.tintIcon(widget.airplaneIcon, false);
                }
                widget.invalidate();
                break;
            }

            case 13: {
                // Memory path text
                CurvedTextView widget = (CurvedTextView) view;
                // The headline is the four label fields joined with single spaces; only the size
                // text below depends on live memory.
                widget.headline = widget.yourLabel + " " + widget.freeLabel + " " + widget.ramLabel + " " + widget.isLabel;
                Context context = widget.context;
                LauncherUtils.getTotalMemoryMb(context);
                // Available memory is read in megabytes from LauncherUtils.
                long availableMem = LauncherUtils.getAvailableMemoryMb(context);
                // Multiplying by 1048576 (1024 × 1024) turns megabytes into bytes for
                // formatFileSize; 1536 MB becomes 1610612736 bytes.
                widget.sizeText = LauncherUtils.formatFileSize(availableMem * 1048576);
                widget.invalidate();
                break;
            }

            case 14: {
                // Memory stats
                MemoryStatsView widget = (MemoryStatsView) view;
                // lastUpdate holds total memory in bytes and totalBytes holds available memory in
                // bytes, so used is their difference.
                widget.lastUpdate = LauncherUtils.getTotalMemoryMb(widget.context) * 1048576;
                widget.totalBytes = LauncherUtils.getAvailableMemoryMb(widget.context) * 1048576;
                widget.usedBytes = widget.lastUpdate - widget.totalBytes;
                widget.sizeText = LauncherUtils.formatFileSize(widget.totalBytes);
                // The free label and the used line use two spaces before the colon, while the used
                // figure is appended directly to its line.
                widget.yourLabel = widget.context.getString(R.string.free) + "  : ";
                widget.usedText = widget.context.getResources().getString(R.string.used) + "  : " + LauncherUtils.formatFileSize(widget.usedBytes);
                widget.invalidate();
                break;
            }

            case 15: {
                // Memory bar
                StorageBarView widget = (StorageBarView) view;
                widget.lastUpdate = LauncherUtils.getTotalMemoryMb(widget.context);
                long available = LauncherUtils.getAvailableMemoryMb(widget.context);
                // Float percentage from megabyte counts: lastUpdate 4000 and available 1000 give
                // 75.0.
                float usedPct = (widget.lastUpdate - available) * 100.0F / widget.lastUpdate;
                // The bar height scales with usage: height 200 at 75 percent gives 150.
                widget.barHeight = widget.height * usedPct / 100.0F;
                widget.invalidate();
                break;
            }

            case 16: {
                // Memory bar with background
                BarBackgroundView widget = (BarBackgroundView) view;
                // Same calculation as type 15, written into a view that also has a background.
                widget.lastUpdate = LauncherUtils.getTotalMemoryMb(widget.context);
                long available = LauncherUtils.getAvailableMemoryMb(widget.context);
                float usedPct = (widget.lastUpdate - available) * 100.0F / widget.lastUpdate;
                widget.barHeight = widget.height * usedPct / 100.0F;
                widget.invalidate();
                break;
            }

            case 17: {
                // Temperature text
                InfoTileView widget = (InfoTileView) view;
                // Weather branches read their values from the AppSettings the widget holds as
                // weatherData.
                AppSettings settings = widget.weatherData;
                widget.subText = settings.getTempUnit();
                widget.valueText = settings.getTempCity();
                settings.getTempCurrent();
                // The unit is compared with "C" ignoring case. For C, raw values are shown; for
                // any other unit, each value passes through LauncherUtils.scaleIconSize before the
                // degree sign.
                if ("C".equalsIgnoreCase(widget.subText)) {
                    widget.titleText = settings.getTempCurrent() + "\u00B0" + widget.subText;
                    // The footer shows the range as min-max followed by the degree sign and the
                    // unit, e.g. 12-20°C.
                    widget.footerText = settings.getTempMin() + "-" + settings.getTempMax() + "\u00B0" + widget.subText;
                } else {
                    widget.titleText = LauncherUtils.scaleIconSize(settings.getTempCurrent()) + "\u00B0" + widget.subText;
                    widget.footerText = LauncherUtils.scaleIconSize(settings.getTempMin()) + "-" + LauncherUtils.scaleIconSize(settings.getTempMax()) + "\u00B0" + widget.subText;
                }
                widget.invalidate();
                break;
            }

            case 18: {
                // Weather path text
                WeatherPathView widget = (WeatherPathView) view;
                // Some weather views compute their own fields in their own methods; for them the
                // refresher only triggers that method and then redraws.
                widget.loadWeatherData();
                widget.invalidate();
                break;
            }

            case 19: {
                // Temperature number label
                TemperatureLabelView widget = (TemperatureLabelView) view;
                AppSettings settings = widget.weatherData;
                widget.unitText = settings.getTempUnit();
                widget.conditionText = settings.getTempCondition();
                int temp = settings.getTempCurrent();
                if ("C".equalsIgnoreCase(widget.unitText)) {
                    // This label shows the number and degree sign only, while the unit is kept
                    // separately in unitText.
                    widget.temperatureText = temp + "\u00B0";
                } else {
                    widget.temperatureText = LauncherUtils.scaleIconSize(temp) + "\u00B0";
                }
                widget.invalidate();
                break;
            }

            case 20: {
                // Weather card view
                WeatherCardView widget = (WeatherCardView) view;
                widget.updateWeather();
                widget.invalidate();
                break;
            }

            case 21: {
                // Weather temp view
                WeatherTempView widget = (WeatherTempView) view;
                widget.updateWeather();
                widget.invalidate();
                break;
            }

            case 22: {
                // Weather card view 2
                WeatherCardView widget = (WeatherCardView) view;
                widget.updateWeather();
                widget.invalidate();
                break;
            }

            case 23: {
                // Weather forecast view
                WeatherForecastView widget = (WeatherForecastView) view;
                widget.updateWeather();
                widget.invalidate();
                break;
            }

            case 24: {
                // Weather title view
                WeatherTitleView widget = (WeatherTitleView) view;
                AppSettings settings = widget.weatherData;
                widget.unit = settings.getTempUnit();
                widget.cityName = settings.getTempCity();
                widget.conditionText = settings.getTempCondition();
                int temp = settings.getTempCurrent();
                if ("C".equalsIgnoreCase(widget.unit)) {
                    // Unlike type 19, the unit is appended after the degree sign here, e.g. 21°C.
                    widget.temperatureText = temp + "\u00B0" + widget.unit;
                } else {
                    widget.temperatureText = LauncherUtils.scaleIconSize(temp) + "\u00B0" + widget.unit;
                }
                widget.invalidate();
                break;
            }

            case 25: {
                // Weather sentence view
                TextPathSentenceView widget = (TextPathSentenceView) view;
                AppSettings settings = widget.weatherData;
                int temp = settings.getTempCurrent();
                widget.unit = settings.getTempUnit();
                widget.city = settings.getTempCity();
                widget.condition = settings.getTempCondition();
                // The temperature string must be built before the sentence lines below, because
                // cityLine embeds it.
                if ("C".equalsIgnoreCase(widget.unit)) {
                    widget.temperature = temp + "\u00B0" + widget.unit;
                } else {
                    widget.temperature = LauncherUtils.scaleIconSize(temp) + "\u00B0" + widget.unit;
                }
                // Both sentence lines are joined from word fields and current values with single
                // spaces.
                widget.conditionLine = widget.wordIts + " " + widget.condition + " " + widget.wordOutside;
                widget.cityLine = widget.wordTemp + " " + widget.wordIs + " " + widget.temperature + " " + widget.wordInCity + " " + widget.city;
                widget.invalidate();
                break;
            }

            case 26: {
                // Text path weather view
                TextPathWeatherView widget = (TextPathWeatherView) view;
                AppSettings settings = widget.weatherData;
                widget.cityText = settings.getTempCity();
                widget.conditionText = settings.getTempCondition();
                widget.subtitle = settings.getTempUnit();
                if ("C".equalsIgnoreCase(widget.subtitle)) {
                    widget.temperatureText = settings.getTempCurrent() + "\u00B0" + widget.subtitle;
                } else {
                    widget.temperatureText = LauncherUtils.scaleIconSize(settings.getTempCurrent()) + "\u00B0" + widget.subtitle;
                }
                widget.invalidate();
                break;
            }

            case 27: {
                // Weather cloud view
                CloudWeatherView widget = (CloudWeatherView) view;
                // This view recomputes its own temperatures; the refresher only triggers it and
                // redraws.
                widget.updateTemperatures();
                widget.invalidate();
                break;
            }

            case 28: {
                // Weather icon text view
                IconWeatherView widget = (IconWeatherView) view;
                widget.updateWeather();
                widget.invalidate();
                break;
            }

            // Reached for any type not listed above, including negative values and anything above
            // 28.
            default: {
                // Weather widget
                WeatherWidgetView widget = (WeatherWidgetView) view;
                AppSettings settings = widget.weatherData;
                widget.cityName = settings.getTempCity();
                widget.condition = settings.getTempCondition();
                // In this view, dateText holds the temperature unit.
                widget.dateText = settings.getTempUnit();
                if ("C".equalsIgnoreCase(widget.dateText)) {
                    widget.temperature = settings.getTempCurrent() + "\u00B0" + widget.dateText.toLowerCase();
                    // In the C branch, the max and min labels are lower-cased and the unit is the
                    // literal " C", e.g. "max : 30 ° C".
                    widget.maxText = widget.maxLabel.toLowerCase() + " : " + settings.getTempMax() + " \u00B0 C";
                    widget.minText = widget.minLabel.toLowerCase() + " : " + settings.getTempMin() + "\u00B0 C";
                } else {
                    widget.temperature = LauncherUtils.scaleIconSize(settings.getTempCurrent()) + "\u00B0" + widget.dateText.toLowerCase();
                    // In the other branch, the numbers pass through scaleIconSize and the unit is
                    // appended upper-cased after the degree sign.
                    widget.maxText = widget.maxLabel.toLowerCase() + " : " + LauncherUtils.scaleIconSize(settings.getTempMax()) + " \u00B0 " + widget.dateText.toUpperCase();
                    widget.minText = widget.minLabel.toLowerCase() + " : " + LauncherUtils.scaleIconSize(settings.getTempMin()) + "\u00B0 " + widget.dateText.toUpperCase();
                }
                widget.invalidate();
                break;
            }
        }
    }
}
