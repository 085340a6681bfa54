package app.offline;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import compass.CompassIndicatorView;

import fragments.BaseFragment;

import imaging.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

import org.maplibre.android.MapLibre;
import org.maplibre.android.maps.J_2;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.N_2;
import org.maplibre.android.maps.S_2;
import org.maplibre.android.maps.p_2;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.maps.v_2;
import org.maplibre.android.plugins.offline.ui.OfflineActivity;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.android.util.DefaultStyle;
import org.maplibre.geojson.Feature;

import styles.StyleSpec;

/**
 * Lets the user frame an area on the map and returns it as an offline region definition when the
 * done button is pressed.
 */
public class RegionSelectionFragment extends BaseFragment implements J_2, p_2 {

    public static final String[] cityLayerIds = new String[]{
            "place-city-lg-n",
            "place-city-lg-s",
            "place-city-md-n",
            "place-city-md-s",
            "place-city-sm"
    };

    public static final String[] placeLabelLayerIds = new String[]{
            "place_label",
            "state_label",
            "country_label"
    };

    public View rootView;
    public MapView mapView;
    public v_2 mapLibreMap;
    public TextView nameView;
    public String regionName;
    public OfflineActivity activity;
    public RectF selectionBounds;
    public N_2 style;

    // Updates the region name once the camera stops moving
    @Override
    public final void B() {
        // Computed on the first idle event and reused for every later query.
        if (selectionBounds == null) {
            selectionBounds = this.computeSelectionBounds();
        }

        // Search for place names
        Logger.log(new Object[0]);

        // The city layers are queried first, inside the cached screen rectangle.
        List<Feature> features = mapLibreMap.l(selectionBounds, cityLayerIds);

        // Fall back to the label layers of the composite source
        if(features.isEmpty() && style != null) {
            Logger.log();

            // The cast assumes "composite" is a vector source; a source of another type under that
            // id throws ClassCastException.
            VectorSource source = (VectorSource) style.j("composite");
            if (source != null) {
                features = source.a(placeLabelLayerIds, null);
            }
        }
        // Only the first feature counts. If nothing is found or it has no name, a fixed string
        // resource is shown instead.
        regionName = features.isEmpty() || !features.get(0).properties().has("name")
                ? getString(2131689552)
                : features.get(0).getStringProperty("name");
        nameView.setText(regionName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment container adds the view itself.
        rootView = inflater.inflate(2131427383, container, false);

        mapView = rootView.findViewById(R.id.mapView);

        nameView = rootView.findViewById(R.id.textview_name);

        // Passed selection options can't be cast to a supported type
        if (arguments.getParcelable("com.mapbox.mapboxsdk.plugins.offline:region_selection_options") != null) {
            throw new ClassCastException();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        called = true;
        mapView.e();

    }

    @Override
    public void onLowMemory() {
        called = true;
        mapView.f();
    }

    @Override
    public void onPause() {
        called = true;
        // Pause and resume are skipped while mapView has no renderer.
        MapRenderer renderer = mapView.e0;
        if (renderer != null) {
            renderer.onPause();
        }
    }

    @Override
    public void onResume() {
        called = true;
        MapRenderer renderer = mapView.e0;
        if (renderer != null) {
            renderer.onResume();
        }
    }

    // Stores the map's camera and UI settings state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        MapView view = mapView;
        // Nothing is written until the map exists. Then mapbox_savedState stays absent, and
        // onViewCreated leaves the bundle unused.
        if (view.a0 != null) {
            outState.putBoolean("mapbox_savedState", true);
            v_2 map = view.a0;
            outState.putParcelable("mapbox_cameraPosition", map.d.d());
            outState.putBoolean("mapbox_debugActive", map.m);
            S_2 uiSettings = map.b;
            outState.putBoolean("mapbox_horizontalScrollEnabled", uiSettings.o);
            outState.putBoolean("mapbox_zoomEnabled", uiSettings.m);
            outState.putBoolean("mapbox_scrollEnabled", uiSettings.n);
            outState.putBoolean("mapbox_rotateEnabled", uiSettings.k);
            outState.putBoolean("mapbox_tiltEnabled", uiSettings.l);
            outState.putBoolean("mapbox_doubleTapEnabled", uiSettings.p);
            outState.putBoolean("mapbox_scaleAnimationEnabled", uiSettings.r);
            outState.putBoolean("mapbox_rotateAnimationEnabled", uiSettings.s);
            outState.putBoolean("mapbox_flingAnimationEnabled", uiSettings.t);
            outState.putBoolean("mapbox_increaseRotateThreshold", uiSettings.u);
            outState.putBoolean("mapbox_disableRotateWhenScaling", uiSettings.v);
            outState.putBoolean("mapbox_increaseScaleThreshold", uiSettings.w);
            outState.putBoolean("mapbox_quickZoom", uiSettings.q);
            outState.putFloat("mapbox_zoomRate", uiSettings.x);
            CompassIndicatorView compass = uiSettings.d;
            outState.putBoolean("mapbox_compassEnabled", compass != null ? compass.isEnabled() : false);
            // -1 marks a missing compass. The cast requires the compass to sit inside a
            // FrameLayout.
            outState.putInt("mapbox_compassGravity",
                    compass != null ? ((FrameLayout.LayoutParams) compass.getLayoutParams()).gravity : -1);
            int[] compassMargins = uiSettings.e;
            // The margin arrays hold left, top, right, bottom, so index 3 is bottom and index 2 is
            // right.
            outState.putInt("mapbox_compassMarginLeft", compassMargins[0]);
            outState.putInt("mapbox_compassMarginTop", compassMargins[1]);
            outState.putInt("mapbox_compassMarginBottom", compassMargins[3]);
            outState.putInt("mapbox_compassMarginRight", compassMargins[2]);
            outState.putBoolean("mapbox_compassFade", compass != null ? compass.fadeEnabled : false);
            byte[] compassImageBytes = null;
            Drawable compassImage = compass != null ? compass.getCompassImage() : null;
            if (compassImage != null) {
                Bitmap bitmap = BitmapUtils.toBitmap(compassImage);
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality 100 has no effect. A null array is stored
                    // when there is no image or no bitmap.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    compassImageBytes = stream.toByteArray();
                }
            }
            outState.putByteArray("mapbox_compassImage", compassImageBytes);
            View logo = uiSettings.h;
            outState.putInt("mapbox_logoGravity",
                    logo != null ? ((FrameLayout.LayoutParams) logo.getLayoutParams()).gravity : -1);
            int[] logoMargins = uiSettings.i;
            outState.putInt("mapbox_logoMarginLeft", logoMargins[0]);
            outState.putInt("mapbox_logoMarginTop", logoMargins[1]);
            outState.putInt("mapbox_logoMarginRight", logoMargins[2]);
            outState.putInt("mapbox_logoMarginBottom", logoMargins[3]);
            outState.putBoolean("mapbox_logoEnabled", logo != null && logo.getVisibility() == View.VISIBLE);
            View attribution = uiSettings.f;
            outState.putInt("mapbox_attrGravity",
                    attribution != null ? ((FrameLayout.LayoutParams) attribution.getLayoutParams()).gravity : -1);
            int[] attributionMargins = uiSettings.g;
            outState.putInt("mapbox_attrMarginLeft", attributionMargins[0]);
            outState.putInt("mapbox_attrMarginTop", attributionMargins[1]);
            outState.putInt("mapbox_attrMarginRight", attributionMargins[2]);
            // Restoring looks these keys up by exact string, so keep them unchanged.
            outState.putInt("mapbox_atrrMarginBottom", attributionMargins[3]);
            outState.putBoolean("mapbox_atrrEnabled",
                    attribution != null && attribution.getVisibility() == View.VISIBLE);
            outState.putBoolean("mapbox_deselectMarkerOnTap", uiSettings.y);
            outState.putParcelable("mapbox_userFocalPoint", uiSettings.z);
        }
    }

