// Stand-in for Flutter's platform channel: holds the platform plugin and decodes call arguments.
package W4;

import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    // The io.flutter.plugin.platform.l_2 that handles the calls; null when detached.
    public Object V_3;
    private static final String[] ORIENTATIONS = {"DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft", "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeRight"};
    // ActivityInfo screen orientation for each set of allowed orientations (bit i = ORIENTATIONS[i]).
    private static final int[] ORIENTATION_OF_SET = {-1, 1, 0, 13, 9, 12, 13, 13, 8, 13, 6, 13, 13, 13, 13, 10};
    private static final String[] OVERLAYS = {"SystemUiOverlay.top", "SystemUiOverlay.bottom"};
    private static final String[] MODES = {"SystemUiMode.leanBack", "SystemUiMode.immersive", "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"};
    private static final String[] BRIGHTNESS = {"Brightness.dark", "Brightness.light"};

    public static int f(e_2 channel, JSONArray names) throws NoSuchFieldException, JSONException {
        int set = 0;
        for (int i = 0; i < names.length(); i++) {
            set |= 1 << index(ORIENTATIONS, names.getString(i));
        }
        return ORIENTATION_OF_SET[set];
    }

    // Overlays as "top" (status bar) and "bottom" (navigation bar).
    public static ArrayList<String> g(e_2 channel, JSONArray names) throws NoSuchFieldException, JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            list.add(index(OVERLAYS, names.getString(i)) == 0 ? "top" : "bottom");
        }
        return list;
    }

    // Modes 1 lean back, 2 immersive, 3 immersive sticky, 4 edge to edge.
    public static int j(e_2 channel, String name) throws NoSuchFieldException, JSONException {
        return index(MODES, name) + 1;
    }

    /**
     * Reads only the two bar colors and icon brightnesses; Flutter's decoder also reads the
     * navigation-bar divider color and the contrast-enforced flags, which this stub ignores.
     */
    public static B3.b_2 k(e_2 channel, JSONObject json) throws NoSuchFieldException, JSONException {
        B3.b_2 style = new B3.b_2();
        if (!json.isNull("statusBarColor")) {
            style.statusBarColor = json.getInt("statusBarColor");
        }
        if (!json.isNull("statusBarIconBrightness")) {
            style.darkStatusIcons = index(BRIGHTNESS, json.getString("statusBarIconBrightness")) == 0;
        }
        if (!json.isNull("systemNavigationBarColor")) {
            style.navigationBarColor = json.getInt("systemNavigationBarColor");
        }
        if (!json.isNull("systemNavigationBarIconBrightness")) {
            style.darkNavigationIcons = index(BRIGHTNESS, json.getString("systemNavigationBarIconBrightness")) == 0;
        }
        return style;
    }

    private static int index(String[] names, String name) throws NoSuchFieldException {
        int i = Arrays.asList(names).indexOf(name);
        if (i < 0) {
            throw new NoSuchFieldException("No such constant: " + name);
        }
        return i;
    }
}
