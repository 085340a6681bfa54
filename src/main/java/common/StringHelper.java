// The project's own string helpers.
package common;

public class StringHelper {
    public static String concat(StringBuilder sb, String a, String b) {
        // Appends to the caller's builder, so any existing content comes first in the result and
        // the builder stays changed.
        return sb.append(a).append(b).toString();
    }
}
