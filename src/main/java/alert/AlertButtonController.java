// The project's own alert-dialog button controller: a click posts a message for the dialog to its handler.
package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

public class AlertButtonController {

    public View button;
    /**
     * A click posts its message through this handler rather than acting on the dialog directly.
     */
    public Handler handler;
    public DialogInterface dialog;
}
