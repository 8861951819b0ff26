/*
 * Runs Robolectric tests of playing a bought course's chapters, driving the app through the Host
 * helper. setUp logs in a phone number, buys course 3 and registers a 60-second media file at the
 * download path before launching. Each test walks from the profile through the purchases list to
 * the course screen, activity_sabad, then opens a chapter. The tests read app state directly from
 * static module fields such as starter._playmusic, and check the downloaded file, its database
 * row, notifications and the video address.
 */
package com.nortator.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** Listening to an audio chapter and watching a video chapter of a bought course. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {
    /**
     * Title of the first audio chapter, expected on the music screen and as the text of the
     * download notification.
     */
    private static final String FIRST = "درس اول: زمان حال";
    /**
     * Path where the app is expected to store the first audio chapter; the tests check, delete and
     * register media for it.
     */
    private final File downloaded = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.nortator.com/files/DownLoads/g1.req");
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn("09121234567");
        host.buy("09121234567", "3");
        // the device's decoder: what it would find in the downloaded file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloaded.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Goes profile, then "your purchases", then "view course"; tapping matches a text view whose
     * text is exact, and the walk ends on activity_sabad.
     */
    private void openChapters() throws InterruptedException {
        host.tap(host.text("پروفایل"));
        host.waitFor(() -> host.shows("خرید های شما"));
        host.tap(host.views(v -> v instanceof TextView && "خرید های شما".equals(((TextView) v).getText().toString())).get(0));
        host.idle();
        host.tap(host.views(v -> v instanceof TextView && "مشاهده دوره".equals(((TextView) v).getText().toString())).get(0));
        host.idle();
        assertEquals(activity_sabad.class, host.current().getClass());
    }

    private void openFirstAudio() throws InterruptedException {
        openChapters();
        ListView audio = activity_sabad.mostCurrent._lvmusic.getObject();
        // Clicks row 0 of the audio list directly on the ListView rather than through a tap.
        audio.performItemClick(audio.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(activity_music.class, host.current().getClass());
        assertTrue(host.shows(FIRST));
    }

    private boolean recorded() {
        // Opens the app database read-only; the backquotes are needed because CHECK is an SQL
        // keyword.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.appFiles(), "databasen2.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select * from tbl_download where file='g1.mp3' and `check`='1'", null)) {
            // True only for exactly one matching row, so a duplicate record after a re-download
            // fails it.
            return c.getCount() == 1;
        }
    }

    private NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void anAudioChapterIsDownloadedOnceThenPlays() throws Exception {
        openFirstAudio();
        host.waitFor(() -> starter._playmusic.IsPlaying());
        assertTrue(downloaded.exists());
        assertTrue(recorded());
        // After a finished download the music screen shows progress as "100%"; notification 2
        // carries the done title and the chapter, and notification 1 is expected gone.
        assertEquals("100%", activity_music._poss);
        Notification done = shadowOf(notifications()).getNotification(2);
        assertEquals("فایل دانلود شد", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(FIRST, done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(null, shadowOf(notifications()).getNotification(1));
        assertEquals(downloaded.getPath(), starter._dir);
        // After 3 simulated seconds the position must be at least 2000 ms; the label ends in
        // "1:00" because the registered duration is 60000 ms.
        host.pass(Duration.ofSeconds(3));
        assertTrue(starter._pos >= 2000);
        assertTrue(activity_music.mostCurrent._lposition.getText(), activity_music.mostCurrent._lposition.getText().endsWith(" / 1:00"));
        assertTrue(host.shows("توقف"));
    }

    @Test
    public void aSecondOpenPlaysFromTheDeviceWithoutARequest() throws Exception {
        openFirstAudio();
        host.waitFor(() -> starter._playmusic.IsPlaying());
        host.back();
        assertEquals(activity_sabad.class, host.current().getClass());
        assertFalse("leaving pauses", starter._playmusic.IsPlaying());
        host.idle();
        // With the server stopped, the second open can only succeed by playing the recorded local
        // file.
        host.server.stop();
        ListView audio = activity_sabad.mostCurrent._lvmusic.getObject();
        audio.performItemClick(audio.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(activity_music.class, host.current().getClass());
        assertTrue(starter._playmusic.IsPlaying());
    }

    @Test
    public void aRecordedFileGoneFromTheDeviceIsDownloadedAgain() throws Exception {
        openFirstAudio();
        host.waitFor(() -> starter._playmusic.IsPlaying());
        host.back();
        host.idle();
        // The database row remains but the file is gone, so the next open must download it again
        // without adding a second row.
        assertTrue(downloaded.delete());
        ListView audio = activity_sabad.mostCurrent._lvmusic.getObject();
        audio.performItemClick(audio.getChildAt(0), 0, 0);
        host.settle();
        host.waitFor(() -> downloaded.exists() && starter._playmusic.IsPlaying());
        assertTrue(recorded());
    }

    @Test
    public void playAndPauseToggle() throws Exception {
        openFirstAudio();
        host.waitFor(() -> starter._playmusic.IsPlaying());
        // The button text switches between stop and play as playback toggles.
        host.tap(host.text("توقف"));
        assertFalse(starter._playmusic.IsPlaying());
        host.tap(host.text("پخش"));
        assertTrue(starter._playmusic.IsPlaying());
    }

    @Test
    public void aVideoChapterIsLoadedAndStarted() throws Exception {
        openChapters();
        // Switches the course screen to its video tab before clicking the first video row.
        host.tap(host.text("تصویری"));
        ListView video = activity_sabad.mostCurrent._lvmove.getObject();
        video.performItemClick(video.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(activity_play.class, host.current().getClass());
        VideoView view = activity_play.mostCurrent._vv.getObject();
        // The video is expected to be given the server address of g3.mp4 under course c3 and put
        // in the START state.
        assertEquals(host.server.url() + "/app/file/c3/g3.mp4", shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
