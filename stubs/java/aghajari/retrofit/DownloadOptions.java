// Stand-in for the Retrofit library's download options: the name the file is saved under and the
// folder it is copied to.
package aghajari.retrofit;

public class DownloadOptions {
    String name = "";
    String copyDir;
    String copyName = "";

    public DownloadOptions Streaming(boolean streaming) {
        return this;
    }

    public DownloadOptions Copy(String dir, String fileName) {
        copyDir = dir;
        copyName = fileName;
        return this;
    }

    public DownloadOptions WithName(String fileName) {
        name = fileName;
        return this;
    }

    public DownloadOptions WithKey(String key) {
        return this;
    }

    public void Build() {
    }
}
