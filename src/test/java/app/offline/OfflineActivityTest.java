/*
 * Robolectric tests for the offline region picker and for several click and random-source helpers
 * it ships with. The `open` helper builds the activity, optionally restores a saved bundle, and
 * idles the main looper before returning. The map tests then drive the fragment's map directly:
 * they fire camera-idle callbacks, set a camera position, and step the lifecycle, then check the
 * visible name, the result intent and the saved bundle. The last two tests check two other pieces
 * through the `click` helper and a fresh class loader. One is which branch each
 * `ActionClickListener` code takes, the other is which random provider the SDK version picks.
 */
package app.offline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.ActionModeHandle;
import alert.AlertButtonController;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import app.random.*;
import com.leeson.image_pickers.activitys.*;
import java.io.File;
import java.net.*;
import java.time.Duration;
import java.util.*;
import menuitems.MenuItemNode;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.*;
import org.maplibre.android.maps.*;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;
import org.maplibre.android.plugins.offline.ui.OfflineActivity;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.geojson.Feature;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import overlay.OverlayViewHolder;
import photos.PhotosActivityHolder;
import picker.PickerFragment;
import pickerui.PickerHeader;
import plugin.bridge.TaggedHandler;
import sheet.DismissibleDialog;
import toolbarmenu.ExpandedMenuPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class OfflineActivityTest {
    /**
     * Text the name view shows whenever no usable label is found; the map tests compare against
     * it.
     */
    static final String UNKNOWN_REGION = "Unknown region";

    /**
     * Idling the main looper after setup lets work the activity posted during creation run before
     * any test reads the fragment or its map.
     */
    static ActivityController<OfflineActivity> open(Bundle savedState) {
        ActivityController<OfflineActivity> controller = Robolectric.buildActivity(OfflineActivity.class);
        controller = savedState == null ? controller.setup() : controller.setup(savedState);
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * Runs a plain activity through create, start and resume, and returns the instance for click
     * targets that need a live activity.
     */
    static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /**
     * The null branch is needed because `Map.of` rejects null values; it yields a feature whose
     * properties have no name, which lets tests model an unnamed place.
     */
    static Feature feature(String name) {
        return new Feature(name == null ? new JSONObject() : new JSONObject(Map.of("name", name)));
    }

    /**
     * `performClick` calls the listener synchronously, so the target's state can be asserted right
     * after this returns; `action` selects which branch the listener runs.
     */
    static void click(int action, Object target) {
        var view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ActionClickListener(action, target));
        view.performClick();
    }

    @Test
    public void cameraIdleShowsFirstCityNameElseCompositeLabelElseFallback() {
        OfflineActivity activity = open(null).get();
        var map = activity.fragment.mapLibreMap;
        TextView nameView = activity.findViewById(R.id.textview_name);
        // The style is loaded from this URI at startup, and the same string later appears as the
        // definition's style URL.
        assertEquals("https://tiles.local/styles/streets.json", activity.fragment.style.getUri());
        assertEquals(UNKNOWN_REGION, nameView.getText().toString());
        var composite = new VectorSource();
        composite.features.put("state_label", List.of(feature("Bavaria")));
        activity.fragment.style.sources.put("composite", composite);
        // Calls the idle listeners directly; the lifecycle test shows the fragment is the one
        // registered, so this reruns its name lookup.
        map.cameraChangeDispatcher.onCameraIdle();
        assertEquals("Bavaria", nameView.getText().toString());
        // With both the small and the medium city layers filled, the result is Munich, so the
        // medium layer is read before the small one.
        map.features.put("place-city-sm", List.of(feature("Augsburg")));
        map.features.put("place-city-md-n", List.of(feature("Munich")));
        map.cameraChangeDispatcher.onCameraIdle();
        // The lookup stores the name on the fragment as well as showing it.
        assertEquals("Munich", activity.fragment.regionName);
        assertEquals("Munich", nameView.getText().toString());
        // A nameless feature in the large-city layer gives the fallback, not Munich, so a hit in a
        // higher layer ends the search even without a name.
        map.features.put("place-city-lg-n", List.of(feature(null)));
        map.cameraChangeDispatcher.onCameraIdle();
        assertEquals(UNKNOWN_REGION, nameView.getText().toString());
    }

    @Test
    public void doneReturnsDefinitionOfProjectedBoxElseNothingOrNpe() {
        OfflineActivity activity = open(null).get();
        RegionSelectionFragment fragment = activity.fragment;
        // Zoom 12.5 here becomes the range 10.5 to 14.5 in the definition, two levels either side.
        fragment.mapLibreMap.transform.position = new CameraPosition(new LatLng(48, 11), 12.5);
        // The box lies 96 px inside the 640 x 828 map, and the selection 32 px inside the box.
        LatLng northEast = fragment.mapLibreMap.projection.fromScreenLocation(new PointF(512, 128));
        // Both corners are inset by 96 + 32 = 128 px: x runs from 128 to 640 - 128 = 512 and y
        // from 128 to 828 - 128 = 700.
        LatLng southWest = fragment.mapLibreMap.projection.fromScreenLocation(new PointF(128, 700));
        activity.findViewById(R.id.action_selection_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        OfflineTilePyramidRegionDefinition definition = result.getParcelableExtra("org.maplibre.android.plugins.offline.returning.definition");
        LatLngBounds bounds = definition.bounds;
        // The delta is 0, so the fragment must project exactly these two screen points; pixel
        // ratio 2 matches the xhdpi qualifier.
        assertArrayEquals(new double[]{northEast.latitude, northEast.longitude, southWest.latitude, southWest.longitude, 10.5, 14.5, 2},
                new double[]{bounds.latitudeNorth, bounds.longitudeEast, bounds.latitudeSouth, bounds.longitudeWest,
                        definition.minZoom, definition.maxZoom, definition.pixelRatio}, 0);
        assertEquals("https://tiles.local/styles/streets.json", definition.styleURL);
        // No features were added to this activity, so the returned name is still the fallback.
        assertEquals(UNKNOWN_REGION, result.getStringExtra("org.maplibre.android.plugins.offline.returing.region.name"));
        activity = open(null).get();
        View done = activity.findViewById(R.id.action_selection_done);
        // With no activity on the fragment, the click returns without finishing anything.
        activity.fragment.activity = null;
        done.performClick();
        assertFalse(activity.isFinishing());
        activity.fragment.activity = activity;
        // With the activity restored but no map, the same click throws `NullPointerException`.
        activity.fragment.mapLibreMap = null;
        assertThrows(NullPointerException.class, done::performClick);
    }

    @Test
    public void lifecycleReachesMapViewAndSavedStateRoundTrips() {
        ActivityController<OfflineActivity> controller = open(null);
        RegionSelectionFragment fragment = controller.get().fragment;
        MapView mapView = fragment.mapView;
        // Keeping the list itself shows whether stop and start remove and re-add the fragment as
        // an idle listener.
        var idleListeners = fragment.mapLibreMap.cameraChangeDispatcher.idleListeners;
        assertEquals(List.of(fragment), idleListeners);
        // Pause and resume reach the map's renderer through the fragment.
        controller.pause();
        assertTrue(mapView.mapRenderer.paused);
        controller.resume();
        assertFalse(mapView.mapRenderer.paused);
        controller.pause().stop();
        assertTrue(idleListeners.isEmpty());
        assertFalse(mapView.started);
        controller.start();
        assertEquals(List.of(fragment), idleListeners);
        controller.get().onLowMemory();
        assertTrue(mapView.lowMemory);
        var uiSettings = fragment.mapLibreMap.uiSettings;
        // Indexes run left, top, right, bottom: from {1, 2, 3, 4}, right is saved as 3 and bottom
        // as 4, and attribution index 3 is bottom.
        uiSettings.compassMargins = new int[]{1, 2, 3, 4};
        uiSettings.attributionsMargins[3] = 7;
        uiSettings.zoomRate = 1.5f;
        var savedState = new Bundle();
        controller.saveInstanceState(savedState);
        assertTrue(savedState.getBoolean("mapbox_savedState"));
        // `assertSame` shows the camera position object is put in the bundle as is.
        assertSame(fragment.mapLibreMap.transform.getCameraPosition(), savedState.getParcelable("mapbox_cameraPosition"));
        assertEquals(4, savedState.getInt("mapbox_compassMarginBottom"));
        assertEquals(3, savedState.getInt("mapbox_compassMarginRight"));
        assertEquals(7, savedState.getInt("mapbox_atrrMarginBottom"));
        assertEquals(1.5f, savedState.getFloat("mapbox_zoomRate"), 0);
        controller.stop().destroy();
        assertTrue(mapView.destroyed);
        // A second activity opened with the bundle hands that same bundle to its map view.
        assertSame(savedState, open(savedState).get().fragment.mapView.savedInstanceState);
    }

    @Test
    public void actionClicksDoWhatEachBranchSays() {
        PhotosActivity photos = start(PhotosActivity.class);
        var holder = new PhotosActivityHolder();
        holder.activity = photos;
        photos.videoView = new VideoView(photos);
        photos.playIcon = new View(photos);
        photos.playIcon.setVisibility(View.GONE);
        // Code 1 with a playing video pauses it and shows the play icon instead of finishing.
        photos.videoView.start();
        click(1, holder);
        assertFalse(photos.videoView.isPlaying());
        assertEquals(View.VISIBLE, photos.playIcon.getVisibility());
        assertFalse(photos.isFinishing());
        // Once the video is no longer playing, the same code finishes the activity.
        click(1, holder);
        assertTrue(photos.isFinishing());
        // A fresh activity whose video was never started finishes on the first click.
        holder.activity = start(PhotosActivity.class);
        click(1, holder);
        assertTrue(holder.activity.isFinishing());
        VideoActivity video = start(VideoActivity.class);
        click(2, video);
        assertTrue(video.isFinishing());
        var picker = new PickerFragment();
        picker.owner = photos;
        click(3, picker);
        assertTrue(picker.closed);
        var header = new PickerHeader();
        // Code 4 reaches the picker through a tag-0 handler; two clicks at the same instant count
        // once, and a third click 500 ms later counts again, giving 2.
        header.actionHandler = new TaggedHandler(0, picker);
        click(4, header);
        click(4, header);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        click(4, header);
        assertEquals(2, picker.actions);
        var overlay = new OverlayViewHolder();
        overlay.actionView = new View(photos);
        int[] actionClicks = {0};
        overlay.actionView.setOnClickListener(view -> actionClicks[0]++);
        // Code 5 forwards the click to the overlay's action view.
        click(5, overlay);
        assertEquals(1, actionClicks[0]);
        var dialog = new DismissibleDialog();
        dialog.show(start(Activity.class).getFragmentManager(), "dialog");
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        // The dismissal is a fragment transaction, so the looper must idle before `isAdded` and
        // `getDialog` reflect it.
        click(6, dialog);
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
        var alert = new AlertButtonController();
        alert.dialog = new Dialog(photos);
        List<String> messages = new ArrayList<>();
        // The handler records each message as "what:obj"; code 7 posts what 1 with the dialog as
        // obj.
        alert.handler = new Handler(getMainLooper(), message -> messages.add(message.what + ":" + message.obj));
        click(7, alert);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("1:" + alert.dialog), messages);
        var actionMode = new ActionModeHandle();
        click(8, actionMode);
        assertTrue(actionMode.finished);
        var toolbar = new Toolbar(photos, null);
        var presenter = new ExpandedMenuPresenter();
        toolbar.expandedMenuPresenter = presenter;
        presenter.expandedItem = new MenuItemNode();
        // Code 9 collapses the item held by the toolbar's expanded menu presenter.
        click(9, toolbar);
        assertTrue(presenter.expandedItem.collapsed);
    }

    /**
     * A new loader with only the platform loader as parent reloads the app classes from
     * target/classes, so `RandomSource`'s static setup runs again for each SDK value instead of
     * reusing the test's copy.
     */
    static String providerName(Integer sdkVersion) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, ClassLoader.getPlatformClassLoader());
        // The SDK value is set before `RandomSource` is initialized on the next line, so its
        // provider choice sees it; 33 gives `RandomHolder`, while 34 or null gives
        // `PlatformRandom`.
        Class.forName("platform.SdkVersion", true, loader).getField("value").set(null, sdkVersion);
        return Class.forName("app.random.RandomSource", true, loader).getField("provider").get(null).getClass().getSimpleName();
    }

    @Test
    public void providerBySdkAndHolderGivesEachThreadItsOwnRandom() throws Exception {
        assertEquals("RandomHolder", providerName(33));
        assertEquals("PlatformRandom", providerName(34));
        assertEquals("PlatformRandom", providerName(null));
        // Repeated calls on one thread return the same instance, and another thread gets a
        // different one.
        BaseRandom holder = new RandomHolder();
        Random random = holder.getRandom();
        assertSame(random, holder.getRandom());
        Random[] otherThreadRandom = new Random[1];
        var thread = new Thread(() -> otherThreadRandom[0] = holder.getRandom());
        thread.start();
        // `join` makes the other thread's write to the array visible here before it is read.
        thread.join();
        assertNotNull(otherThreadRandom[0]);
        assertNotSame(random, otherThreadRandom[0]);
    }
}
