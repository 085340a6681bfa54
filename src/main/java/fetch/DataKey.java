// The project's own key of a requested load.
package fetch;

/**
 * Has no members, so keys match only when they are the same instance.
 */
public class DataKey {
}
