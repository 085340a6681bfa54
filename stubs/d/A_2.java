// Stand-in for a back-press dispatcher: c() runs the last added callback, else the fallback b.
package d;

import java.util.ArrayList;

public class A_2 {
    public final ArrayList<Runnable> a = new ArrayList<>();
    public Runnable b;

    public void c() {
        if (!a.isEmpty()) {
            a.get(a.size() - 1).run();
        } else if (b != null) {
            b.run();
        }
    }
}
