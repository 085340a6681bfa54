// The project's own screen: keeps the last permission result it was given.
package fragments;

public class Screen {
    public int requestCode;
    public String[] permissions;
    public int[] grantResults;

    /**
     * Stores the arrays as given, not copied, so later changes the caller makes show here.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
