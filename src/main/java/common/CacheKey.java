// The project's own cache key of a loaded source.
package common;

/**
 * Has no members, so keys compare by identity and distinct instances never match.
 */
public class CacheKey {
}
