// The project's own decode options passed along with a decode request.
package common;

/**
 * Carries no fields, so instances differ only by identity.
 */
public class DecodeOptions {
}
