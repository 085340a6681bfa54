// Stand-in for Glide's local-uri fetcher: the mode, content uri and resolver it opens.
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

    /**
     * A string, where Glide gives DataSource.LOCAL.
     */
    @Override
    public Object c() {
        return "LOCAL";
    }
}
