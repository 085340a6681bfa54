// The project's own resource-loader factory.
package loading;

public interface LoaderFactory {
    /**
     * The registry is the only input a factory gets.
     */
    ResourceLoader createProvider(LoaderRegistry registry);
}
