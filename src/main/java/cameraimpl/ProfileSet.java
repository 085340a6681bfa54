// The project's own encoder profile set: duration, file format, audio and video profiles.
package cameraimpl;

import java.util.List;

public interface ProfileSet {
    /**
     * The lists are untyped, so element types are not checked at compile time.
     */
    List getVideoProfiles();

    int getDefaultDuration();

    int getFileFormat();

    List getAudioProfiles();
}
