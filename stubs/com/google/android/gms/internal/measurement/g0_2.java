// Stand-in for the measurement client: listener pairs (e), the service (h, null until bound) and deferred tasks (f).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class g0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList(), f = new ArrayList();
    public j0_2 h;

    // Runs the task once the service is bound, otherwise keeps it for later.
    public void b(Runnable task) {
        if (h != null) {
            task.run();
        } else {
            f.add(task);
        }
    }
}
