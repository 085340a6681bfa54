// The project's own report uploader, handed in by the host.
package crash;

import tasks.TaskResult;

public interface ReportUploader {
    /**
     * Returns a TaskResult, so the upload may finish after this call returns.
     */
    TaskResult upload(String appId, String sessionId);
}
