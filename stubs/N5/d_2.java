// Stand-in for Flutter's host activity.
package N5;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

public class d_2 extends Activity {
    // True while W is registered with the back dispatcher.
    public boolean T;
    public OnBackInvokedCallback W = this::onBackPressed;
}
