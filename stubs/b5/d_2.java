// Stand-in for the picker fragment base: S0 the selection, d0 delivers it, t0 cancels.
package b5;

import android.net.Uri;
import java.util.ArrayList;

public class d_2 {
    public f_2 S0 = new f_2();
    public ArrayList result;
    public boolean cancelled;

    public g5.a_2 Z(String uri) {
        g5.a_2 item = new g5.a_2();
        item.U = uri;
        item.V = Uri.parse(uri).getPath();
        return item;
    }

    public void d0() {
        result = new ArrayList(S0.r0);
    }

    public void t0() {
        cancelled = true;
    }
}
