// The project's own component provider.
package components;

public interface ComponentSupplier {
    /**
     * Returns Object, so the caller must know the component's real type.
     */
    Object get();
}
