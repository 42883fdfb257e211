/*
 * Wraps one MediaPlayer in the music page's logic. SongLoadTask reads the library off the main
 * thread and publishes it as a shared list. play, the buttons and the completion callback choose
 * an index into that list, while the seek bar and a repeating progress task keep the panel in
 * step. songIndex and seekTimer form the resume state: both are mirrored into the preferences, and
 * seekTimer applies only when the same index is played again. The player, audio manager and views
 * are public fields set from outside this class.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.AppSettings;
import app.util.LauncherState;
import app.weather.widget.WidgetUpdateTask;

/**
 * The music page's player: it loads the device's songs into LauncherState.visibleItems and the song
 * list, plays them with one MediaPlayer, and keeps the current panel's name, time and seek views
 * up to date (WidgetUpdateTask 21 calls updateSongInfo once a second while a song plays).
 */
public final class SongInfoView implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /** One song of the device's music library. */
    public static final class Song {
        /**
         * title, artist and path hold the library's TITLE, ARTIST and DATA columns; duration holds
         * DURATION, in milliseconds.
         */
        public final String title;
        public final String artist;
        public final String path;
        public final long duration;

        public Song(String title, String artist, String path, long duration) {
            this.title = title;
            this.artist = artist;
            this.path = path;
            this.duration = duration;
        }
    }

    public final Context context;
    public final Activity activity;
    /** The page's colour, six hex digits without '#' (accentColor and themeHex are the same). */
    public final String accentColor, themeHex;
    public final int width, height;
    public final boolean showDecor;
    public final Typeface typeface;
    /** The text colour, six hex digits without '#'. */
    public final String textHex;
    /** The launcher's preferences (settings and prefs are the same). */
    public final AppSettings settings, prefs;

    /**
     * Never created here; play resets and reuses this one instance for every song.
     */
    public MediaPlayer mediaPlayer;
    public AudioFocusListener audioFocusListener;
    public AudioManager audioManager;
    /**
     * Index into LauncherState.visibleItems of the current song, stored in the settings by play.
     */
    public int songIndex;
    /**
     * Milliseconds into the song at songIndex to resume from; 0 means start at the beginning.
     * Mirrored under seek_timer.
     */
    public int seekTimer;
    /**
     * The last position read by updateSongInfo or set by a seek, in milliseconds.
     */
    public long currentPosition;
    public TextView songTitle;
    public TextView emptyText;
    public RecyclerView songList;
    public WrapContentGridLayoutManager layoutManager;
    /** Redrawn when the song list opens (ControlButtonListener); may stay null. */
    public View visualizerView;
    /**
     * Bound to the main looper, so progress updates run on the UI thread whichever thread posts
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every start, so removeCallbacks always targets the latest task.
     */
    public WidgetUpdateTask progressTask;

    public SongInfoView(Context context, Activity activity, String accentColor, int width, int height, boolean showDecor,
                        Typeface typeface, String textHex, AppSettings settings) {
        this.context = context;
        this.activity = activity;
        this.accentColor = accentColor;
        this.themeHex = accentColor;
        this.width = width;
        this.height = height;
        this.showDecor = showDecor;
        this.typeface = typeface;
        this.textHex = textHex;
        this.settings = settings;
        this.prefs = settings;
    }

    /**
     * Plays songs[index]; an index past either end wraps round. The index is stored, so the page
     * starts from the same song next time. The stored song (songIndex) goes on from seekTimer, the
     * position where it was paused or stopped; any other song starts from the beginning.
     */
    public final void play(Context context, int index, List songs) {
        if (songs == null || songs.isEmpty()) {
            return;
        }
        // Wraps both ways: with 10 songs, -1 gives ((-1 % 10) + 10) % 10 = 9, and 10 gives 0.
        index = ((index % songs.size()) + songs.size()) % songs.size();
        Song song = (Song) songs.get(index);
        // Read before songIndex is overwritten, so only a replay of the stored song resumes. For
        // example, pausing at 90,000 ms and playing the same index again seeks to that point.
        int startAt = index == songIndex ? seekTimer : 0;
        songIndex = index;
        settings.setSongIndex(index);
        // The resume point is used up here, in memory and in the preferences, so a later switch
        // back starts from the beginning.
        seekTimer = 0;
        settings.putInt(R.string.pref_key__seek_timer, 0);
        try {
            // reset returns the player to idle from any state, which setDataSource needs; prepare
            // runs synchronously on the calling thread.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(song.path);
            mediaPlayer.prepare();
            // A saved position at or past the new song's duration is ignored, so it cannot seek
            // beyond the end.
            if (startAt > 0 && startAt < mediaPlayer.getDuration()) {
                mediaPlayer.seekTo(startAt);
            }
            if (audioManager != null) {
                // Focus lost to another app (AudioFocusListener pauses) is asked for again.
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            Log.w("SongInfoView", "Cannot play " + song.path, e);
            return;
        }
        showSong(song);
        // The list is redrawn so the highlighted row follows the new index.
        if (songList != null && songList.getAdapter() != null) {
            songList.getAdapter().notifyDataSetChanged();
        }
        startProgress();
    }

    /** Shows the song's title and artist on the current panel. */
    public final void showSong(Song song) {
        // The panel's iconLoader supplies the label views; with no panel, no loader or a missing
        // label, nothing is set.
        MusicPlayerBase views = LauncherState.currentPanel != null ? LauncherState.currentPanel.iconLoader : null;
        if (views != null) {
            if (views.getSongNameView() != null) {
                views.getSongNameView().setText(song.title);
            }
            if (views.getSingerNameView() != null) {
                views.getSingerNameView().setText(song.artist);
            }
        }
    }

    /** Pauses and remembers the position under seek_timer. */
    public final void pausePlayback() {
        // Only a playing song has a position worth saving; a second pause keeps the value saved by
        // the first.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            seekTimer = mediaPlayer.getCurrentPosition();
            settings.putInt(R.string.pref_key__seek_timer, seekTimer);
        }
        // Removed even when nothing was playing, so no progress update outlives a pause.
        handler.removeCallbacks(progressTask);
    }

    /** Stops before the activity is recreated; the position is kept like a pause keeps it. */
    public final void stopPlayback() {
        // Pausing first saves the position while the player still holds the song; stop and reset
        // then leave it idle for the next play.
        pausePlayback();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    public final void startProgress() {
        // Removing the previous task first keeps a single update chain, however often playback
        // restarts.
        handler.removeCallbacks(progressTask);
        progressTask = new WidgetUpdateTask(this, 21);
        handler.post(progressTask);
    }

    /** Shows the playing song's position, length and progress (0 to 100) on the current panel. */
    public final void updateSongInfo() {
        if (mediaPlayer == null || LauncherState.currentPanel == null || LauncherState.currentPanel.iconLoader == null) {
            return;
        }
        currentPosition = mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer.getDuration();
        // Integer percent: 90,000 ms of 240,000 gives 9,000,000 / 240,000 = 37, with the .5
        // dropped; an unknown or zero duration shows 0.
        int progress = duration > 0 ? (int) (currentPosition * 100 / duration) : 0;
        // The computed values are handed to TimeProgressUpdater, which is run straight away on the
        // calling thread.
        new TimeProgressUpdater(this, duration, progress).run();
    }

    /** The previous button (PlayButtonListener 1): plays the song before the current one. */
    public static void showSongs(SongInfoView player) {
        // At index 0 this asks for -1, which play wraps to the last song.
        player.play(player.context, player.songIndex - 1, LauncherState.visibleItems);
    }

    /** The next button (PlayButtonListener 2): plays the song after the current one. */
    public static void showAlbums(SongInfoView player) {
        // After the last song, play wraps this index to 0.
        player.play(player.context, player.songIndex + 1, LauncherState.visibleItems);
    }

    /**
     * At the end of a song: repeat plays the same song again, shuffle picks any song, and
     * otherwise the next one plays (after the last song, the first).
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        List songs = LauncherState.visibleItems;
        if (songs == null || songs.isEmpty()) {
            return;
        }
        // Cleared first so that a repeat, which replays the same index, starts over instead of
        // resuming from a stale saved position.
        seekTimer = 0;
        // Repeat wins over shuffle when both are on.
        if (settings.getBoolean(R.string.pref_key__is_repeat_on, false)) {
            play(context, songIndex, songs);
        } else if (settings.getBoolean(R.string.pref_key__is_shuffle_on, false)) {
            // Shuffle may pick the song that just ended; it then starts from 0, because seekTimer
            // was cleared.
            play(context, new Random().nextInt(songs.size()), songs);
        } else {
            play(context, songIndex + 1, songs);
        }
    }

    /** A drag on the seek bar (progress 0 to 100) moves the song to that share of its length. */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mediaPlayer != null && mediaPlayer.getDuration() > 0) {
            // The long product avoids int overflow on very long files; 40% of 240,000 ms gives
            // 96,000.
            int position = (int) ((long) mediaPlayer.getDuration() * progress / 100);
            mediaPlayer.seekTo(position);
            currentPosition = position;
            if (!mediaPlayer.isPlaying()) {
                // A paused song goes on from here.
                seekTimer = position;
                settings.putInt(R.string.pref_key__seek_timer, position);
            }
        }
    }

    /** The once-a-second update stops while the thumb is held, so it does not pull it back. */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressTask);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The update chain restarts only for a playing song; a paused one keeps its new position
        // in seekTimer.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            startProgress();
        }
    }

    /**
     * Reads the music on the device (needs the audio read permission) and fills the song list.
     */
    public final class SongLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {
        public final Context taskContext;
        public final String colorHex;

        public SongLoadTask(Context taskContext, String colorHex) {
            this.taskContext = taskContext;
            this.colorHex = colorHex;
        }

        @Override
        protected ArrayList<Song> doInBackground(Void... voids) {
            ArrayList<Song> songs = new ArrayList<>();
            // Column order matters: the loop reads the columns by index, 0 to 3.
            String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
            // Only rows flagged as music are read, sorted by title; try-with-resources closes the
            // cursor even when reading fails.
            try (Cursor cursor = taskContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC")) {
                // A null cursor ends the loop at once and leaves the list empty.
                while (cursor != null && cursor.moveToNext()) {
                    songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
                }
            } catch (Exception e) {
                // Any failure, such as a missing permission, returns the songs read so far instead
                // of an exception.
                Log.w("SongInfoView", "Cannot read the music library", e);
            }
            return songs;
        }

        @Override
        protected void onPostExecute(ArrayList<Song> songs) {
            // onPostExecute runs on the main thread, so the shared list and the views are replaced
            // there.
            LauncherState.visibleItems = songs;
            // A stored index past the end of the new list (say 12 with 5 songs) restarts at the
            // first song, and the saved position is dropped because it belonged to another song.
            if (songIndex >= songs.size()) {
                songIndex = 0;
                seekTimer = 0;
            }
            if (!songs.isEmpty()) {
                // The labels show the song that play starts with.
                showSong(songs.get(songIndex));
            }
            if (songList != null) {
                // A new adapter is made on every load, holding this list and colour.
                songList.setAdapter(new SongListAdapter(songs, colorHex));
            }
            if (emptyText != null) {
                // The empty-state text shows only when no song was found.
                emptyText.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** One row per song; tapping a row plays that song. */
    public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Song> songs;
        public final String colorHex;

        public SongListAdapter(List<Song> songs, String colorHex) {
            this.songs = songs;
            this.colorHex = colorHex;
        }

        @Override
        public final int getItemCount() {
            return songs.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Row height is an eighth of the width and the side padding a twentieth: a width of
            // 1080 gives 135 and 54.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 8));
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(width / 20, 0, width / 20, 0);
            row.setSingleLine(true);
            row.setTypeface(typeface);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(songs.get(position).title);
            // The playing song is shown in the page colour.
            row.setTextColor(position == songIndex && colorHex != null ? Color.parseColor("#" + colorHex) : Color.BLACK);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the playing row again resumes it from seekTimer, since its position
                    // equals songIndex.
                    play(context, position, songs);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
