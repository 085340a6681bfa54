// The project's own image info: exposes the metadata of a camera image.
package info;

import meta.ImageMetadata;

public class CameraImageInfo {
    public final ImageMetadata metadata;

    public CameraImageInfo(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Reads through to metadata, so a null metadata fails here rather than in the constructor.
     */
    public long getTimestamp() {
        return metadata.timestamp;
    }
}
