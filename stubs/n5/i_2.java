// Stand-in for a callback that runs a pending operation.
package n5;

public interface i_2 {
    void m();
}
