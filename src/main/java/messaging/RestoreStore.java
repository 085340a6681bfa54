// The project's own restoration data store that the "get"/"put" channel reads and writes.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class RestoreStore {
    public boolean frameworkRequestedData, engineProvidedData, waitForData;
    public byte[] data;
    public CallResult pendingRequest;

    /**
     * The reply shape for the channel: "enabled" is always true, and "data" may be null.
     */
    public static Object pack(byte[] data) {
        Map<String, Object> m = new HashMap<>();
        m.put("enabled", true);
        m.put("data", data);
        return m;
    }
}
