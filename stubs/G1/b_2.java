// Stand-in for Glide's asset model loader: opens file:///android_asset/ uris through the factory.
package G1;

import android.content.res.AssetManager;
import android.net.Uri;

public class b_2 implements q_2 {
    public final AssetManager U;
    public final a_2 V;

    // variant is unused.
    public b_2(AssetManager assets, int variant, a_2 factory) {
        U = assets;
        V = factory;
    }

    public com.bumptech.glide.load.data.e_2 a(Object model) {
        return V.o(U, ((Uri) model).getPath().substring("/android_asset/".length()));
    }
}
