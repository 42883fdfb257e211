/*
 * Tests the music player on a music theme against a content provider stub that returns a fixed
 * song list. ShadowMediaPlayer is given each song's length so playback can run in simulated time.
 * setUp fills the library, registers the stub under the "media" authority, grants READ_MEDIA_AUDIO
 * and stores theme 8. start() then brings the launcher up and waits until the song list has an
 * adapter. Tests click the MusicPlayerViews buttons and move the main looper to let songs play.
 * They then check the media player's data source and position, and the song index, seek position,
 * shuffle and repeat prefs. Tests that change the theme or the library do so before calling
 * start().
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.click;
import static com.alvaria.moderntheme.launcher.UserActions.press;
import static com.alvaria.moderntheme.launcher.UserActions.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.player.ui.MusicPlayerViews;
import app.player.ui.SongInfoView;
import app.theme.pages.MusicThemePage;
import app.util.AppSettings;
import app.util.LauncherState;

/**
 * The music page's player, on theme 8 (MusicThemePage 5, whose hasMusicPage() is true), with songs from a media
 * store the test supplies.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private static final int MUSIC_THEME = 8;

    private final AppSettings prefs = AppSettings.instance;
    private Launcher launcher;
    private MusicPlayerViews views;
    private SongInfoView player;

    /** The device's media store: one row per song (title, artist, path, duration in ms). */
    public static class MediaStoreStub extends UserActions.EmptyProvider {
        /**
         * Static, so the provider instance Robolectric creates and library() share the same rows.
         * The stub ignores column names, so the rows assume the projection lists title, artist,
         * path and duration in that order.
         */
        static Object[][] songs = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns and ignores uri, selection,
            // args and sort order. Every query therefore returns all the songs in list order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] song : songs) {
                cursor.addRow(song);
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        BehindCheck.fresh();
        // Durations are in ms: 3 min, 3 min 20 s and 4 min. Alpha's 180 000 ms is why later tests
        // play for 181 s to pass the end of a song.
        library(new Object[]{"Alpha", "Ann", "/music/alpha.mp3", 180_000L},
                new Object[]{"Bravo", "Ben", "/music/bravo.mp3", 200_000L},
                new Object[]{"Charlie", "Cat", "/music/charlie.mp3", 240_000L});
        // Registered before any start() so the launcher's query reaches this stub.
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        // Granted before any start(), so the player can read the stub's songs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        prefs.putInt(R.string.pref_key__theme_number, MUSIC_THEME);
    }

    /** The song list shows the library (a tapped row plays); an empty library shows the empty text and Play says so. */
    @Test
    public void songListShowsTheLibraryOrTheEmptyText() {
        start();
        click(views.songsListButtonView);
        assertEquals(View.VISIBLE, views.musicSongListBackView.getVisibility());
        assertEquals(View.GONE, player.emptyText.getVisibility());
        // row() searches only the list's child views, so it is called after the list has been
        // opened.
        click(row("Bravo"));
        assertPlaying("/music/bravo.mp3");
        assertEquals("Bravo", views.songNameView.getText().toString());
        assertEquals("Ben", views.singerNameView.getText().toString());

        // The empty library replaces the stub's rows. The following start() brings up a new
        // launcher whose query finds no songs.
        library();
        start();
        click(views.songsListButtonView);
        assertEquals(View.VISIBLE, player.emptyText.getVisibility());
        click(views.playButtonView);
        assertEquals(launcher.getString(R.string.Nosongtoplay), ShadowToast.getTextOfLatestToast());
    }

    /** Play starts the first song and pauses on a second tap; previous and next wrap round the list. */
    @Test
    public void playPausesAndNextPreviousWrapRound() {
        start();
        click(views.playButtonView);
        assertPlaying("/music/alpha.mp3");
        assertEquals("Alpha", views.songNameView.getText().toString());

        // Previous from index 0 wraps to the last index, 2 of 3 songs (Charlie). Next from 2 wraps
        // back to 0 (Alpha). The stored song index follows each move.
        click(views.previousButtonView);
        assertPlaying("/music/charlie.mp3");
        assertEquals(2, prefs.getInt(R.string.pref_key__song_index, -1));
        click(views.nextButtonView);
        assertPlaying("/music/alpha.mp3");
        assertEquals(0, prefs.getInt(R.string.pref_key__song_index, -1));

        // A second Play on the playing song pauses it.
        click(views.playButtonView);
        assertFalse(player.mediaPlayer.isPlaying());
    }

    /** Shuffle and repeat are stored; at the end of a song repeat plays it again, otherwise the next one plays. */
    @Test
    public void shuffleAndRepeatAreStoredAndRuleTheSongsEnd() {
        start();
        // Each tap flips the stored flag. Each assertion passes the opposite default, so a missing
        // pref fails it.
        click(views.shuffleButtonView);
        assertTrue(prefs.getBoolean(R.string.pref_key__is_shuffle_on, false));
        click(views.shuffleButtonView);
        assertFalse(prefs.getBoolean(R.string.pref_key__is_shuffle_on, true));

        click(views.repeatButtonView);
        assertTrue(prefs.getBoolean(R.string.pref_key__is_repeat_on, false));
        click(views.playButtonView);
        // 181 s is one second past Alpha's 180 s length, so the song has ended. With repeat on,
        // the same path is playing again.
        play(Duration.ofSeconds(181));
        assertPlaying("/music/alpha.mp3");

        click(views.repeatButtonView);
        assertFalse(prefs.getBoolean(R.string.pref_key__is_repeat_on, true));
        // The repeated Alpha ends again within these 181 s. With repeat now off, Bravo follows.
        play(Duration.ofSeconds(181));
        assertPlaying("/music/bravo.mp3");
    }

    /** Losing audio focus to another app pauses the song and keeps its position. */
    @Test
    public void audioFocusLossPauses() {
        start();
        click(views.playButtonView);
        play(Duration.ofSeconds(20));
        // The position is read before the focus loss. After 20 s of play it is at least 20 000 ms.
        int position = player.mediaPlayer.getCurrentPosition();
        assertTrue(position >= 20_000);
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener from the last focus request directly, as another app taking focus
        // would. The pause must store this same position in seek_timer.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(position, prefs.getInt(R.string.pref_key__seek_timer, -1));
    }

    /** The song index and the paused position are kept across a restart: Play goes on from there. */
    @Test
    public void indexAndPositionAreKeptAcrossARestart() {
        start();
        click(views.playButtonView);
        // Next moves from Alpha to Bravo (index 1), the song the restart must go back to.
        click(views.nextButtonView);
        play(Duration.ofSeconds(30));
        // Pausing writes the position to seek_timer. After 30 s of play it is at least 30 000 ms.
        click(views.playButtonView);
        int position = prefs.getInt(R.string.pref_key__seek_timer, -1);
        assertTrue(position >= 30_000);

        // start() brings up a new launcher object, so the index and position can come back only
        // from the prefs.
        start();
        click(views.playButtonView);
        assertPlaying("/music/bravo.mp3");
        assertAt(position);
    }

    /** Theme 49 (ThemePage 7) shows a seek bar: dragging it to the middle moves the song there, and a paused song goes on from it. */
    @Test
    public void seekBarMovesTheSong() {
        // Replaces the theme set in setUp. It is stored before start() so the page with the seek
        // bar is built.
        prefs.putInt(R.string.pref_key__theme_number, 49);
        start();
        click(views.playButtonView);
        // Play, then pause, leaves Alpha loaded but paused, so the drag moves a paused song.
        click(views.playButtonView);
        // Half of Alpha's 180 000 ms track is 90 000 ms, on the player and in seek_timer alike.
        drag(views.seekBarView, 0.5f);
        assertEquals(90_000, player.mediaPlayer.getCurrentPosition());
        assertEquals(90_000, prefs.getInt(R.string.pref_key__seek_timer, -1));
        click(views.playButtonView);
        assertPlaying("/music/alpha.mp3");
        assertAt(90_000);
    }

    /** Theme 44 (MusicThemePage 4) fills its dock column with 22 app icons once the app list loads, and plays the library. */
    @Test
    public void theme44ShowsItsDockAndTheSongs() {
        prefs.putInt(R.string.pref_key__theme_number, 44);
        start();
        // Launcher.currentTheme is cast to MusicThemePage, and its panel holds the dock icons.
        assertEquals(22, ((MusicThemePage) Launcher.currentTheme).panel.getChildCount());
        click(views.songsListButtonView);
        click(row("Charlie"));
        assertPlaying("/music/charlie.mp3");
    }

    // ---- helpers ----

    private static void library(Object[]... songs) {
        // Besides becoming provider rows, each path is registered with ShadowMediaPlayer with its
        // length as an int and a preparation delay of 0 ms. The row holds a Long, hence the double
        // cast.
        MediaStoreStub.songs = songs;
        for (Object[] song : songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) song[2]),
                    new ShadowMediaPlayer.MediaInfo((int) (long) (Long) song[3], 0));
        }
    }

    /** Starts the Launcher behind the check and waits for the song list the media store query fills. */
    private void start() {
        // views and player are read again after every start(), because each start brings up a new
        // launcher object.
        launcher = BehindCheck.start().get();
        views = (MusicPlayerViews) LauncherState.pageConfig.musicView;
        player = launcher.musicPlayer;
        // Waits until the song list has an adapter, so later clicks do not run before the list
        // exists.
        waitFor(() -> player.songList.getAdapter() != null);
    }

    /** Lets the song play on for the given time. */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void assertPlaying(String path) {
        assertTrue(player.mediaPlayer.isPlaying());
        // Compares DataSource objects built from the path, not plain strings.
        assertEquals(DataSource.toDataSource(path), shadowOf(player.mediaPlayer).getDataSource());
    }

    /** The song is at the given position (a playing song's clock moves on by the few ms the looper's frames take). */
    private void assertAt(int ms) {
        int position = player.mediaPlayer.getCurrentPosition();
        // For example, a stored 30 000 passes for any reading from 30 000 to 30 099.
        assertTrue("at " + position + ", not " + ms, position >= ms && position < ms + 100);
    }

    private TextView row(String title) {
        ViewGroup list = player.songList;
        // Searches only the list's existing child views, so the row must already be laid out. The
        // first row whose text equals the title exactly is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (title.contentEquals(row.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A touch that goes down and up at the given share of the seek bar's track. */
    private static void drag(SeekBar bar, float share) {
        // x is the left padding plus the share of the track between the paddings. With padding 10
        // on each side, a width of 220 and a share of 0.5, x = 10 + 0.5 × 200 = 110. y is the
        // vertical middle of the bar.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        press(bar, x, y);
    }
}
