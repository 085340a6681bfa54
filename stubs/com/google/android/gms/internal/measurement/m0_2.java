// Stand-in for a deferred measurement task; variant 1 registers the listener wrapper with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class m0_2 implements Runnable {
    public final g0_2 a;
    public final e0_2 b;
    public final int c;

    public m0_2(g0_2 client, e0_2 wrapper, int variant) {
        a = client;
        b = wrapper;
        c = variant;
    }

    @Override
    public void run() {
        if (c == 1 && a.h != null) {
            try {
                a.h.registerOnMeasurementEventListener(b);
            } catch (RemoteException e) {
                Log.w(a.a, "Failed to register event listener", e);
            }
        }
    }
}
