// Stand-in for Glide's uri model loader built on a fetcher factory.
package G1;

import android.net.Uri;

public class C_2 implements q_2 {
    public final B_2 U;

    public C_2(B_2 factory) {
        U = factory;
    }

    public com.bumptech.glide.load.data.e_2 a(Object model) {
        return U.j((Uri) model);
    }
}
