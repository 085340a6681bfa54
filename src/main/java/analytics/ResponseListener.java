// The project's own upload response callback.
package analytics;

import java.io.IOException;
import java.util.Map;

public interface ResponseListener {
    /**
     * Receives the same five values that AnalyticsRunner.onResponse stores, in the same order.
     */
    void onUploadFailed(String appId, int status, IOException error, byte[] body, Map<?, ?> headers);
}
