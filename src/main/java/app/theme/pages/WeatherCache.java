package app.theme.pages;

/**
 * The temperature unit ("C" or "F") that the weather screen's unit dialog chose last.
 */
public final class WeatherCache {
    public static String cachedValue;
}
