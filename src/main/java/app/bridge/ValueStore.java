// The project's own value store (no members used yet).
package app.bridge;

/**
 * Has no members; instances differ only by identity.
 */
public class ValueStore {
}
