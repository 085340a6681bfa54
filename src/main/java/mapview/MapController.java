// The project's own map controller: the channel it reports map events on.
package mapview;

public class MapController {
    /**
     * Null until assigned; map events cannot be reported before then.
     */
    public MethodChannel channel;
}
