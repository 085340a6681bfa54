// The project's own loader bound to a context and a resource kind.
package loading;

import android.content.Context;

public class ContextLoader implements ResourceLoader {
    public final Context context;
    /**
     * The resource kind is fixed for the whole life of the loader.
     */
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
