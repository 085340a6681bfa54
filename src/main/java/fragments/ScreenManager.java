// The project's own screen manager: queued permission launches and the known screens.
package fragments;

import java.util.ArrayDeque;

public class ScreenManager {
    /**
     * ArrayDeque rejects null, so a null record cannot be queued.
     */
    public final ArrayDeque<LaunchRecord> launchQueue = new ArrayDeque<>();
    public final ScreenStore screens = new ScreenStore();
}
