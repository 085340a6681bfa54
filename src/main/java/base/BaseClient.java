// The project's own base of service clients: hands out the connected service.
package base;

public class BaseClient {
    public Object service;

    /**
     * Returns the field as is, so this is null until a service is assigned.
     */
    public Object getService() {
        return service;
    }
}
