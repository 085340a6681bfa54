// Stand-in for Glide's asset fetcher: opens a file from the app's assets (mode 0 as a descriptor, else a stream).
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

    public void e(d_2 callback) {
        try {
            callback.i(c == 0 ? a.openFd(b) : a.open(b));
        } catch (Exception e) {
            callback.d(e);
        }
    }

    @Override
    public Object c() {
        return "LOCAL";
    }
}
