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
 * One listener class serves several screens. The action value decides both the branch and the type
 * target must have, and a mismatched pair throws ClassCastException on click. Values above 8 all
 * fall to the Toolbar branch.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(int uniqueId, Object object) {
        this.action = uniqueId;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RegionSelectionFragment master = (RegionSelectionFragment) target;
                Activity activity = master.activity;
                // With no hosting activity the click does nothing and no result is returned.
                if (activity != null) {

                    // Without the map the screen corners cannot be projected to coordinates, so
                    // this must come first.
                    if (master.mapLibreMap == null) {
                        throw new NullPointerException("maplibreMap is null and can't be used to create Offline regiondefinition.");
                    }

                    RectF selectionBounds = master.computeSelectionBounds();
                    // Screen y grows downward, so the top-right corner is north-east and the
                    // bottom-left corner is south-west.
                    LatLng northEast = master.mapLibreMap.c.b(new PointF(selectionBounds.right, selectionBounds.top));
                    LatLng southWest = master.mapLibreMap.c.b(new PointF(selectionBounds.left, selectionBounds.bottom));

                    final BoundsBuilder latLngBuilder = new BoundsBuilder(0);
                    latLngBuilder.include(northEast);
                    latLngBuilder.include(southWest);

                    LatLngBounds bounds = latLngBuilder.build();
                    double zoom = master.mapLibreMap.d.d().zoom;
                    // Tiles span two zoom levels either side of the current view; at zoom 12.5
                    // that is 10.5 to 14.5.
                    double minZoom = zoom - 2.0;
                    double maxZoom = zoom + 2.0;
                    float pixelRatio = master.requireContext().getResources().getDisplayMetrics().density;
                    String styleUrl = master.mapLibreMap.f().l();
                    OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                            styleUrl, bounds, minZoom, maxZoom, pixelRatio);
                    String regionName = master.regionName;

                    // create return intent
                    Intent returnIntent = new Intent();
                    // Both keys must match, character for character, the names the calling
                    // activity reads.
                    returnIntent.putExtra("org.maplibre.android.plugins.offline.returning.definition", definition);
                    returnIntent.putExtra("org.maplibre.android.plugins.offline.returing.region.name", regionName);

                    // return the selection to the calling activity
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    // The result has to be set before finish() for the caller to receive it.
                    activity.finish();
                }
                break;
            case 1:
                PhotosActivityHolder holder = (PhotosActivityHolder) target;
                // While A0 is playing, the first click only pauses it and shows B0, and a later
                // click closes the screen. If either is null, the screen closes at once.
                if (null!=holder.activity.A0&&null!=holder.activity.B0) {
                    if (holder.activity.A0.isPlaying()) {
                        holder.activity.A0.pause();
                        holder.activity.B0.setVisibility(View.VISIBLE);
                    } else {
                        holder.activity.finish();
                    }
                }else{
                    holder.activity.finish();
                }
                break;
            case 2:
                VideoActivity videoActivity = (VideoActivity) target;
                videoActivity.finish();
                break;
            case 3:
                PickerFragment fragmt = (PickerFragment) target;
                // getClass() serves only as a null check, so a null owner throws before close()
                // runs.
                fragmt.owner.getClass();
                fragmt.close();
                break;
            case 4:
                PickerHeader self =  (PickerHeader) target;
                TaggedHandler handler = self.actionHandler;
                if (handler!=null){
                    // A null handler or a blocked ClickGuard turns the click into a no-op.
                    if (!ClickGuard.isBlocked()){
                        ((PickerFragment)handler.target).handleAction();
                    }
                }
                break;
            case 5:
                OverlayViewHolder filePickerDialogOverlayView = (OverlayViewHolder) target;
                // Forwards the click so both views share the action view's handler.
                filePickerDialogOverlayView.actionView.performClick();
                break;
            case 6:
                DismissibleDialog dialogFragment = (DismissibleDialog) target;
                dialogFragment.dismiss();
                break;
            case 7:
                AlertButtonController controller = (AlertButtonController) target;
                Button button = (Button) controller.button;
                // Message 1 carries the dialog as obj. sendToTarget() only enqueues it, so the
                // handler runs after onClick returns.
                Message message = controller.handler.obtainMessage(1, controller.dialog);
                message.sendToTarget();
                break;
            case 8:
                ActionModeHandle helper = (ActionModeHandle) target;
                helper.finish();
                break;
            default:
                Toolbar actionMenuView = (Toolbar) target;
                ExpandedMenuPresenter menu = actionMenuView.G0;
                // Collapses only when a presenter exists and holds an expanded item; otherwise the
                // click is ignored.
                MenuItemNode collapsibleActionView = menu == null ? null:menu.expandedItem;
                if (collapsibleActionView != null) {
                    collapsibleActionView.collapseActionView();
                }
                break;
        }
    }
}
