// The project's own success continuation: turns a task's value into the next task.
package tasks;

public interface TaskContinuation {
    /**
     * Receives the previous task's value, which can be null, as the tests show.
     */
    TaskResult handleAppSettings(Object p);
}
