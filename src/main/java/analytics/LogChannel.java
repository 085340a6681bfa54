// The project's own log channel: writes a message and its arguments at one priority.
package analytics;

import android.util.Log;
import java.util.Arrays;

/**
 * Wraps one Android log priority so callers can write a message with zero to three arguments;
 * every variant funnels into write, which logs under the "Analytics" tag.
 */
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void message(String msg) {
        write(msg);
    }

    public void messageWithArg(String msg, Object a) {
        write(msg, a);
    }

    public void messageWithTwoArgs(Object a, Object b, String msg) {
        write(msg, a, b);
    }

    public void messageWithThreeArgs(String msg, Object a, Object b, Object c) {
        write(msg, a, b, c);
    }

    /**
     * With no arguments the message is logged unchanged; otherwise Arrays.toString appends them
     * after a space, so ("sent", 3) logs "sent [3]".
     */
    void write(String msg, Object... args) {
        Log.println(priority, "Analytics", args.length == 0 ? msg : msg + " " + Arrays.toString(args));
    }
}
