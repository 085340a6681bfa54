// The project's own analytics upload runner: keeps the last upload response.
package analytics;

import java.io.IOException;
import java.util.Map;

public class AnalyticsRunner {
    public String appId;
    public int status;
    public IOException error;
    public byte[] body;
    public Map<?, ?> headers;

    /**
     * Each call overwrites all five fields, so only the latest response is kept; nothing is
     * merged.
     */
    public void onResponse(String appId, int status, IOException error, byte[] body, Map<?, ?> headers) {
        this.appId = appId;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
