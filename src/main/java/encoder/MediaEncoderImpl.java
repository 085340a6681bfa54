// The project's own default media encoder.
package encoder;

/**
 * Has no state or behaviour beyond implementing the marker interface.
 */
public class MediaEncoderImpl implements MediaEncoder {
}
