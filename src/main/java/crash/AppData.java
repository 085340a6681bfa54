// The project's own app identity used for report uploads.
package crash;

public class AppData {
    /**
     * Sent with every uploaded report as the app id; it is null until set.
     */
    public String id;
}
