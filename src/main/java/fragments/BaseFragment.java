// The project's own fragment base: the host hands in its context and arguments and forwards its lifecycle.
package fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Minimal fragment base whose context and arguments are plain fields set by the host; resource and
 * string lookups go through requireContext, and every lifecycle callback is an empty hook for
 * subclasses to override.
 */
public class BaseFragment {

    public boolean called;
    public Bundle arguments;
    public Context context;

    /**
     * Returns the field as it stands, so until the host sets context this is null and getResources
     * or getString throw NullPointerException.
     */
    public Context requireContext() {
        return context;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * By default no view is created.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
