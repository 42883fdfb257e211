/*
 * Central hub through which launcher widgets register for refreshes. Single slots hold one widget
 * per kind, and the lists are created on first add. The refresh methods forward to whatever is in
 * a slot and skip empty ones, so calling them before registration does nothing.
 * waitForInitialization lets a background job block until pendingTasks has been assigned.
 */
package app.util;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import app.clock.ClockWidgetCallback;
import app.curve.FontAwareWidget;
import app.icon.ToggleControl;
import app.touch.ThemedWidget;
import app.theme.FontLoadCallback;
import app.weather.widget.WeatherWidget;
import app.widget.clock.WidgetFace;
import util.TypefaceAware;

public final class CallbackRegistry {

    public ToggleControl styleHolder;
    public ClockWidgetCallback resourceManager;
    public ArrayList pendingTasks;
    public SearchBar widgetHost;
    public TypefaceAware wallpaperHolder;
    public FontAwareWidget layoutBuilder;
    public ThemedWidget fontLoader;
    public ArrayList itemListeners;
    public WidgetFace iconLoader;
    public ArrayList refreshListeners;

    /**
     * Sleeps 100 ms, then recurses while pendingTasks is null and i is below 300. Started at 0, it
     * blocks the calling thread for at most 301 sleeps, about 30 seconds. It returns the same way
     * on timeout as on success, without reporting whether pendingTasks arrived.
     */
    public final void waitForInitialization(int i) {
        SystemClock.sleep(100L);
        if (this.pendingTasks == null && i < 300) {
            waitForInitialization(i + 1);
        }
    }

    /**
     * Duplicates are added again, not merged.
     */
    public final void addItemListener(FontLoadCallback listener) {
        if (this.itemListeners == null) {
            this.itemListeners = new ArrayList<>();
        }

        this.itemListeners.add(listener);
    }

    public final void addRefreshListener(WeatherWidget weatherWidget) {
        if (this.refreshListeners == null) {
            this.refreshListeners = new ArrayList<>();
        }

        this.refreshListeners.add(weatherWidget);
    }

    /**
     * Each element is cast to WeatherWidget; addRefreshListener only adds WeatherWidget objects,
     * so the cast holds unless the public list is replaced.
     */
    public final void notifyRefreshListeners() {
        if (this.refreshListeners != null) {
            Iterator it = this.refreshListeners.iterator();

            while (it.hasNext()) {
                WeatherWidget weatherWidget = (WeatherWidget) it.next();
                weatherWidget.scheduleRefresh();
            }
        }
    }

    // The launcher's names for the methods above.
    public final void refreshDayViews() {
        notifyRefreshListeners();
    }

    public final void registerTitleView(FontLoadCallback titleView) {
        addItemListener(titleView);
    }

    public final void setTheme(boolean bluetoothEnabled) {
        if (this.styleHolder != null) {
            this.styleHolder.setBluetoothEnabled(bluetoothEnabled);
        }
    }

    // The clock tick (launcher.listeners.ClockTicker) and the status receivers refresh the
    // registered widgets through these; an empty slot is skipped.
    public final void refreshMinute() {
        if (this.resourceManager != null) {
            this.resourceManager.refreshTime();
        }
    }

    public final void refreshMinuteViews() {
        if (this.wallpaperHolder != null) {
            this.wallpaperHolder.scheduleRefresh();
        }
    }

    /**
     * The hour tick refreshes two slots independently; one may be empty while the other is still
     * refreshed.
     */
    public final void refreshHour() {
        if (this.layoutBuilder != null) {
            this.layoutBuilder.scheduleRefresh();
        }
        if (this.fontLoader != null) {
            this.fontLoader.scheduleRedraw();
        }
    }

    public final void refreshDay() {
        if (this.iconLoader != null) {
            this.iconLoader.updateText();
        }
    }
}
