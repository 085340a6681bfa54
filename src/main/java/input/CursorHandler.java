// The project's own mouse-cursor handler.
package input;

/**
 * The cursor kind is a free string; no set of values is checked here.
 */
public interface CursorHandler {
    void activateCursor(String kind);
}
