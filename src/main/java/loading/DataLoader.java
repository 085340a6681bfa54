// The project's own data loader state: listener, lifecycle flags and running tasks.
package loading;

public class DataLoader {
    public Object listener;
    /**
     * All flags start false and both tasks start null.
     */
    public boolean started, contentChanged, abandoned, reset;
    public Object task, cancellingTask;
}
