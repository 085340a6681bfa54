/*
 * Hosts a map on which the user frames an area to save for offline use. When the map is ready, the
 * predefined Streets style is set; MapReadyCallback then stores the style and registers the
 * fragment for camera-idle events. On each idle event the fragment queries city layers inside the
 * inset selection box, falling back to label layers of the composite source, and shows the first
 * name found. The done button reads the same box and name through ActionClickListener code 0.
 * Lifecycle calls are forwarded to the MapView or its renderer, onStart and onStop keep the idle
 * registration in step, and saved camera and UI settings are handed back to the MapView in
 * onViewCreated.
 */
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
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.Style;
import org.maplibre.android.maps.UiSettings;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.plugins.offline.ui.OfflineActivity;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.android.util.DefaultStyle;
import org.maplibre.geojson.Feature;

import styles.StyleSpec;

public class RegionSelectionFragment extends BaseFragment implements OnMapReadyCallback, MapLibreMap.OnCameraIdleListener {

    /**
     * Rendered layers searched first for a place name inside the selection box.
     */
    public static final String[] cityLayerIds = new String[]{
            "place-city-lg-n",
            "place-city-lg-s",
            "place-city-md-n",
            "place-city-md-s",
            "place-city-sm"
    };

    /**
     * Source layers of the composite source, searched only when the city layers give no feature.
     */
    public static final String[] placeLabelLayerIds = new String[]{
            "place_label",
            "state_label",
            "country_label"
    };

    public View rootView;
    public MapView mapView;
    public MapLibreMap mapLibreMap;
    public TextView nameView;
    public String regionName;
    public OfflineActivity activity;
    /**
     * Cached on the first idle event and never recomputed here, so later changes to the box are
     * not seen by the name query; the done button computes its own fresh rectangle.
     */
    public RectF selectionBounds;
    /**
     * Null until MapReadyCallback runs, and while it is null the label-layer fallback is skipped.
     */
    public Style style;

    // Updates the region name once the camera stops moving
    @Override
    public final void onCameraIdle() {
        // Computed lazily so the box view has been laid out before its position and size are read.
        if (selectionBounds == null) {
            selectionBounds = this.computeSelectionBounds();
        }

        // Search for place names
        Logger.log();

        List<Feature> features = mapLibreMap.queryRenderedFeatures(selectionBounds, cityLayerIds);

        // Fall back to the label layers of the composite source
        if(features.isEmpty() && style != null) {
            Logger.log();

            // The composite source must be a VectorSource, or this cast throws; if it is missing,
            // features stay empty.
            VectorSource source = (VectorSource) style.getSource("composite");
            if (source != null) {
                // This query takes no rectangle, so it is not limited to the selection box.
                features = source.querySourceFeatures(placeLabelLayerIds, null);
            }
        }
        // Only the first feature is used: if it has no "name" property, the unknown-region string
        // is shown even when later features are named.
        regionName = features.isEmpty() || !features.get(0).properties().has("name")
                ? getString(R.string.offline_region_name_unknown)
                : features.get(0).getStringProperty("name");
        nameView.setText(regionName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.offline_region_selection, container, false);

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
        mapView.onDestroy();

    }

    @Override
    public void onLowMemory() {
        called = true;
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        called = true;
        // Only the renderer is paused or resumed here, and a null renderer is skipped.
        MapRenderer renderer = mapView.mapRenderer;
        if (renderer != null) {
            renderer.onPause();
        }
    }

    @Override
    public void onResume() {
        called = true;
        MapRenderer renderer = mapView.mapRenderer;
        if (renderer != null) {
            renderer.onResume();
        }
    }

