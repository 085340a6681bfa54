// The project's own record of a launched permission request.
package fragments;

public class LaunchRecord {
    /**
     * The same kind of id that ScreenStore.findByWho looks up.
     */
    public String who;
    public int requestCode;
}
