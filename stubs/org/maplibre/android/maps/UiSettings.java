// Stand-in for MapLibre's UiSettings: gesture flags, zoom rate, compass/logo/attribution views and margins.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.view.View;

import compass.CompassIndicatorView;

public class S_2 {

    public boolean k = true, l = true, m = true, n = true, o = true, p = true, q = true, r = true, s = true, t = true,
            u = true, v = true, w = true, y = true;
    public float x = 1f;
    public CompassIndicatorView d;
    public int[] e = new int[4], g = new int[4], i = new int[4];
    public View f, h;
    public PointF z;
}
