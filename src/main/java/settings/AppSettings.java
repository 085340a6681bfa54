// The project's own app settings (type only).
package settings;

/**
 * Has no members; only whether an instance or null is passed matters to the handler in the tests.
 */
public class AppSettings {
}
