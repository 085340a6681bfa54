// The project's own pending capture request: the tag key and the stage ids of its images.
package capture;

import java.util.List;

public class CaptureRequestInfo {
    public String tagKey;
    /**
     * Holds one stage id for each image of the request; it is null until assigned.
     */
    public List<Integer> stageIds;
}
