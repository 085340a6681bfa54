// The project's own media encoder.
package encoder;

/**
 * A marker with no methods; implementations are told apart by type alone.
 */
public interface MediaEncoder {
}