    // Stores the map's camera and UI settings state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        MapView view = mapView;
        // Nothing is written until the map exists, so the saved-state flag stays absent and
        // onViewCreated ignores the bundle.
        if (view.maplibreMap != null) {
            outState.putBoolean("mapbox_savedState", true);
            MapLibreMap map = view.maplibreMap;
            outState.putParcelable("mapbox_cameraPosition", map.transform.getCameraPosition());
            outState.putBoolean("mapbox_debugActive", map.debugActive);
            UiSettings uiSettings = map.uiSettings;
            outState.putBoolean("mapbox_horizontalScrollEnabled", uiSettings.horizontalScrollGesturesEnabled);
            outState.putBoolean("mapbox_zoomEnabled", uiSettings.zoomGesturesEnabled);
            outState.putBoolean("mapbox_scrollEnabled", uiSettings.scrollGesturesEnabled);
            outState.putBoolean("mapbox_rotateEnabled", uiSettings.rotateGesturesEnabled);
            outState.putBoolean("mapbox_tiltEnabled", uiSettings.tiltGesturesEnabled);
            outState.putBoolean("mapbox_doubleTapEnabled", uiSettings.doubleTapGesturesEnabled);
            outState.putBoolean("mapbox_scaleAnimationEnabled", uiSettings.scaleVelocityAnimationEnabled);
            outState.putBoolean("mapbox_rotateAnimationEnabled", uiSettings.rotateVelocityAnimationEnabled);
            outState.putBoolean("mapbox_flingAnimationEnabled", uiSettings.flingVelocityAnimationEnabled);
            outState.putBoolean("mapbox_increaseRotateThreshold", uiSettings.increaseRotateThresholdWhenScaling);
            outState.putBoolean("mapbox_disableRotateWhenScaling", uiSettings.disableRotateWhenScaling);
            outState.putBoolean("mapbox_increaseScaleThreshold", uiSettings.increaseScaleThresholdWhenRotating);
            outState.putBoolean("mapbox_quickZoom", uiSettings.quickZoomGesturesEnabled);
            outState.putFloat("mapbox_zoomRate", uiSettings.zoomRate);
            CompassIndicatorView compass = uiSettings.compassView;
            // A missing compass is saved as disabled, with gravity -1 and no fade.
            outState.putBoolean("mapbox_compassEnabled", compass != null ? compass.isEnabled() : false);
            outState.putInt("mapbox_compassGravity",
                    compass != null ? ((FrameLayout.LayoutParams) compass.getLayoutParams()).gravity : -1);
            // All three margin arrays are read as left, top, right, bottom, whatever order the
            // keys are written in.
            int[] compassMargins = uiSettings.compassMargins;
            outState.putInt("mapbox_compassMarginLeft", compassMargins[0]);
            outState.putInt("mapbox_compassMarginTop", compassMargins[1]);
            outState.putInt("mapbox_compassMarginBottom", compassMargins[3]);
            outState.putInt("mapbox_compassMarginRight", compassMargins[2]);
            outState.putBoolean("mapbox_compassFade", compass != null ? compass.fadeEnabled : false);
            // Stays null when there is no compass image or it can't be converted to a bitmap; PNG
            // is lossless, so the quality of 100 has no effect.
            byte[] compassImageBytes = null;
            Drawable compassImage = compass != null ? compass.getCompassImage() : null;
            if (compassImage != null) {
                Bitmap bitmap = BitmapUtils.toBitmap(compassImage);
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    compassImageBytes = stream.toByteArray();
                }
            }
            outState.putByteArray("mapbox_compassImage", compassImageBytes);
            View logo = uiSettings.logoView;
            outState.putInt("mapbox_logoGravity",
                    logo != null ? ((FrameLayout.LayoutParams) logo.getLayoutParams()).gravity : -1);
            int[] logoMargins = uiSettings.logoMargins;
            outState.putInt("mapbox_logoMarginLeft", logoMargins[0]);
            outState.putInt("mapbox_logoMarginTop", logoMargins[1]);
            outState.putInt("mapbox_logoMarginRight", logoMargins[2]);
            outState.putInt("mapbox_logoMarginBottom", logoMargins[3]);
            outState.putBoolean("mapbox_logoEnabled", logo != null && logo.getVisibility() == View.VISIBLE);
            View attribution = uiSettings.attributionsView;
            outState.putInt("mapbox_attrGravity",
                    attribution != null ? ((FrameLayout.LayoutParams) attribution.getLayoutParams()).gravity : -1);
            int[] attributionMargins = uiSettings.attributionsMargins;
            outState.putInt("mapbox_attrMarginLeft", attributionMargins[0]);
            outState.putInt("mapbox_attrMarginTop", attributionMargins[1]);
            outState.putInt("mapbox_attrMarginRight", attributionMargins[2]);
            outState.putInt("mapbox_atrrMarginBottom", attributionMargins[3]);
            outState.putBoolean("mapbox_atrrEnabled",
                    attribution != null && attribution.getVisibility() == View.VISIBLE);
            outState.putBoolean("mapbox_deselectMarkerOnTap", uiSettings.deselectMarkersOnTap);
            outState.putParcelable("mapbox_userFocalPoint", uiSettings.focalPoint);
        }
    }

    @Override
    public void onStart() {
        called = true;
        mapView.onStart();
        if (mapLibreMap != null) {
            // The fragment is added to the idle listeners on start and removed on stop, so its
            // membership follows the started state.
            mapLibreMap.cameraChangeDispatcher.idleListeners.add(this);
        }
    }

    @Override
    public void onStop() {
        called = true;
        mapView.onStop();
        if (mapLibreMap != null) {
            // Removing only when present keeps a stop without a matching start harmless.
            CopyOnWriteArrayList idleListeners = mapLibreMap.cameraChangeDispatcher.idleListeners;
            if (idleListeners.contains(this)) {
                idleListeners.remove(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The flag is set only by onSaveInstanceState when a map existed, so an empty or unrelated
        // bundle is not passed to the MapView.
        if (bundle != null && bundle.getBoolean("mapbox_savedState")) {
            mapView.savedInstanceState = bundle;
        }
        // If the map already exists, onMapReady runs immediately; otherwise this fragment waits in
        // mapView.mapCallback.
        if (mapView.maplibreMap == null) {
            mapView.mapCallback.onMapReadyCallbackList.add(this);
        } else {
            onMapReady(mapView.maplibreMap);
        }

        ((FloatingActionButton) rootView.findViewById(R.id.action_selection_done)).setOnClickListener(
                new ActionClickListener(0, this));
    }

    // Called when the map is ready; loads the predefined "Streets" style
    @Override
    public final void onMapReady(MapLibreMap maplibreMap) {
        mapLibreMap = maplibreMap;
        // An unknown style name fails fast with IllegalArgumentException instead of loading no
        // style.
        DefaultStyle defaultStyle = MapLibre.getPredefinedStyle("Streets");

        if (defaultStyle == null) {
            throw new IllegalArgumentException("Could not find layer " + "Streets");
        }

        String url = defaultStyle.getUrl();

        MapReadyCallback callback = new MapReadyCallback(this, maplibreMap);
        StyleSpec styleSpec = new StyleSpec(13);
        styleSpec.styleUri = url;
        // The style is applied asynchronously; MapReadyCallback runs once it has loaded and only
        // then enables idle events.
        maplibreMap.setStyle(styleSpec, callback);
    }

    /**
     * Returns the selection box shrunk by the inset dimension on every side, in the coordinates of
     * the box's parent; both the name query and the done button use it.
     */
    public final RectF computeSelectionBounds() {
        View box = rootView.findViewById(R.id.view_bounding_box);
        int margin = (int) getResources().getDimension(R.dimen.offline_bounding_box_inset);
        // Insets the box by margin on each side. For x=20, width=300 and margin=10, that gives
        // left 30 and right 310.
        return new RectF(box.getX() + margin, box.getY() + margin,
                box.getX() + box.getWidth() - margin, box.getY() + box.getHeight() - margin);
    }


}
