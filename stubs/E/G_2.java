// Stand-in for an owner that keeps the callbacks registered on it.
package E;

import java.util.ArrayList;

public class G_2 {
    public final ArrayList<B.g_2> U = new ArrayList<>();

    public void B(B.g_2 callback) {
        U.add(callback);
    }
}
