/*
 * Pauses playback when audio focus is lost, either for good or only for a while, and only if the
 * player reports it is playing; every other focus change, including a gain, is ignored.
 */
package app.player.ui;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final SongInfoView player;

    public AudioFocusListener(SongInfoView player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                if (player.mediaPlayer.isPlaying()) player.pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player.mediaPlayer.isPlaying()) player.pausePlayback();
                break;
        }
    }
}