    @Override
    public void onStart() {
        called = true;
        mapView.g();
        if (mapLibreMap != null) {
            // The fragment is added to Z on start and removed on stop, so its membership follows
            // the started state.
            mapLibreMap.e.Z.add(this);
        }
    }

    @Override
    public void onStop() {
        called = true;
        mapView.h();
        if (mapLibreMap != null) {
            p_2 cameraListener = this;
            CopyOnWriteArrayList copyOnWriteArrayList = mapLibreMap.e.Z;
            if (copyOnWriteArrayList.contains(cameraListener)) {
                copyOnWriteArrayList.remove(cameraListener);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (bundle != null && bundle.getBoolean("mapbox_savedState")) {
            // The bundle is handed over only when an earlier save actually wrote the map state.
            mapView.n0 = bundle;
        }
        // If the map already exists, s runs immediately; otherwise this fragment waits in
        // mapView.U.a.
        if (mapView.a0 == null) {
            mapView.U.a.add(this);
        } else {
            s(mapView.a0);
        }

        ((FloatingActionButton) rootView.findViewById(R.id.action_selection_done)).setOnClickListener(
                new ActionClickListener(0, this));
    }

    // Called when the map is ready; loads the predefined "Streets" style
    @Override
    public final void s(v_2 maplibreMap) {
        mapLibreMap = maplibreMap;
        DefaultStyle style_builder = MapLibre.getPredefinedStyle("Streets");

        if (style_builder == null) {
            // An unknown predefined style is a hard failure, with no fallback style.
            throw new IllegalArgumentException("Could not find layer " + "Streets");
        }

        String url = style_builder.b();

        // The callback keeps the loaded style and only then registers for idle events.
        MapReadyCallback callback = new MapReadyCallback(RegionSelectionFragment.this, maplibreMap);
        StyleSpec styleSpec = new StyleSpec(13);
        styleSpec.styleUri = url;
        maplibreMap.p(styleSpec, callback);
    }

    /**
     * Reads rootView and resources, so it is valid only after onCreateView.
     */
    public final RectF computeSelectionBounds() {
        View box = rootView.findViewById(R.id.view_bounding_box);
        int margin = (int) getResources().getDimension(2131099823);
        // Insets the box by margin on each side. For x=20, width=300 and margin=10, that gives
        // left 30 and right 310.
        return new RectF(box.getX() + margin, box.getY() + margin,
                box.getX() + box.getWidth() - margin, box.getY() + box.getHeight() - margin);
    }


}
