// Stand-in for RecyclerView's recycler: holds scrapped view holders.
package b1;

import java.util.ArrayList;

public class P_2 {
    public final ArrayList a = new ArrayList();

    public void j(V_2 holder) {
        a.remove(holder);
    }
}
