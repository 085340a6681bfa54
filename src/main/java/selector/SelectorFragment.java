// The project's own media selector screen: runs on its host activity with its selection config.
package selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import selection.SelectionConfig;

/**
 * Thin wrapper over the host activity; each call below goes straight to the activity field, which
 * must be set first.
 */
public class SelectorFragment {
    public Activity activity;
    public SelectionConfig config = new SelectionConfig();
    /**
     * Set by beforeCapture and never cleared by the code here.
     */
    public boolean capturing;

    public Activity hostActivity() {
        return activity;
    }

    public Context requireHostContext() {
        // Returns the same object as hostActivity, so it is null until activity is assigned.
        return activity;
    }

    public void beforeCapture() {
        capturing = true;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void requestPermissionSet(String[] perms) {
        // The request code is always 1, so callers cannot tell one permission request from another
        // by code.
        activity.requestPermissions(perms, 1);
    }
}
