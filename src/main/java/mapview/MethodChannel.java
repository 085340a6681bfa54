// The project's own method channel towards the Dart side.
package mapview;

import messaging.CallResult;

public interface MethodChannel {
    /**
     * The reply comes back through callback as one of the CallResult outcomes.
     */
    void invokeMethod(String method, Object arguments, CallResult callback);
}
