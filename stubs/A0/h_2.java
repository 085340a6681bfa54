// Stand-in for the API 33 back-callback registration helper.
package A0;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class h_2 {
    public static void B(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
