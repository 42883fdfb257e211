/*
 * Runs one small UI job on a stored target when executed, chosen by an id fixed at construction.
 * Ids 14 and 16 recreate an activity, and 15 forwards clock changes to the widget callbacks held
 * in the static Launcher.callbackRegistry. Ids 17 to 28 read the battery level and, for some
 * views, the charging state through LauncherUtils, write them into the target view's fields and
 * call invalidate() so the next draw shows them. Because both fields are final, the same instance
 * can be posted again to repeat the job.
 */
package androidx.activity;

import android.content.Context;
import android.media.MediaPlayer;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import app.clock.ClockWidgetCallback;

import app.widget.clock.WidgetFace;

import app.player.ui.SongInfoView;

import app.model.AllAppsPanel;

import util.LauncherUtils;

import app.curve.ViewHelper;

import app.curve.FontAwareWidget;

import app.touch.ThemedWidget;

import launcher.listeners.ClockTicker;

import util.ArcGaugeView;
import util.BatteryBarView;
import util.BatteryIconView;
import util.BatteryTextView;
import util.BatteryView;
import util.CircularBatteryView;
import util.CircularProgressView;
import util.PathBatteryLabel;
import util.PathBatteryPercentLabel;
import util.PercentTextView;
import util.RingGaugeView;
import util.RingTextView;
import util.TypefaceAware;

/** Runnable that performs one of several small tasks on its target, selected by the task id. */
public final class TaskRunnable implements Runnable {
    /**
     * Nothing is checked here. A target of the wrong type for taskId fails only when run()
     * executes.
     */
    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
    public final int taskId;
    public final Object target;

