// Stand-in for the B4A Audio library's VideoView: plays a video file, or a stream when the folder is "http".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
    @Override
    protected VideoView newView(Context context) {
        return new VideoView(context);
    }

    /** A stream's URL goes through backend.Server.route (see README). */
    public void LoadVideo(String dir, String fileName) {
        if (dir.equals("http")) {
            getObject().setVideoURI(Uri.parse(backend.Server.route(fileName)));
        } else {
            getObject().setVideoPath(new java.io.File(dir, fileName).getPath());
        }
    }

    public void Play() {
        getObject().start();
    }
}
