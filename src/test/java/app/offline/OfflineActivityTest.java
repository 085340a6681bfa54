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
    static final String U = "Unknown region";
    static ActivityController<OfflineActivity> open(Bundle b) {
        ActivityController<OfflineActivity> c = Robolectric.buildActivity(OfflineActivity.class);
        c = b == null ? c.setup() : c.setup(b);
        shadowOf(getMainLooper()).idle();
        return c;
    }
    static <T extends Activity> T act(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }
    static Feature ft(String n) {
        return new Feature(n == null ? new JSONObject() : new JSONObject(Map.of("name", n)));
    }
    static void click(int a, Object t) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setOnClickListener(new ActionClickListener(a, t));
        v.performClick();
    }
    // O11 O13 O14
    @Test
    public void cameraIdleShowsFirstCityNameElseCompositeLabelElseFallback() {
        OfflineActivity a = open(null).get();
        v_2 m = a.fragment.mapView.a0;
        TextView t = a.findViewById(R.id.textview_name);
        assertEquals("https://tiles.local/styles/streets.json", a.fragment.style.l());
        assertEquals(U, t.getText().toString());
        VectorSource s = new VectorSource();
        s.features.put("state_label", List.of(ft("Bavaria")));
        a.fragment.style.sources.put("composite", s);
        m.e.onCameraIdle();
        assertEquals("Bavaria", t.getText().toString());
        m.features.put("place-city-sm", List.of(ft("Augsburg")));
        m.features.put("place-city-md-n", List.of(ft("Munich")));
        m.e.onCameraIdle();
        assertEquals("Munich", a.fragment.regionName);
        assertEquals("Munich", t.getText().toString());
        m.features.put("place-city-lg-n", List.of(ft(null)));
        m.e.onCameraIdle();
        assertEquals(U, t.getText().toString());
    }
    // O1
    @Test
    public void doneReturnsDefinitionOfProjectedBoxElseNothingOrNpe() {
        OfflineActivity a = open(null).get();
        RegionSelectionFragment f = a.fragment;
        f.mapView.a0.d.position = new CameraPosition(new LatLng(48, 11), 12.5);
        RectF r = f.computeSelectionBounds();
        LatLng ne = f.mapLibreMap.c.b(new PointF(r.right, r.top)), sw = f.mapLibreMap.c.b(new PointF(r.left, r.bottom));
        a.findViewById(R.id.action_selection_done).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent i = shadowOf(a).getResultIntent();
        OfflineTilePyramidRegionDefinition d = i.getParcelableExtra("org.maplibre.android.plugins.offline.returning.definition");
        LatLngBounds b = d.bounds;
        assertArrayEquals(new double[]{ne.latitude, ne.longitude, sw.latitude, sw.longitude, 10.5, 14.5, 2},
                new double[]{b.latitudeNorth, b.longitudeEast, b.latitudeSouth, b.longitudeWest, d.minZoom, d.maxZoom, d.pixelRatio}, 0);
        assertEquals("https://tiles.local/styles/streets.json", d.styleURL);
        assertEquals(U, i.getStringExtra("org.maplibre.android.plugins.offline.returing.region.name"));
        a = open(null).get();
        View done = a.findViewById(R.id.action_selection_done);
        a.fragment.activity = null;
        done.performClick();
        assertFalse(a.isFinishing());
        a.fragment.activity = a;
        a.fragment.mapLibreMap = null;
        assertThrows(NullPointerException.class, done::performClick);
    }
    // O12 O15
    @Test
    public void lifecycleReachesMapViewAndSavedStateRoundTrips() {
        ActivityController<OfflineActivity> c = open(null);
        RegionSelectionFragment f = c.get().fragment;
        MapView mv = f.mapView;
        List<p_2> z = mv.a0.e.Z;
        assertEquals(List.of(f), z);
        c.pause();
        assertTrue(mv.e0.paused);
        c.resume();
        assertFalse(mv.e0.paused);
        c.pause().stop();
        assertTrue(z.isEmpty());
        assertFalse(mv.started);
        c.start();
        assertEquals(List.of(f), z);
        c.get().onLowMemory();
        assertTrue(mv.lowMemory);
        S_2 s = mv.a0.b;
        s.e = new int[]{1, 2, 3, 4};
        s.g[3] = 7;
        s.x = 1.5f;
        Bundle b = new Bundle();
        c.saveInstanceState(b);
        assertTrue(b.getBoolean("mapbox_savedState"));
        assertSame(mv.a0.d.d(), b.getParcelable("mapbox_cameraPosition"));
        assertEquals(4, b.getInt("mapbox_compassMarginBottom"));
        assertEquals(3, b.getInt("mapbox_compassMarginRight"));
        assertEquals(7, b.getInt("mapbox_atrrMarginBottom"));
        assertEquals(1.5f, b.getFloat("mapbox_zoomRate"), 0);
        c.stop().destroy();
        assertTrue(mv.destroyed);
        assertSame(b, open(b).get().fragment.mapView.n0);
    }
    // O2-O10
    @Test
    public void actionClicksDoWhatEachBranchSays() {
        PhotosActivity p = act(PhotosActivity.class);
        PhotosActivityHolder h = new PhotosActivityHolder();
        h.activity = p;
        p.A0 = new VideoView(p);
        p.B0 = new View(p);
        p.B0.setVisibility(View.GONE);
        p.A0.start();
        click(1, h);
        assertFalse(p.A0.isPlaying());
        assertEquals(View.VISIBLE, p.B0.getVisibility());
        assertFalse(p.isFinishing());
        click(1, h);
        assertTrue(p.isFinishing());
        h.activity = act(PhotosActivity.class);
        click(1, h);
        assertTrue(h.activity.isFinishing());
        VideoActivity va = act(VideoActivity.class);
        click(2, va);
        assertTrue(va.isFinishing());
        PickerFragment pf = new PickerFragment();
        pf.owner = p;
        click(3, pf);
        assertTrue(pf.closed);
        PickerHeader ph = new PickerHeader();
        ph.actionHandler = new TaggedHandler(0, pf);
        click(4, ph);
        click(4, ph);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        click(4, ph);
        assertEquals(2, pf.actions);
        OverlayViewHolder o = new OverlayViewHolder();
        o.actionView = new View(p);
        int[] n = {0};
        o.actionView.setOnClickListener(x -> n[0]++);
        click(5, o);
        assertEquals(1, n[0]);
        DismissibleDialog dd = new DismissibleDialog();
        click(6, dd);
        assertTrue(dd.dismissed);
        AlertButtonController ac = new AlertButtonController();
        ac.dialog = new Dialog(p);
        List<String> got = new ArrayList<>();
        ac.handler = new Handler(getMainLooper(), m -> got.add(m.what + ":" + m.obj));
        click(7, ac);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("1:" + ac.dialog), got);
        ActionModeHandle am = new ActionModeHandle();
        click(8, am);
        assertTrue(am.finished);
        Toolbar tb = new Toolbar(p, null);
        tb.G0 = new ExpandedMenuPresenter();
        tb.G0.expandedItem = new MenuItemNode();
        click(9, tb);
        assertTrue(tb.G0.expandedItem.collapsed);
    }
    static String prov(Integer v) throws Exception {
        ClassLoader l = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, ClassLoader.getPlatformClassLoader());
        Class.forName("platform.SdkVersion", true, l).getField("value").set(null, v);
        return Class.forName("app.random.RandomSource", true, l).getField("provider").get(null).getClass().getSimpleName();
    }
    // R1
    @Test
    public void providerBySdkAndHolderGivesEachThreadItsOwnRandom() throws Exception {
        assertEquals("RandomHolder", prov(33));
        assertEquals("PlatformRandom", prov(34));
        assertEquals("PlatformRandom", prov(null));
        BaseRandom h = new RandomHolder();
        Random r = h.getRandom();
        assertSame(r, h.getRandom());
        Random[] o = new Random[1];
        Thread t = new Thread(() -> o[0] = h.getRandom());
        t.start();
        t.join();
        assertNotNull(o[0]);
        assertNotSame(r, o[0]);
    }
}
