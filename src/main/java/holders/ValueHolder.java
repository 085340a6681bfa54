// The project's own holder of one value.
package holders;

public class ValueHolder {
    /**
     * Public and not final, so the value can be read and replaced in place.
     */
    public Object value;
}
