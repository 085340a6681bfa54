/*
 * Runs one of several click behaviours, chosen by the integer action code given at construction,
 * against a target object cast to the type that code expects. Code 0 turns the region selection
 * fragment's on-screen box into an offline tile region definition and returns it, with the region
 * name, to the hosting activity. The other codes pause video or close screens, forward to a picker
 * or overlay, dismiss a dialog, post an alert button message, end an action mode or collapse a
 * toolbar's expanded item. A target of the wrong type throws ClassCastException only when the
 * click happens.
 */
package app.offline;

import actionmode.ActionModeHandle;

import alert.AlertButtonController;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.leeson.image_pickers.activitys.VideoActivity;

import common.ClickGuard;

import geo.BoundsBuilder;

import java.util.Objects;

import menuitems.MenuItemNode;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

import overlay.OverlayViewHolder;

import photos.PhotosActivityHolder;

import picker.PickerFragment;

import pickerui.PickerHeader;

import plugin.bridge.TaggedHandler;

import sheet.DismissibleDialog;

import toolbarmenu.ExpandedMenuPresenter;

/**
 * Code and target are fixed at construction, so each listener always performs the same branch on
 * the same object.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Attached to the done button in RegionSelectionFragment.onViewCreated.
                RegionSelectionFragment fragment = (RegionSelectionFragment) target;
                Activity activity = fragment.activity;
                // With no activity the click does nothing, so no result is set.
                if (activity != null) {

                    // Checked before the projection calls below, which would otherwise fail on a
                    // null map.
                    if (fragment.mapLibreMap == null) {
                        throw new NullPointerException("maplibreMap is null and can't be used to create Offline regiondefinition.");
                    }

                    RectF selectionBounds = fragment.computeSelectionBounds();
                    // Screen y grows downward, so (right, top) and (left, bottom) are opposite
                    // corners of the inset box, and both are converted to map coordinates.
                    LatLng northEast = fragment.mapLibreMap.projection.fromScreenLocation(new PointF(selectionBounds.right, selectionBounds.top));
                    LatLng southWest = fragment.mapLibreMap.projection.fromScreenLocation(new PointF(selectionBounds.left, selectionBounds.bottom));

                    BoundsBuilder boundsBuilder = new BoundsBuilder(0);
                    boundsBuilder.include(northEast);
                    boundsBuilder.include(southWest);

                    LatLngBounds bounds = boundsBuilder.build();
                    // The region covers two zoom levels either side of the current camera; at zoom
                    // 10 that is 8 to 12.
                    double zoom = fragment.mapLibreMap.transform.getCameraPosition().zoom;
                    double minZoom = zoom - 2.0;
                    double maxZoom = zoom + 2.0;
                    // Display density is used as the tile pixel ratio, for example 2.0 on a
                    // density-2 screen.
                    float pixelRatio = fragment.requireContext().getResources().getDisplayMetrics().density;
                    String styleUrl = fragment.mapLibreMap.getStyle().getUri();
                    OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                            styleUrl, bounds, minZoom, maxZoom, pixelRatio);
                    String regionName = fragment.regionName;

                    // create return intent
                    Intent returnIntent = new Intent();
                    // The definition and region name travel back to the caller as extras under
                    // these keys.
                    returnIntent.putExtra("org.maplibre.android.plugins.offline.returning.definition", definition);
                    returnIntent.putExtra("org.maplibre.android.plugins.offline.returing.region.name", regionName);

                    // return the selection to the calling activity
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    // setResult comes first so the result is attached before the activity
                    // finishes.
                    activity.finish();
                }
                break;
            case 1:
                PhotosActivityHolder holder = (PhotosActivityHolder) target;
                // While the video is playing, the first click only pauses it and shows the play
                // icon, and a later click closes the screen. If either is null, the screen closes
                // at once.
                if (null!=holder.activity.videoView&&null!=holder.activity.playIcon) {
                    if (holder.activity.videoView.isPlaying()) {
                        holder.activity.videoView.pause();
                        holder.activity.playIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.activity.finish();
                    }
                }else{
                    holder.activity.finish();
                }
                break;
            case 2:
                // Closes the video screen on any click.
                VideoActivity videoActivity = (VideoActivity) target;
                videoActivity.finish();
                break;
            case 3:
                PickerFragment pickerFragment = (PickerFragment) target;
                // A null owner throws before close() runs.
                Objects.requireNonNull(pickerFragment.owner);
                pickerFragment.close();
                break;
            case 4:
                PickerHeader header = (PickerHeader) target;
                // Nothing happens when there is no handler or when ClickGuard reports a block; the
                // handler's target must be a PickerFragment.
                TaggedHandler handler = header.actionHandler;
                if (handler!=null){
                    if (!ClickGuard.isBlocked()){
                        ((PickerFragment)handler.target).handleAction();
                    }
                }
                break;
            case 5:
                OverlayViewHolder overlayView = (OverlayViewHolder) target;
                // Forwards the click to the action view, so that view's own click handling runs.
                overlayView.actionView.performClick();
                break;
            case 6:
                DismissibleDialog dialogFragment = (DismissibleDialog) target;
                dialogFragment.dismiss();
                break;
            case 7:
                AlertButtonController controller = (AlertButtonController) target;
                Button button = (Button) controller.button;
                // Builds message 1 carrying the dialog and queues it on the controller's handler,
                // so the handling runs later rather than inside this click.
                Message message = controller.handler.obtainMessage(1, controller.dialog);
                message.sendToTarget();
                break;
            case 8:
                ActionModeHandle actionMode = (ActionModeHandle) target;
                actionMode.finish();
                break;
            default:
                // Every code other than 0 to 8 lands here and expects a Toolbar.
                Toolbar toolbar = (Toolbar) target;
                ExpandedMenuPresenter presenter = toolbar.expandedMenuPresenter;
                // With no presenter or no expanded item, the click does nothing.
                MenuItemNode expandedItem = presenter == null ? null:presenter.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
        }
    }
}
