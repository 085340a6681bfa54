// The project's own encoder error sink: code 1 for codec errors, 0 otherwise.
package recording;

public interface ErrorReporter {
    void report(int code, String message, Throwable cause);
}
