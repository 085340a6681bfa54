// The project's own buffered stream: a mark can be rewound while the buffer grows up to markLimit.
package resource;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * pos is the next byte to return, count the end of valid bytes in buffer, and markPos the rewind
 * point, or -1 with no mark.
 */
public class BufferedStream extends FilterInputStream {
    public byte[] buffer;
    public int markLimit;
    private int count, pos, markPos = -1;

    public BufferedStream(InputStream in, int size) {
        super(in);
        buffer = new byte[size];
    }

    @Override
    public synchronized int read() throws IOException {
        // The & 0xff maps the signed byte to 0..255, so only end of stream yields -1.
        return pos < count || fill() ? buffer[pos++] & 0xff : -1;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        // Refills only when the buffer is used up and copies at most what is buffered, so a read
        // can return fewer than len bytes.
        if (pos >= count && !fill()) return -1;
        int n = Math.min(len, count - pos);
        System.arraycopy(buffer, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long k = 0;
        while (k < n && read() >= 0) k++;
        return k;
    }

    @Override
    public synchronized int available() throws IOException {
        // Bytes left in the buffer plus what the wrapped stream reports.
        return count - pos + in.available();
    }

    @Override
    public synchronized void mark(int limit) {
        markLimit = limit;
        // Marking only records the position; the limit is checked later in fill.
        markPos = pos;
    }

    @Override
    public synchronized void reset() throws IOException {
        // Fails when mark was never called or fill has dropped the mark.
        if (markPos < 0) throw new IOException("Mark has been invalidated");
        pos = markPos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    // Called with the buffer used up: drops an exceeded mark, else shifts the marked bytes to the start or grows the buffer.
    private boolean fill() throws IOException {
        // The mark is dropped when none is set or markLimit or more bytes have been read past it;
        // with markPos 10, markLimit 100 and pos 110 the mark goes and the buffer restarts at 0.
        if (markPos < 0 || pos - markPos >= markLimit) {
            markPos = -1;
            pos = count = 0;
        } else if (pos == buffer.length) {
            // With a full buffer and the mark past the start, the marked bytes move to the front;
            // markPos 30 and pos 64 move 34 bytes and leave pos at 34.
            if (markPos > 0) {
                System.arraycopy(buffer, markPos, buffer, 0, pos - markPos);
                pos -= markPos;
                markPos = 0;
            } else {
                // With the mark at 0 and the buffer full, the length doubles, capped at markLimit;
                // 64 bytes with markLimit 100 grow to 100.
                buffer = Arrays.copyOf(buffer, Math.min(buffer.length * 2, markLimit));
            }
        }
        int n = in.read(buffer, pos, buffer.length - pos);
        // count moves only when bytes arrive; end of stream or a zero-byte read returns false.
        if (n > 0) count = pos + n;
        return n > 0;
    }
}
