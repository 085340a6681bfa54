// The project's own location engine result: the fixes, newest last.
package selection;

import android.location.Location;
import java.util.ArrayList;

public class PositionUpdate {
    public final ArrayList<Location> locations = new ArrayList<>();

    public Location lastLocation() {
        // The newest fix is the last element; an empty list gives null.
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
