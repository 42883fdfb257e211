/*
 * Declares the set of views a music player panel exposes: song, singer and time labels, the seek
 * bar, the button containers, the song-list background and the equalizer. The listeners and
 * updater in this package reach these views through the getters, so a subclass decides where each
 * view comes from.
 */
package app.player.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class MusicPlayerBase extends RelativeLayout {
    public MusicPlayerBase(Context context) {
        super(context);
    }

    public abstract RelativeLayout getMusicBaseView();

    public abstract TextView getSingerNameView();

    public abstract TextView getSongNameView();

    public abstract SeekBar getSeekBarView();

    public abstract RelativeLayout getPlayButtonView();

    public abstract RelativeLayout getNextButtonView();

    public abstract RelativeLayout getPreviousButtonView();

    public abstract RelativeLayout getRepeatButtonView();

    public abstract RelativeLayout getShuffleButtonView();

    public abstract RelativeLayout getSongsListButtonView();

    public abstract RelativeLayout getAlbumButtonView();

    public abstract TextView getSongStartTimeView();

    public abstract TextView getSongEndTimeView();

    public abstract RelativeLayout getMusicSongListBackView();

    public abstract EqualizerView getEqualizerView();
}
