// The project's own option id; keys compare by identity.
package config;

/**
 * There is no equals override, so two separately created keys never match.
 */
public class OptionKey {
}
