// The project's own encoder options (none are read yet).
package support;

public class EncodeOptions {
}
