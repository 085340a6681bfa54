// Stand-in for the exchange of an HTTP call; U is the original request.
package m7;

public class g_2 {
    public final i7.m_2 U;

    public g_2(i7.m_2 request) {
        U = request;
    }
}
