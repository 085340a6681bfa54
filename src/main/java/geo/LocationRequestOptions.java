// The project's own location request options (the Android engine ignores them).
package geo;

/**
 * Has no members, so every instance leads to the same behaviour.
 */
public class LocationRequestOptions {
}
