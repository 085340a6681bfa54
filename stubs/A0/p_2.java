// Stand-in for a pending operation.
package A0;

public interface p_2 {
    void s();
}
