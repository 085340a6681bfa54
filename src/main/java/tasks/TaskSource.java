// The project's own task completion source: the producer side that completes its task.
package tasks;

public class TaskSource {
    /**
     * One task per source; TaskResult refuses a second completion.
     */
    public final TaskResult task = new TaskResult();
}
