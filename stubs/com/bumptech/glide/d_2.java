// Stand-in for a static logging/format helper: p logs at an android.util.Log priority, E formats a timestamp.
package com.bumptech.glide;

import android.util.Log;

public class d_2 {
    public static void p(int priority, String msg) {
        Log.println(priority, "Mbgl-HttpRequest", msg);
    }

    public static String E(long time) {
        return String.valueOf(time);
    }
}
