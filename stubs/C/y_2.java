// Stand-in for a camera-side provider interface returning an E.a0_2.
package C;

public interface y_2 {
    E.a0_2 t();
}
