// The project's own listener holder: the key under which a registered listener is known.
package holders;

public class CallbackHolder {
    /**
     * Untyped, so any object used at registration can serve as the key.
     */
    public Object key;
}
