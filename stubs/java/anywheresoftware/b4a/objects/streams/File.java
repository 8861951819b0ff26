// Stand-in for the B4A runtime's File keyword: the app's assets, internal and external folders.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    public static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The asset's name as packaged: asset names are matched without regard to case, as B4A packs
     * them, so "a.TTF" and "a.ttf" name one file.
     */
    public static String assetName(String fileName) {
        try {
            for (String name : BA.applicationContext.getAssets().list("")) {
                if (name.equalsIgnoreCase(fileName)) {
                    return name;
                }
            }
        } catch (IOException e) {
            // the name as given
        }
        return fileName;
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(assetName(fileName))) {
                return true;
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).getPath();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(assetName(fileName))
                : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return new FileOutputStream(new java.io.File(dir, fileName), append);
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget)
            throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Stores every key and value as text, one entry a line. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties properties = new Properties();
        for (java.util.Map.Entry<Object, Object> entry : map.getObject().entrySet()) {
            properties.setProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        try (Writer out = new OutputStreamWriter(OpenOutput(dir, fileName, false), StandardCharsets.UTF_8)) {
            properties.store(out, null);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = OpenOutput(dir, fileName, false)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8)) {
            properties.load(in);
        }
        Map map = new Map();
        map.Initialize();
        for (String key : properties.stringPropertyNames()) {
            map.Put(key, properties.getProperty(key));
        }
        return map;
    }
}
