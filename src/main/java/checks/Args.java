// The project's own argument checks.
package checks;

public class Args {
    public static void requireNotNull(String name, Object value) {
        if (value == null) {
            // Throws NullPointerException, not IllegalArgumentException, and names the argument in
            // the message.
            throw new NullPointerException(name + " must not be null");
        }
    }
}
