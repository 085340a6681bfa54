// The project's own input stream that records a read failure and reports end of stream instead.
package utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ErrorCapturingStream extends FilterInputStream {
    /**
     * Holds the latest read failure; a later successful read does not clear it.
     */
    public IOException exception;

    public ErrorCapturingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() {
        // A failure becomes -1, so readers stop as they would at end of stream; check exception
        // afterwards to tell the two apart.
        try {
            return in.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) {
        try {
            return in.read(b, off, len);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }
}
