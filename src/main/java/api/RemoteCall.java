// The project's own remote call: runs a request against a connected client and completes a task source.
package api;

public interface RemoteCall {
    /**
     * Both arguments are untyped, so the implementation must know their real types.
     */
    void onRequest(Object host, Object requestEngine);
}
