// Stand-in for Glide's uri fetcher opener: builds a fetcher for a content uri.
package G1;

import android.net.Uri;

public interface B_2 {
    com.bumptech.glide.load.data.e_2 j(Uri uri);
}
