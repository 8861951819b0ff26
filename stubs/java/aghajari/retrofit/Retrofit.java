// Stand-in for the Retrofit B4A library (outside code that can't be had): form and JSON POSTs and downloads
// over HttpURLConnection on a background thread, with the events raised on the main thread after
// the call returns. URLs go through backend.Server.route, so the setting can point them at the
// backend stand-in.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Retrofit {
    private static final ExecutorService network = Executors.newCachedThreadPool();
    public Object Tag;
    private BA ba;
    private DownloadOptions options = new DownloadOptions();
    private Builder builder;

    public void Initialize3(BA ba) {
        this.ba = ba;
    }

    /** Sends to the builder's base URL with its headers. */
    public void Initialize(BA ba, Builder builder) {
        this.ba = ba;
        this.builder = builder;
    }

    /** Posts the map's values as form fields; raises ev_onnext(body) or ev_onerror(message, code), then ev_oncompleted. */
    public void Post(String eventName, final String url, Map<?, ?> fields) {
        final StringBuilder form = new StringBuilder();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(String.valueOf(field.getKey()), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : String.valueOf(field.getValue()),
                            StandardCharsets.UTF_8));
        }
        send(eventName, url, "application/x-www-form-urlencoded", form.toString());
    }

    /** Posts the JSON text to the path under the builder's base URL, with its headers; the events are Post's. */
    public Object Json(String eventName, String path, String json) {
        send(eventName, builder.baseUrl + path, "application/json; charset=utf-8", json);
        return this;
    }

    /** Maps and lists as JSON objects and arrays; numbers, booleans and strings as themselves. */
    public String toJson(Object value) {
        return JSONObject.wrap(value).toString();
    }

    private void send(String eventName, final String url, final String type, final String text) {
        final String ev = eventName.toLowerCase(BA.cul);
        final Map<String, String> headers = builder == null ? Map.of() : builder.headers;
        network.execute(() -> {
            try {
                HttpURLConnection connection = open(url);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", type);
                headers.forEach(connection::setRequestProperty);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = body(connection)) {
                    in.transferTo(body);
                }
                Amir_ResponseBody response = new Amir_ResponseBody(body.toString(StandardCharsets.UTF_8.name()));
                raise(ev + "_onnext", response);
            } catch (HttpError e) {
                raise(ev + "_onerror", e.getMessage(), e.code);
            } catch (IOException e) {
                raise(ev + "_onerror", String.valueOf(e.getMessage()), -1);
            }
            raise(ev + "_oncompleted");
        });
    }

    public DownloadOptions SetDownloadOptions() {
        options = new DownloadOptions();
        return options;
    }

    /**
     * Saves the file under the options' name in the app's external DownLoads folder, and copies it
     * where the options say; raises ev_onstart, ev_onprogress, ev_onsucess or ev_onerror, then ev_oncompleted.
     */
    public void Download(String eventName, final String url) {
        final String ev = eventName.toLowerCase(BA.cul);
        final DownloadOptions o = options;
        final String name = o.name.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : o.name;
        final java.io.File folder = new java.io.File(File.getDirRootExternal(),
                "Android/data/" + BA.applicationContext.getPackageName() + "/files/DownLoads");
        final java.io.File target = new java.io.File(folder, name);
        network.execute(() -> {
            raise(ev + "_onstart", target.getPath());
            try {
                HttpURLConnection connection = open(url);
                InputStream stream = body(connection);
                long total = connection.getContentLengthLong();
                long done = 0;
                folder.mkdirs();
                try (InputStream in = stream; OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        raise(ev + "_onprogress", target.getPath(), total > 0 ? (int) (done * 100 / total) : 0, done, total);
                    }
                }
                if (o.copyDir != null) {
                    File.Copy(folder.getPath(), name, o.copyDir, o.copyName.isEmpty() ? name : o.copyName);
                }
                int dot = name.lastIndexOf('.');
                raise(ev + "_onsucess", target.getPath(), dot < 0 ? name : name.substring(0, dot),
                        dot < 0 ? "" : name.substring(dot + 1), target.length());
            } catch (HttpError e) {
                raise(ev + "_onerror", e.getMessage(), e.code);
            } catch (IOException e) {
                raise(ev + "_onerror", String.valueOf(e.getMessage()), -1);
            }
            raise(ev + "_oncompleted");
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.Server.route(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /** The answer's body; an HTTP error status becomes an HttpError. */
    private static InputStream body(HttpURLConnection connection) throws IOException {
        if (connection.getResponseCode() >= 400) {
            throw new HttpError(connection.getResponseMessage(), connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    private void raise(final String event, final Object... args) {
        BA.handler.post(() -> ba.raiseEvent(Retrofit.this, event, args));
    }

    private static class HttpError extends IOException {
        final int code;

        HttpError(String message, int code) {
            super(message);
            this.code = code;
        }
    }
}
