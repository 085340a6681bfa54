// Stand-in for the plugin's holder of the application context.
package y7;

import android.content.Context;

public class b_2 {
    public static Context e;
}
