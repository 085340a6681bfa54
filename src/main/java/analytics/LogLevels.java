// The project's own set of log channels by level and variant.
package analytics;

import android.util.Log;

/**
 * Groups ready-made channels by severity: one at ERROR, three WARN and three INFO variants that
 * differ only by field name, one at DEBUG, and a VERBOSE channel for every other level.
 */
public class LogLevels {
    public LogChannel firstLevel = new LogChannel(Log.ERROR);
    public LogChannel secondLevelVerbose = new LogChannel(Log.WARN), secondLevelPlain = new LogChannel(Log.WARN), secondLevelProfile = new LogChannel(Log.WARN);
    public LogChannel thirdLevelVerbose = new LogChannel(Log.INFO), thirdLevelPlain = new LogChannel(Log.INFO), thirdLevelProfile = new LogChannel(Log.INFO);
    public LogChannel fourthLevel = new LogChannel(Log.DEBUG);
    public LogChannel otherLevels = new LogChannel(Log.VERBOSE);
}
