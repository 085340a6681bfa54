// The project's own empty option table: it holds no option at all.
package config;

import java.util.Collections;
import java.util.Set;

/**
 * Option table with no entries, shared through the single INSTANCE: the key and priority sets come
 * back empty, while the two single-option lookups throw because no key can exist here.
 */
public final class EmptyOptions implements OptionDefaults {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    public Set<OptionKey> keys() {
        return Collections.emptySet();
    }

    /**
     * Throws IllegalArgumentException for every key, so callers reach this only after keys() has
     * turned up nothing.
     */
    public OptionPriority priorityOf(OptionKey key) {
        throw new IllegalArgumentException("Option does not exist");
    }

    public Set<OptionPriority> prioritiesOf(OptionKey key) {
        return Collections.emptySet();
    }

    public Object retrieveAt(OptionKey key, OptionPriority priority) {
        throw new IllegalArgumentException("Option does not exist");
    }
}
