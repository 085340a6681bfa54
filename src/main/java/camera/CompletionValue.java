// The project's own value a camera operation completes with.
package camera;

/**
 * Has no members; an instance carries only its identity.
 */
public class CompletionValue {
}
