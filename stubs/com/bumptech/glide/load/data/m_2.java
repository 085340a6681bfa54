// Stand-in for Glide's local-uri fetcher: opens a content uri (mode 0 as a descriptor, else a stream).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class m_2 implements e_2 {
    public final int a;
    public final Uri b;
    public final ContentResolver c;

    public m_2(int mode, Uri uri, ContentResolver resolver) {
        a = mode;
        b = uri;
        c = resolver;
    }

    public void e(d_2 callback) {
        try {
            callback.i(a == 0 ? c.openFileDescriptor(b, "r") : c.openInputStream(b));
        } catch (Exception e) {
            callback.d(e);
        }
    }

    @Override
    public Object c() {
        return "LOCAL";
    }
}
