package app.util;

/**
 * Shows a stored Celsius reading in Fahrenheit, as whole degrees (the same rounding as
 * util.LauncherUtils.scaleIconSize).
 */
public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    public static String convert(int celsius) {
        return String.valueOf(celsius * 9 / 5 + 32);
    }
}
