// Stand-in for Glide's asset fetcher opener: builds a fetcher for an asset path.
package G1;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.e_2 o(AssetManager assets, String path);
}
