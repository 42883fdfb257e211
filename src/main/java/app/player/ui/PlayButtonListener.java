/*
 * Handles taps whose meaning comes from the index given at construction: 0 toggles playback, 1
 * calls SongInfoView.showSongs, and any other value calls SongInfoView.showAlbums. Each path first
 * checks the audio read permission for the running Android version. If it is missing, the listener
 * requests it with code 23 and does nothing else. Playback pauses when the player reports playing.
 * Otherwise it plays from the player's songIndex in the shared visible item list, or shows a short
 * message when that list is empty.
 */
package app.player.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.cache.DrawableUtils;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

/**
 * index 0 toggles play and pause, index 1 plays the previous song, and any other value plays the
 * next one.
 */
public final class PlayButtonListener implements View.OnClickListener {
    /**
     * Fixed per listener; only 0 and 1 are told apart, and every other value takes the default
     * path.
     */
    public final int index;
    public final SongInfoView player;

    public PlayButtonListener(SongInfoView player, int index) {
        this.index = index;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Android 13 and up check READ_MEDIA_AUDIO, versions 6 to 12 check
                // READ_EXTERNAL_STORAGE, and older versions grant permissions at install, so the
                // action runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // The tap is dropped after the request; the action runs only on a later
                        // tap, once the permission is granted.
                        ActivityCompat.requestPermissions(player.activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 23);
                    } else {
                        startPlayback(player.context);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(player.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                    } else {
                        startPlayback(player.context);
                    }
                } else {
                    startPlayback(player.context);
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(player.activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 23);
                    } else {
                        SongInfoView.showSongs(player);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // This branch requests the permissions listed in
                        // LauncherState.storagePermissions instead of a one-item array.
                        ActivityCompat.requestPermissions(player.activity, LauncherState.storagePermissions, 23);
                    } else {
                        SongInfoView.showSongs(player);
                    }
                } else {
                    SongInfoView.showSongs(player);
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(player.activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 23);
                    } else {
                        SongInfoView.showAlbums(player);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (DrawableUtils.checkPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(player.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                    } else {
                        SongInfoView.showAlbums(player);
                    }
                } else {
                    SongInfoView.showAlbums(player);
                }
                break;
        }
    }

    /**
     * Toggles playback. When the player is playing, it pauses. Otherwise it starts from the stored
     * songIndex over LauncherState.visibleItems.
     */
    public final void startPlayback(Context context) {
        if (player.mediaPlayer.isPlaying()) {
            player.pausePlayback();
            player.pausePlayback();
        } else {
            // An empty visible list has nothing to play, so a short toast with the Nosongtoplay
            // string is shown instead.
            if (LauncherState.visibleItems.size() > 0) {
                player.play(context, player.songIndex, LauncherState.visibleItems);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
