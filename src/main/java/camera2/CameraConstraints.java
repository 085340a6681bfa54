// The project's own set of camera restrictions, held by a MultiTypeHolder.
package camera2;

/**
 * Has no members; instances can be told apart only by identity.
 */
public class CameraConstraints {
}
