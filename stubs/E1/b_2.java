// Stand-in for a pooled 64 KB byte buffer.
package E1;

public class b_2 {
    public final byte[] U = new byte[65536];
}
