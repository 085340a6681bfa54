// The project's own download listener: new requests and log messages.
package transfer;

public interface TransferListener {
    /**
     * The tests check that moduleKey ends up on the resulting TransferTask.
     */
    void addRequest(String moduleKey, String url);

    void onLog(String message);
}
