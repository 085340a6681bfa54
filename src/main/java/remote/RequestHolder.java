// The project's own remote request holder: the tag sent with the request.
package remote;

public class RequestHolder {
    /**
     * Null until set.
     */
    public String tag;
}
