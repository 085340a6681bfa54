// Stand-in for Flutter's method call, also used as the mouse-cursor channel.
package V;

import java.util.Map;

public class c_2 {
    // Method name, or for the cursor channel the Z5.a_2 view.
    public Object U;
    public Object V;
    // Shared cursor name to PointerIcon type table, built on first use.
    public static Map W;
}
