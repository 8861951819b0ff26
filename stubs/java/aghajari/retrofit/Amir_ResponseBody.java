// Stand-in for the Retrofit library's response body: the answer's text, readable more than once.
package aghajari.retrofit;

public class Amir_ResponseBody {
    private final String text;

    public Amir_ResponseBody(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
