// The project's own dialog that a click can dismiss: the platform's dialog fragment.
package sheet;

import android.app.DialogFragment;

/**
 * Adds nothing to the platform DialogFragment; all dismissal behaviour is inherited.
 */
public class DismissibleDialog extends DialogFragment {
}
