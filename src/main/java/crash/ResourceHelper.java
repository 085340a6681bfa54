// The project's own resource lookup by name.
package crash;

import android.content.Context;

public class ResourceHelper {
    public static int getResourceId(Context ctx, String name, String type) {
        // Returns 0 when this package has no resource with that name and type.
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
