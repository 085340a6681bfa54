// The project's own level table: log priority ordinal (VERBOSE..ASSERT) to channel group (1 error .. 4 debug, 0 other).
package analytics;

public final class LevelTable {
    /**
     * Indexed by the ordinal from VERBOSE; e.g. Log.WARN (5) is ordinal 3, giving group 2. ASSERT
     * shares group 1 with ERROR.
     */
    public static final int[] MAPPING = {0, 4, 3, 2, 1, 1};
}
