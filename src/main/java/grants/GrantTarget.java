// The project's own receiver of permission grant results.
package grants;

public class GrantTarget {
    public int[] results;

    public static void applyResults(GrantTarget target, int[] results) {
        // Keeps the caller's array itself, not a copy.
        target.results = results;
    }
}
