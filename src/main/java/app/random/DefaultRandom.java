// The project's own default platform-random helper; it has no members.
package app.random;

/**
 * Final with no members: it cannot be subclassed and holds no state.
 */
public final class DefaultRandom {
}
