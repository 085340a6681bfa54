// Stand-in for the measurement service that event listeners register with.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface j0_2 {
    void registerOnMeasurementEventListener(e0_2 listener) throws RemoteException;
}
