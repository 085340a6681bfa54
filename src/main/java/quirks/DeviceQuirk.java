// The project's own device quirk marker.
package quirks;

/**
 * A marker only; quirks such as SizeQuirk extend it.
 */
public interface DeviceQuirk {
}
