// The project's own state check.
package util;

public class Checks {
    /**
     * Takes the message first; throws IllegalStateException only when the condition is false.
     */
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
