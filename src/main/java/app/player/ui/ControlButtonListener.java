/*
 * Handles taps on three music panel controls, chosen by the action number given at construction: 0
 * opens the song-list background, 1 toggles shuffle, and any other value toggles repeat. The
 * song-list path first checks the audio read permission that fits the running Android version and
 * requests it with code 23 if missing; the answer comes back to the activity, so that tap does
 * nothing more. Shuffle and repeat read their flag from the player's settings and write its
 * inverse. They also tint the button's first child icon white for off or the current panel's color
 * for on.
 */
package app.player.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import app.cache.DrawableUtils;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.SettingsStore;

import com.alvaria.moderntheme.launcher.R;

public final class ControlButtonListener implements View.OnClickListener {
    /**
     * 0 means song list, 1 means shuffle, anything else means repeat; the value is fixed for the
     * listener's life.
     */
    public final int action;
    public final SongInfoView player;
    public final MusicPlayerViews views;

    public ControlButtonListener(SongInfoView player, MusicPlayerViews views, int action) {
        this.action = action;
        this.player = player;
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Android 13 and up use READ_MEDIA_AUDIO, versions 6 to 12 use
                // READ_EXTERNAL_STORAGE, and older versions grant permissions at install, so that
                // branch only checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int permissionStatus = DrawableUtils.checkPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                    Activity activity = player.activity;
                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        // The tap ends after the request; the user has to tap again once the
                        // permission is granted. PlayButtonListener uses the same request code 23.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 23);
                    } else if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        if (player.visualizerView != null) {
                            // The visualizer is optional, so it is redrawn only when the player
                            // has one.
                            player.visualizerView.invalidate();
                        }
                        views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                        // Colors are passed as hex strings without a leading '#': the player's
                        // accent color and "ffffff".
                        LauncherUtils.setSystemBarColors(activity, player.accentColor, "ffffff");
                    } else {
                        // Reached only if the second check no longer reports a grant; it hides the
                        // background and passes the all-zero color strings for both bars.
                        views.getMusicSongListBackView().setVisibility(View.GONE);
                        LauncherUtils.setSystemBarColors(activity, "00000000", "00000000");
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionStatus = DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    Activity activity = player.activity;
                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                    } else if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (player.visualizerView != null) {
                            player.visualizerView.invalidate();
                        }
                        views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                        LauncherUtils.setSystemBarColors(activity, player.accentColor, "ffffff");
                    } else {
                        views.getMusicSongListBackView().setVisibility(View.GONE);
                        LauncherUtils.setSystemBarColors(activity, "00000000", "00000000");
                    }
                } else if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    LauncherState.currentPanel.views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                    player.songList.setVisibility(View.VISIBLE);
                } else {
                    LauncherState.currentPanel.views.getMusicSongListBackView().setVisibility(View.GONE);
                    player.songList.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The stored flag is read before its inverse is written, so each tap flips it;
                // with the default of false, the first tap turns shuffle on.
                boolean isShuffleOn = player.settings.getBoolean2(R.string.pref_key__is_shuffle_on, false);
                SettingsStore settings = player.settings;
                if (isShuffleOn) {
                    ((ImageView) views.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    settings.putBoolean2(R.string.pref_key__is_shuffle_on, false);
                } else {
                    // The panel color is kept as hex without '#', so one is prefixed here.
                    // Color.parseColor throws if the result is not a valid color string.
                    int colorInt = Color.parseColor("#" + LauncherState.currentPanel.colorHex);
                    ((ImageView) views.getShuffleButtonView().getChildAt(0)).setColorFilter(colorInt);
                    settings.putBoolean2(R.string.pref_key__is_shuffle_on, true);
                }
                break;
            default:
                // Same toggle as shuffle, but on the repeat key and the repeat button's icon.
                boolean isRepeatAll = player.settings.getBoolean2(R.string.pref_key__is_repeat_on, false);
                SettingsStore settings2 = player.settings;
                if (isRepeatAll) {
                    ((ImageView) views.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    settings2.putBoolean2(R.string.pref_key__is_repeat_on, false);
                } else {
                    int colorInt2 = Color.parseColor("#" + LauncherState.currentPanel.colorHex);
                    ((ImageView) views.getRepeatButtonView().getChildAt(0)).setColorFilter(colorInt2);
                    settings2.putBoolean2(R.string.pref_key__is_repeat_on, true);
                }
                break;
        }
    }
}
