// The project's own crash-report dispatcher: uploads the reports of pending sessions.
package crash;

import java.util.ArrayList;
import tasks.ResultTask;

public class ReportDispatcher {
    public ReportUploader uploader;
    public AppData appData;
    public final ArrayList<String> pendingSessions = new ArrayList<>();

    // Uploads each pending session's report and yields how many were sent.
    public static ResultTask sendPendingReports(ReportDispatcher d) {
        return new ResultTask(() -> {
            // The count is taken before any upload, so it reports reports attempted, not
            // confirmed.
            int sent = d.pendingSessions.size();
            for (String session : d.pendingSessions) {
                d.uploader.upload(d.appData.id, session);
            }
            // The list is cleared only after the loop; if an upload throws, the list is kept in
            // full.
            d.pendingSessions.clear();
            return sent;
        });
    }
}
