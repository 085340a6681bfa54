// Stand-in for Flutter's Dart messenger: delivers messages to the handler registered on each channel.
package P5;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class i_2 {
    public final HashMap<String, X5.d_2> U = new HashMap<>();

    /**
     * Options are ignored; Flutter makes a background task queue.
     */
    public a4.S_2 b(X5.l_2 options) {
        return new a4.S_2() {
        };
    }

    // A message to a channel without a handler gets a null reply.
    public void n(String channel, ByteBuffer message, X5.e_2 reply) {
        X5.d_2 handler = U.get(channel);
        X5.e_2 r = reply != null ? reply : x -> {
        };
        if (handler == null) {
            r.a(null);
        } else {
            handler.a(message, r);
        }
    }

    // A null handler unregisters the channel; task queues are not used, handlers run inline.
    public void v(String channel, X5.d_2 handler, a4.S_2 taskQueue) {
        if (handler == null) {
            U.remove(channel);
        } else {
            U.put(channel, handler);
        }
    }
}
