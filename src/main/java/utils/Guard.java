// The project's own argument guard.
package utils;

public class Guard {
    /**
     * Returns the value unchanged, so the check can wrap an assignment.
     */
    public static <T> T notNull(String message, T value) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
