// The project's own audio source handle; only its identity is used.
package bridge;

/**
 * Has no state and no equals override; two handles match only if they are the same object.
 */
public class AudioSource {
}
