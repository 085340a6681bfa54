// The project's own option table that an option source falls back to.
package config;

import java.util.Set;

public interface OptionDefaults {
    Set<OptionKey> keys();
    /**
     * A key that is not in keys() may throw here, as it does in EmptyOptions.
     */
    OptionPriority priorityOf(OptionKey key);
    Set<OptionPriority> prioritiesOf(OptionKey key);
    Object retrieveAt(OptionKey key, OptionPriority priority);
}
