// The project's own tag bundle attached to a captured image.
package cameraimpl;

import android.util.ArrayMap;
import java.util.Map;

public class ImageTags {
    /**
     * A single shared instance; writing into its map would change it for every user.
     */
    public static final ImageTags empty = new ImageTags(new ArrayMap());
    public final Map tags;

    public ImageTags(Map tags) {
        this.tags = tags;
    }
}