    /**
     * The target must be of the type expected for taskId, or the cast throws ClassCastException.
     * Any id above 28 falls to the default, which handles the target like case 18. Ids 0-13 were
     * library runnables merged in by R8; they are kept in TaskRunnableLibraryCases, out of the build.
     */
    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next.
        switch (taskId) {
            case 14:
                // Playback is stopped before recreate() only when the music player setting is on,
                // the view and its player exist, and the player is playing. recreate() always
                // runs.
                if (Launcher.currentTheme.isLocked()) {
                    // The Launcher cast happens only inside this check, yet recreate() below casts
                    // the target again, so a non-Launcher target fails on either path.
                    Launcher launcher = (Launcher) target;
                    SongInfoView songInfoView = launcher.songInfoView;
                    if (songInfoView != null) {
                        MediaPlayer mediaPlayer = songInfoView.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            launcher.songInfoView.stopPlayback();
                        }
                    }
                }
                ((Launcher) target).recreate();
                return;
            case 15:
                // The three flags are read from the ticker itself, so several can be true in one
                // run and every matching refresh happens.
                ClockTicker ticker = (ClockTicker) target;
                // Each flag is checked on its own, and a null widget is skipped.
                // notifyRefreshListeners() runs only when dayChanged is set.
                if (ticker.minuteChanged) {
                    // The callback fields are re-read from the static registry on every run, so
                    // widgets registered or cleared between ticks are picked up.
                    ClockWidgetCallback clockWidget = Launcher.callbackRegistry.resourceManager;
                    if (clockWidget != null) {
                        clockWidget.refresh();
                    }
                    TypefaceAware typefaceWidget = Launcher.callbackRegistry.wallpaperHolder;
                    if (typefaceWidget != null) {
                        typefaceWidget.scheduleRefresh();
                    }
                }
                if (ticker.hourChanged) {
                    FontAwareWidget fontWidget = Launcher.callbackRegistry.layoutBuilder;
                    if (fontWidget != null) {
                        fontWidget.scheduleRefresh();
                    }
                    ThemedWidget themedWidget = Launcher.callbackRegistry.fontLoader;
                    if (themedWidget != null) {
                        themedWidget.scheduleRedraw();
                    }
                }
                if (ticker.dayChanged) {
                    WidgetFace widgetFace = Launcher.callbackRegistry.iconLoader;
                    if (widgetFace != null) {
                        widgetFace.refresh();
                    }
                    Launcher.callbackRegistry.notifyRefreshListeners();
                    return;
                }
                return;
            // Recreates the panel's activity unconditionally, without the playback check of case
            // 14.
            case 16:
                ((AllAppsPanel) target).activity.recreate();
                return;
            case 17:
                PathBatteryLabel pathBatteryLabel = (PathBatteryLabel) target;
                Context context = pathBatteryLabel.context;
                // If the level is fractional, the int cast truncates it, so 57.9 is stored as 57.
                pathBatteryLabel.percent = (int) LauncherUtils.getBatteryLevel(context);
                if (LauncherUtils.isCharging(context)) {
                    // The charging state only picks which of the view's two prepared strings
                    // becomes statusText. Neither string is rebuilt here.
                    pathBatteryLabel.statusText = pathBatteryLabel.chargingText;
                } else {
                    pathBatteryLabel.statusText = pathBatteryLabel.disChargingText;
                }
                pathBatteryLabel.invalidate();
                return;
            case 18:
                CircularBatteryView circularBatteryView = (CircularBatteryView) target;
                // Unlike cases 24, 25 and 27, the sweep is recomputed by the view's own
                // updateSweep rather than from the level here.
                circularBatteryView.updateSweep();
                circularBatteryView.invalidate();
                return;
            case 19:
                BatteryTextView batteryTextView = (BatteryTextView) target;
                // Only the level changes. The charging state is not read for this view.
                batteryTextView.percent = (int) LauncherUtils.getBatteryLevel(batteryTextView.context);
                batteryTextView.invalidate();
                return;
            case 20:
                PercentTextView percentTextView = (PercentTextView) target;
                // Same as case 19, for a PercentTextView: only percent is updated.
                percentTextView.percent = (int) LauncherUtils.getBatteryLevel(percentTextView.context);
                percentTextView.invalidate();
                return;
            case 21:
                ArcGaugeView arcGaugeView = (ArcGaugeView) target;
                // The level is read once and reused for both fields, so percent and sweep always
                // agree.
                int arcLevel = (int) LauncherUtils.getBatteryLevel(arcGaugeView.context);
                arcGaugeView.percent = arcLevel;
                // The gauge sweep is the same level, stored as a double.
                arcGaugeView.sweepAngle = arcLevel * 1.0d;
                arcGaugeView.invalidate();
                return;
            case 22:
                PathBatteryPercentLabel pathBatteryPercentLabel = (PathBatteryPercentLabel) target;
                Context context2 = pathBatteryPercentLabel.context;
                pathBatteryPercentLabel.percent = (int) LauncherUtils.getBatteryLevel(context2);
                if (LauncherUtils.isCharging(context2)) {
                    // The charging texts are fetched from resources on every run rather than
                    // cached, so they follow the current configuration's strings.
                    pathBatteryPercentLabel.dischargingText = context2.getResources().getString(R.string.charging);
                } else {
                    pathBatteryPercentLabel.dischargingText = context2.getResources().getString(R.string.disCharging);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(context2.getResources().getString(R.string.your));
                sb.append(" ");
                sb.append(context2.getResources().getString(R.string.battery));
                sb.append(" ");
                sb.append(context2.getResources().getString(R.string.is));
                // The three resource strings are joined with single spaces. levelText is built
                // from the "with" string, a space, the level and "%".
                pathBatteryPercentLabel.yourText = sb.toString();
                // If the with string is "with", a level of 80 gives "with 80%".
                pathBatteryPercentLabel.percentText = ViewHelper.appendIntAndString(new StringBuilder().append(context2.getResources().getString(R.string.with)).append(" "), pathBatteryPercentLabel.percent, "%");
                pathBatteryPercentLabel.invalidate();
                return;
            case 23:
                RingGaugeView ringGaugeView = (RingGaugeView) target;
                // Same refresh as case 18, for a RingGaugeView.
                ringGaugeView.updateSweep();
                ringGaugeView.invalidate();
                return;
            case 24:
                BatteryBarView batteryBarView = (BatteryBarView) target;
                Context context3 = batteryBarView.context;
                // Here the charging state is read before the level, and the sweep below uses the
                // percent just stored.
                if (LauncherUtils.isCharging(context3)) {
                    batteryBarView.statusText = batteryBarView.chargingText;
                } else {
                    batteryBarView.statusText = batteryBarView.dischargingText;
                }
                batteryBarView.percent = (int) LauncherUtils.getBatteryLevel(context3);
                // 3.6 degrees per percent maps 0..100 to a full circle, so 50 gives 180 degrees
                // and 100 gives 360.
                batteryBarView.sweepAngle = batteryBarView.percent * 3.6f;
                batteryBarView.invalidate();
                return;
            case 25:
                RingTextView ringTextView = (RingTextView) target;
                ringTextView.percent = (int) LauncherUtils.getBatteryLevel(ringTextView.context);
                // The product is computed as a double and narrowed to float, so 25 gives 90.0 and
                // 33 gives about 118.8.
                ringTextView.sweepAngle = (float) (ringTextView.percent * 3.6d);
                ringTextView.invalidate();
                return;
            case 26:
                BatteryIconView batteryIconView = (BatteryIconView) target;
                Context context4 = batteryIconView.context;
                batteryIconView.percent = (int) LauncherUtils.getBatteryLevel(context4);
                if (LauncherUtils.isCharging(context4)) {
                    // The icon reference is swapped between the two preloaded drawables. No
                    // drawable is created here.
                    batteryIconView.icon = batteryIconView.chargeIcon;
                } else {
                    batteryIconView.icon = batteryIconView.dischargeIcon;
                }
                batteryIconView.invalidate();
                return;
            case 27:
                CircularProgressView circularProgressView = (CircularProgressView) target;
                int progressLevel = (int) LauncherUtils.getBatteryLevel(circularProgressView.context);
                circularProgressView.percent = progressLevel;
                // Same mapping as case 25: a level of 75 gives a sweep of 270.
                circularProgressView.sweepAngle = (float) (progressLevel * 3.6d);
                circularProgressView.invalidate();
                return;
            case 28:
                BatteryView batteryView = (BatteryView) target;
                Context context5 = batteryView.context;
                if (LauncherUtils.isCharging(context5)) {
                    // The chosen icon is given new bounds below on every run, so a size change
                    // since the last run is applied. Integer division drops remainders, so a width
                    // of 203 also gives 50 to 100.
                    batteryView.statusIcon = batteryView.chargeIcon;
                } else {
                    batteryView.statusIcon = batteryView.dischargeIcon;
                }
                // The drawable spans the second quarter of the width. With viewWidth 200, it runs
                // from 50 to 100 and covers the full height.
                batteryView.statusIcon.setBounds(batteryView.width / 4, 0, (batteryView.width / 4) + (batteryView.width / 4), batteryView.height);
                // The level is read last and stored as an int percent for the next draw.
                batteryView.percent = (int) LauncherUtils.getBatteryLevel(context5);
                batteryView.invalidate();
                return;
            default:
                // Every id not matched above, including ids below 14 and negative ids, lands here
                // and needs a CircularBatteryView target.
                CircularBatteryView circularBatteryView2 = (CircularBatteryView) target;
                circularBatteryView2.updateSweep();
                circularBatteryView2.invalidate();
                return;
        }
    }
}
