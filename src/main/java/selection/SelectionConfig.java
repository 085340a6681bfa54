// The project's own media selection settings for camera capture.
package selection;

/**
 * Plain holder of camera capture settings; every field starts as null or false.
 */
public class SelectionConfig {
    public String cameraFileName, cameraOutputDir, cameraMimeType, cameraPath, cameraFileFormat;
    public boolean exactFileName;
}
