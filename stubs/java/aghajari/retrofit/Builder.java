// Stand-in for the Retrofit library's Builder: the base URL and the headers of a Retrofit.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;
import java.util.Map;

public class Builder {
    String baseUrl = "";
    final Map<String, String> headers = new LinkedHashMap<>();

    public Builder Initialize(BA ba) {
        return this;
    }

    public Builder baseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public void addHeader(Map<?, ?> more) {
        more.forEach((name, value) -> headers.put(String.valueOf(name), String.valueOf(value)));
    }
}
