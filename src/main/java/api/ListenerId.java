// The project's own listener key: a listener object and its type name.
package api;

public class ListenerId {
    public Object listener;
    /**
     * Kept as a plain string; nothing here checks it against the listener's class.
     */
    public String type;
}
