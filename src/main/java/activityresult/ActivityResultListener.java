// The project's own activity-result callback: a share result or a permission result map.
package activityresult;

import events.ResultEvent;

public interface ActivityResultListener {
    void onResult(ResultEvent event);

    /**
     * Permission outcomes arrive here untyped, apart from share results in onResult.
     */
    void onPermissionsResult(Object result);
}
