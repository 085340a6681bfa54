// Stand-in for an HTTP response body: a() returns the bytes until the body is closed.
package i7;

import java.io.IOException;

public class t_2 {
    public final byte[] b;
    public boolean closed;

    public t_2(byte[] bytes) {
        b = bytes;
    }

    public byte[] a() throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        return b;
    }
}
