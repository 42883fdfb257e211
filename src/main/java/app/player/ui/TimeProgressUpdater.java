/*
 * Runnable that writes one snapshot of playback progress to the current panel: the formatted total
 * duration, the player's position, and the seek bar progress fixed at construction.
 */
package app.player.ui;

import app.util.LauncherState;
import util.LauncherUtils;

public final class TimeProgressUpdater implements Runnable {
    public final long duration;
    public final int progress;
    public final SongInfoView player;

    public TimeProgressUpdater(SongInfoView player, long duration, int progress) {
        this.player = player;
        this.duration = duration;
        this.progress = progress;
    }

    @Override
    public final void run() {
        LauncherState.currentPanel.views.getSongEndTimeView().setText(LauncherUtils.formatDuration(duration));
        // currentPosition is read when this runs, not when it was created.
        LauncherState.currentPanel.views.getSongStartTimeView().setText(LauncherUtils.formatDuration(player.currentPosition));
        LauncherState.currentPanel.views.getSeekBarView().setProgress(progress);
    }
}
