// Stand-in for an owner of a pending operation.
package Y4;

public class n_2 {
    public A0.p_2 z;
}
