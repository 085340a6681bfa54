// Stand-in for the Play services binder wrapper around a measurement event listener.
package com.google.android.gms.internal.measurement;

public class e0_2 {
    public final x3.b_2 a;

    public e0_2(x3.b_2 listener) {
        a = listener;
    }
}
