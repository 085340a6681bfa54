// Stand-in for Glide's asset fetcher: the asset manager, path and mode it opens.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j_2 implements e_2 {
    public final AssetManager a;
    public final String b;
    public final int c;

    public j_2(AssetManager assets, String path, int mode) {
        a = assets;
        b = path;
        c = mode;
    }

    /**
     * A string, where Glide gives DataSource.LOCAL.
     */
    @Override
    public Object c() {
        return "LOCAL";
    }
}
