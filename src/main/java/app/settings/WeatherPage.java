package app.settings;

/**
 * The weather screen under the name its listeners (RefreshClickListener, UnitCheckListener,
 * CloseClickListener) use for its static state: every member is WeatherFragment's. Never shown
 * itself.
 */
public class WeatherPage extends WeatherFragment {
}
