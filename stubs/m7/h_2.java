// Stand-in for an HTTP call; U holds the request's exchange.
package m7;

public class h_2 {
    public final g_2 U;

    public h_2(i7.m_2 request) {
        U = new g_2(request);
    }
}
