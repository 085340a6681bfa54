// The project's own capture metadata of an image: tag, tag bundle and timestamp.
package meta;

import cameraimpl.ImageTags;

public class ImageMetadata {
    public final String tag;
    public final ImageTags tags;
    /**
     * CameraImageInfo.getTimestamp returns this value unchanged.
     */
    public final long timestamp;

    public ImageMetadata(String tag, ImageTags tags, long timestamp) {
        this.tag = tag;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
