package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;
import org.maplibre.android.plugins.offline.ui.OfflineActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {

    @Test
    public void startShowsFallbackNameAndDoneReturnsDefinition() {
        OfflineActivity activity = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unknown region", ((TextView) activity.findViewById(R.id.textview_name)).getText().toString());
        activity.findViewById(R.id.action_selection_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        OfflineTilePyramidRegionDefinition definition = shadow.getResultIntent().getParcelableExtra(
                "org.maplibre.android.plugins.offline.returning.definition");
        assertEquals("https://tiles.local/styles/streets.json", definition.styleURL);
    }
}
