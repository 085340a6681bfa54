// The project's own string helper.
package text;

public class StringJoin {
    public static String concat(String a, String b) {
        // Java concatenation turns a null argument into the text "null".
        return a + b;
    }
}
