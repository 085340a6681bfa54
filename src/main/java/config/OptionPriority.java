// The project's own option priority levels.
package config;

public enum OptionPriority {
    /**
     * Declaration order fixes the ordinals 0, 1 and 2; reordering the values changes any
     * comparison by ordinal.
     */
    ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
}
