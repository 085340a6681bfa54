// Stand-in for the Play services holder of a platform service (U) and its chosen provider name (V).
package com.google.android.gms.internal.measurement;

public class L1_2 {
    public Object U;
    public Object V;
}
