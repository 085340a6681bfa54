// The project's own share-sheet state: the call waiting for the share result.
package share;

import messaging.CallResult;

public class ShareState {
    /**
     * Starts null until a waiting call is stored.
     */
    public CallResult pendingResult;
}
