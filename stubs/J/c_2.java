// Stand-in for a success/failure callback pair.
package J;

public interface c_2 {
    void b(Object value);

    void e(Throwable error);
}
