// The project's own task that runs a job at once and records its value or failure.
package tasks;

import java.util.concurrent.Callable;

public class ResultTask extends TaskResult {
    /**
     * Runs the job synchronously inside the constructor, so no listener can be attached before the
     * result is set.
     */
    public ResultTask(Callable job) {
        try {
            setResult(job.call());
        } catch (Exception e) {
            setException(e);
        }
    }
}
