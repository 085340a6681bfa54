// Stand-in for an HTTP request; h is the url.
package i7;

public class m_2 {
    public final String h;

    public m_2(String url) {
        h = url;
    }
}
