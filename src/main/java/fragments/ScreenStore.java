// The project's own table of active screens by their "who" id.
package fragments;

import java.util.HashMap;

public class ScreenStore {
    public final HashMap<String, Screen> active = new HashMap<>();

    public Screen findByWho(String who) {
        // Null when no screen is active under that id.
        return active.get(who);
    }
}
