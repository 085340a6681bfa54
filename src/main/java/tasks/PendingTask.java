// The project's own not-yet-completed task (its users are outside this code).
package tasks;

public class PendingTask {
}
