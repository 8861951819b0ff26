// Stand-in for the MusicStramer B4A library (outside code that can't be had): plays an audio
// stream from a URL with Android's MediaPlayer, raising name_streamready, name_streamerror(message,
// what) and name_complete. URLs go through backend.Server.route.
package b4a.padina.stream;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class MusicStramer {
    private BA ba;
    private String event;
    private MediaPlayer player;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
    }

    public void Load(String url) throws IOException {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(p -> ba.raiseEvent(this, event + "_streamready"));
        player.setOnErrorListener((p, what, extra) -> {
            ba.raiseEvent(this, event + "_streamerror", "error " + what, what);
            return true;
        });
        player.setOnCompletionListener(p -> ba.raiseEvent(this, event + "_complete"));
        player.setDataSource(backend.Server.route(url));
        player.prepareAsync();
    }

    public void Play() {
        player.start();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean IsPlaying() {
        return player != null && player.isPlaying();
    }

    public int GetPossition() {
        return player == null ? 0 : player.getCurrentPosition();
    }
}
