/*
 * Concrete MusicPlayerBase that keeps each panel view in a public field and returns it unchanged
 * from the matching getter. Nothing here creates or inflates the views. The fields start null, so
 * other code must assign them before any listener or updater calls a getter; otherwise those
 * callers get null.
 */
package app.player.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class MusicPlayerViews extends MusicPlayerBase {
    /**
     * Getters read these fields at call time, so reassigning a field changes what every later call
     * returns.
     */
    public TextView songNameView;
    public TextView singerNameView;
    public RelativeLayout musicBaseView;
    /**
     * TimeProgressUpdater sets this bar's progress.
     */
    public SeekBar seekBarView;
    public RelativeLayout playButtonView;
    public RelativeLayout nextButtonView;
    public RelativeLayout previousButtonView;
    /**
     * ControlButtonListener casts this layout's first child to ImageView to tint it, so that child
     * has to be an ImageView.
     */
    public RelativeLayout repeatButtonView;
    /**
     * Same requirement as the repeat button: the first child must be an ImageView, which is tinted
     * to show the shuffle state.
     */
    public RelativeLayout shuffleButtonView;
    public RelativeLayout songsListButtonView;
    public RelativeLayout albumButtonView;
    /**
     * TimeProgressUpdater fills this label and the end time label with formatted durations.
     */
    public TextView songStartTimeView;
    public TextView songEndTimeView;
    /**
     * ControlButtonListener shows or hides this layout when the song list is opened.
     */
    public RelativeLayout musicSongListBackView;
    public EqualizerView equalizerView;

    public MusicPlayerViews(Context context) {
        super(context);
    }

    @Override
    public final RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    @Override
    public final TextView getSingerNameView() {
        return singerNameView;
    }

    @Override
    public final TextView getSongNameView() {
        return songNameView;
    }

    @Override
    public final SeekBar getSeekBarView() {
        return seekBarView;
    }

    @Override
    public final RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    @Override
    public final RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    @Override
    public final RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    @Override
    public final RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    @Override
    public final RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    @Override
    public final RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    @Override
    public final RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    @Override
    public final TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    @Override
    public final TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    @Override
    public final RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    @Override
    public final EqualizerView getEqualizerView() {
        return equalizerView;
    }
}
