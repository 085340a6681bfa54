// The project's own instance factory.
package inject;

/**
 * A single-method interface, so a lambda can supply it.
 */
public interface InstanceFactory {
    Object buildState();
}
