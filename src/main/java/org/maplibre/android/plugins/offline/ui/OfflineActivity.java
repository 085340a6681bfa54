// The start of the region selection screen: hosts RegionSelectionFragment and forwards the lifecycle to it.
package org.maplibre.android.plugins.offline.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.offline.RegionSelectionFragment;

/**
 * The fragment is an ordinary field with no fragment manager behind it, so every callback below
 * must call into it by hand; it exists only from onCreate on.
 */
public class OfflineActivity extends Activity {

    public RegionSelectionFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new RegionSelectionFragment();
        // The activity, context and arguments are set before onCreateView so the fragment has them
        // while building its view.
        fragment.activity = this;
        fragment.context = this;
        Bundle extras = getIntent().getExtras();
        // Missing intent extras become an empty Bundle, so the fragment's arguments are never
        // null.
        fragment.arguments = extras != null ? extras : new Bundle();
        // The view is built against the content frame as parent and set as content before
        // onViewCreated runs, so by then the root is attached.
        View root = fragment.onCreateView(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        setContentView(root);
        fragment.onViewCreated(root, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragment.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.onResume();
    }

    @Override
    protected void onPause() {
        // Going down (pause, stop, destroy) the fragment runs before super, the reverse of start
        // and resume where super runs first.
        fragment.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragment.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fragment.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super saves the activity's own state first, then the fragment adds its entries to the
        // same bundle.
        super.onSaveInstanceState(outState);
        fragment.onSaveInstanceState(outState);
    }
}
