// Stand-in for a plugin result sink: b succeeds with a value, e fails.
package b6;

public class q_2 {
    public boolean done;
    public Object value;
    public Throwable error;

    public void b(Object v) {
        done = true;
        value = v;
    }

    public void e(Throwable t) {
        done = true;
        error = t;
    }
}
