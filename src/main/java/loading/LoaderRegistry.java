// The project's own registry handed to loader factories (nothing is read from it yet).
package loading;

/**
 * An empty class: an instance serves only as the argument to LoaderFactory.createProvider.
 */
public class LoaderRegistry {
}
