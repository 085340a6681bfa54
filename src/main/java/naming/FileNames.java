// The project's own file naming: prefix plus the current time in milliseconds.
package naming;

public final class FileNames {

    public static String withPrefix(String prefix) {
        // Two calls within the same millisecond give the same name.
        return prefix + System.currentTimeMillis();
    }
}
