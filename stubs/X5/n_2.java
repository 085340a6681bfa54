// Stand-in for Flutter's method-call handler.
package X5;

public interface n_2 {
    void H(V.c_2 call, W5.i_2 result);
}
