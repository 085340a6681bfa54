// Stand-in for the analytics service: records the events logged through it.
package T2;

import android.os.Bundle;
import java.util.ArrayList;

public class G0_2 {
    public l0_2 U;
    // Logged events as {origin, name, params, timestamp}.
    public final ArrayList<Object[]> V = new ArrayList<>();

    public void R(String origin, String name, Bundle params, boolean a, boolean b, long time) {
        V.add(new Object[] {origin, name, params, time});
    }
}
