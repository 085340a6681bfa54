// The project's own holder of the photo viewer activity.
package photos;

import com.leeson.image_pickers.activitys.PhotosActivity;

public class PhotosActivityHolder {

    /**
     * Null until an activity is assigned.
     */
    public PhotosActivity activity;
}
