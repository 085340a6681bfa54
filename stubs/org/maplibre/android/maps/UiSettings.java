// Stand-in for MapLibre's UiSettings: gesture flags, zoom rate, compass/logo/attribution views and margins.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.view.View;

import compass.CompassIndicatorView;

/**
 * Plain public fields here, so setting one changes nothing else, while MapLibre's setters also
 * update its views and gestures.
 */
public class UiSettings {

    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean horizontalScrollGesturesEnabled = true;
    public boolean doubleTapGesturesEnabled = true;
    public boolean quickZoomGesturesEnabled = true;
    public boolean scaleVelocityAnimationEnabled = true;
    public boolean rotateVelocityAnimationEnabled = true;
    public boolean flingVelocityAnimationEnabled = true;
    public boolean increaseRotateThresholdWhenScaling = true;
    public boolean disableRotateWhenScaling = true;
    public boolean increaseScaleThresholdWhenRotating = true;
    public boolean deselectMarkersOnTap = true;
    public float zoomRate = 1f;
    public CompassIndicatorView compassView;
    public int[] compassMargins = new int[4];
    public int[] attributionsMargins = new int[4];
    public int[] logoMargins = new int[4];
    public View attributionsView;
    public View logoView;
    public PointF focalPoint;
}
