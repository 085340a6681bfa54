// The project's own message handler of a channel: answers through the reply.
package handlers;

import bridge.ChannelCall;

public interface MessageReceiver {
    /**
     * Despite its name, reply is a ChannelCall, and the handler answers by calling its reply.
     */
    void handleSemanticsAction(Object message, ChannelCall reply);
}
