// Stand-in for the B4A runtime's MediaPlayer: plays a file from the assets or from a folder.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    public void Initialize() {
        player = new MediaPlayer();
    }

    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (File.ASSETS.equals(dir)) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        player.prepare();
    }

    public void Play() {
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public void Stop() {
        player.stop();
    }

    public boolean IsPlaying() {
        return player.isPlaying();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getPosition() {
        return player.getCurrentPosition();
    }

}
