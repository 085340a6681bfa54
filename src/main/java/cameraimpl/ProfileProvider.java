// The project's own source of encoder profiles per format.
package cameraimpl;

public interface ProfileProvider {
    /**
     * Despite its name, this returns the encoder profile set for the format, not a list of sizes.
     */
    ProfileSet getSupportedOutputSizes(int format);

    boolean isSupported(int format);
}
