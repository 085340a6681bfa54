// Stand-in for Flutter's accessibility bridge: builds and sends accessibility events for its view.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public class j_2 {
    public View a;

    public AccessibilityEvent d(int virtualViewId, int eventType) {
        AccessibilityEvent e = new AccessibilityEvent(eventType);
        e.setPackageName(a.getContext().getPackageName());
        e.setSource(a, virtualViewId);
        return e;
    }

    /**
     * Only a missing parent stops the send here; Flutter's bridge also sends nothing while
     * accessibility is disabled.
     */
    public void h(AccessibilityEvent e) {
        ViewParent p = a.getParent();
        if (p != null) {
            p.requestSendAccessibilityEvent(a, e);
        }
    }

    public void g(int nodeId, int eventType) {
        h(d(nodeId, eventType));
    }
}
