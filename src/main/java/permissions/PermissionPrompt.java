// The project's own permission request trigger.
package permissions;

public interface PermissionPrompt {
    /**
     * Returns nothing, so no grant result comes back through this call.
     */
    void requestLocationPermissions();
}
