// The project's own fixed profile set built from its values.
package cameraimpl;

import java.util.List;

/**
 * Immutable ProfileSet that holds a default duration, a file format and audio and video profile
 * lists exactly as given; create is the only way to build one because the constructor is private,
 * and each getter returns its stored value.
 */
public class ProfileSets implements ProfileSet {
    private final int defaultDuration;
    private final int fileFormat;
    private final List audioProfiles;
    private final List videoProfiles;

    private ProfileSets(int defaultDuration, int fileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDuration = defaultDuration;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    /**
     * The lists are kept by reference, so later changes the caller makes to them show through the
     * getters.
     */
    public static ProfileSet create(int defaultDuration, int fileFormat, List audioProfiles, List videoProfiles) {
        return new ProfileSets(defaultDuration, fileFormat, audioProfiles, videoProfiles);
    }

    public List getVideoProfiles() {
        return videoProfiles;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public List getAudioProfiles() {
        return audioProfiles;
    }
}
