// The project's own permission sets.
package permissions;

import android.Manifest;

public final class PermissionSets {
    /**
     * Camera and external-storage read are requested together.
     */
    public static final String[] REQUIRED = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
}
