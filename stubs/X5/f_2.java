// Stand-in for Flutter's binary messenger API.
package X5;

import java.nio.ByteBuffer;

public interface f_2 {
    a4.S_2 k();

    void n(String channel, ByteBuffer message, e_2 reply);

    void s(String channel, ByteBuffer message);

    void v(String channel, d_2 handler, a4.S_2 taskQueue);

    void w(String channel, d_2 handler);
}
