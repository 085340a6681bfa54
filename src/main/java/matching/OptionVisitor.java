// The project's own option visitor: returns false to stop the walk.
package matching;

import config.OptionKey;

public interface OptionVisitor {
    /**
     * Returning false stops the walk; returning true moves on to the next key.
     */
    boolean visit(OptionKey key);
}
