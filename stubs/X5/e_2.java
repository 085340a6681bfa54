// Stand-in for Flutter's binary reply callback.
package X5;

import java.nio.ByteBuffer;

public interface e_2 {
    void a(ByteBuffer reply);
}
