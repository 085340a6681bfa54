// The project's own holder of a handler.
package binding;

public class HandlerBox {
    /**
     * Untyped, so whoever reads it must know the handler's real type.
     */
    public Object handler;
}
