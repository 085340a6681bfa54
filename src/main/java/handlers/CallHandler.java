// The project's own method-call handler of a channel.
package handlers;

import bridge.ChannelCall;
import messaging.CallResult;

public interface CallHandler {
    /**
     * Answers through result rather than a return value, so a reply can come later.
     */
    void handleMethodCall(ChannelCall call, CallResult result);
}
