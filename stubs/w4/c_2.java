// Stand-in for a sized holder; a is its capacity.
package w4;

public class c_2 {
    public final int a;

    public c_2(int capacity) {
        a = capacity;
    }
}
