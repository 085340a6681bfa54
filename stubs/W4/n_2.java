// Stand-in for a consumer of an int[] result (e.g. permission grant results).
package W4;

public class n_2 {
    public int[] U;

    public static void E0(n_2 consumer, int[] results) {
        consumer.U = results;
    }
}
