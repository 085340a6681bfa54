// The project's own activity that hosts fragments.
package fragments;

import android.app.Activity;

/**
 * Adds nothing to Activity; the type only marks which activities host fragments.
 */
public class HostActivity extends Activity {
}
