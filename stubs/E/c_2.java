// Stand-in for an option key; keys wrapping equal objects are equal.
package E;

public record c_2(Object key) {
}
