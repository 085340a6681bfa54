// Stand-in for Play services' location result: the delivered fixes, oldest first.
package com.google.android.gms.location;

import android.location.Location;
import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    public final List<Location> T = new ArrayList<>();
}
