// Stand-in for an HTTP response: code W, message V, body Z, headers X (case-insensitive names).
package i7;

import java.io.Closeable;
import java.util.TreeMap;

public class s_2 implements Closeable {
    public final int W;
    public final String V;
    public final t_2 Z;
    public final TreeMap<String, String> X = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public s_2(int code, String message, t_2 body) {
        W = code;
        V = message;
        Z = body;
    }

    public static String a(s_2 response, String name) {
        return response.X.get(name);
    }

    /**
     * A null body is skipped; OkHttp throws instead.
     */
    @Override
    public void close() {
        if (Z != null) {
            Z.closed = true;
        }
    }
}
