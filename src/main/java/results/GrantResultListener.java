// The project's own grant-results callback.
package results;

public interface GrantResultListener {
    void applyGrantResults(Object result);
}
