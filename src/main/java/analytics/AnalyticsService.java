// The project's own analytics service with its leveled log channels.
package analytics;

public class AnalyticsService {
    public final LogLevels levels = new LogLevels();

    /**
     * Returns the same LogLevels every time, so changes to a channel persist.
     */
    public LogLevels logger() {
        return levels;
    }
}
