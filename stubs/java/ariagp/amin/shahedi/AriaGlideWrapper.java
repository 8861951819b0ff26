// Stand-in for the AriaGlide B4A library (Glide): loads a picture from a URL or a file path in the background and
// shows it in an ImageView, scaled to fit. URLs go through backend.Server.route (see README).
package ariagp.amin.shahedi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AriaGlideWrapper {
    private static final ExecutorService network = Executors.newCachedThreadPool();
    private String url;
    private ImageView.ScaleType scale = ImageView.ScaleType.FIT_CENTER;

    public AriaGlideWrapper Load(Object url) {
        this.url = String.valueOf(url);
        return this;
    }

    public AriaGlideWrapper AsBitmap() {
        return this;
    }

    public AriaGlideWrapper FitCenter() {
        scale = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public AriaGlideWrapper CenterCrop() {
        scale = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** A picture that can't be had leaves the view as it was. */
    public void IntoImageView(ImageViewWrapper target) {
        final ImageView view = target.getObject();
        final String from = url;
        view.setTag(view.getId(), from);
        network.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = from.startsWith("/") ? new FileInputStream(from) : new URL(backend.Server.route(from)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                BA.LogInfo("image " + from + ": " + e);
            }
            final Bitmap loaded = bitmap;
            BA.handler.post(() -> {
                if (loaded != null && from.equals(view.getTag(view.getId()))) {
                    view.setScaleType(scale);
                    view.setImageBitmap(loaded);
                }
            });
        });
    }
}
