// The project's own resource loader type.
package loading;

/**
 * A marker interface with no methods; ContextLoader implements it.
 */
public interface ResourceLoader {
}
