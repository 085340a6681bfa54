// Stand-in for a result callback that receives one value (an int[] result in TaggedHandler).
package i5;

public interface a_2 {
    void P(Object value);
}
