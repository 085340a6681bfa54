// Stand-in for the picker's selection holder; r0 lists the picked items.
package b5;

import java.util.ArrayList;

public class f_2 {
    public final ArrayList r0 = new ArrayList();
}
