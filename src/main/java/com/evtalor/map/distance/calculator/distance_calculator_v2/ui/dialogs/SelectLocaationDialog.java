/*
 * Bottom sheet offering four ways to choose a location: pick on a map, open the saved list, use
 * the device's current position, or type coordinates. initPopup must run first; it inflates the
 * sheet, sets the title from the caller's from value and wires each option to onClick, which
 * dismisses the sheet before acting. The map and saved-list options start activities for a result,
 * so their places come back to the host Activity. The current-location and manual options deliver
 * a Place directly through the UpdateLocation listener, which therefore has to be set before the
 * user picks either of them.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.distance_calculator_v2.interfaces.UpdateLocation;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.SavedLocationsActivity;
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppConstants;
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppLocation;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;

import java.util.List;

public class SelectLocaationDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * This must be an Activity, since onClick casts it both to start activities for a result and
     * to build AppLocation.
     */
    private final Context myContext;
    private UpdateLocation mListener;
    /**
     * Holds the caller's from value, which sets the title and is passed on to the saved-locations
     * screen.
     */
    private String isFrom;
    private final String TAG = getClass().getSimpleName();

    public SelectLocaationDialog(@NonNull Context context) {
        super(context);
        this.myContext = context;
    }

    public void initPopup(String from) {
        isFrom = from;
        LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.bottomsheet_select_place_v2, null);
        setContentView(dialogView);

        // The container around the inflated view is reachable only after setContentView; making it
        // transparent lets the layout's own background show.
        View parent = (View) dialogView.getParent();
        parent.setBackgroundColor(myContext.getResources().getColor(android.R.color.transparent));
        View rl_map = findViewById(R.id.mapLayout);
        View rl_saved_locations = findViewById(R.id.rl_saved_locations);
        View rl_current_location = findViewById(R.id.rlCurrentlocations);
        View rl_manual_entry = findViewById(R.id.rl_manualLocation);
        TextView txtSelectLocation = findViewById(R.id.txtSelectLocation);

        // from must not be null. "TARGET" matches in any case and "fromTargetForSingleTarget" only
        // exactly; both give the target title, and any other value gives the general one.
        if (isFrom.equalsIgnoreCase("TARGET") || isFrom.equals("fromTargetForSingleTarget")){
            txtSelectLocation.setText(myContext.getString(R.string.id_select_select_target_location));
        }else {
            txtSelectLocation.setText(myContext.getString(R.string.id_select_the_location_text));
        }

        rl_map.setOnClickListener(this);
        rl_saved_locations.setOnClickListener(this);
        rl_manual_entry.setOnClickListener(this);
        rl_current_location.setOnClickListener(this);
        show();
    }

    public void setListener(UpdateLocation mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.mapLayout:
                hideBottomSheetDialog();
                // The chosen point comes back to the host Activity's result handling under
                // MY_LOCATION_REQ_CODE, not to this dialog.
                Intent intent = new Intent(myContext, MapsActivity.class);
                ((Activity) myContext).startActivityForResult(intent, AppConstants.MY_LOCATION_REQ_CODE);
                break;

            case R.id.rl_saved_locations:
                hideBottomSheetDialog();
                Intent intentSave = new Intent(myContext, SavedLocationsActivity.class);
                // The saved-locations screen receives the from value under the "isfrom" key and
                // answers the host Activity with MY_LOCATION_FROM_SAVEDlOC_REQ_CODE.
                intentSave.putExtra("isfrom",isFrom);
                ((Activity) myContext).startActivityForResult(intentSave, AppConstants.MY_LOCATION_FROM_SAVEDlOC_REQ_CODE);
                break;

            case R.id.rlCurrentlocations:

                hideBottomSheetDialog();
                // Dexter asks for both fine and coarse location. The listener runs once the user
                // has answered, and a location is sought only when every permission is granted.
                Dexter.withContext(myContext)
                        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {

                                    // A new AppLocation is made for each request, and its listener
                                    // is set before any updates are started below.
                                    AppLocation appLocation = new AppLocation((Activity) myContext);

                                    appLocation.setListener(new AppLocation.OnLocationUpdateListener() {
                                        @Override
                                        public void onLatestLocation(LatLng latLng) {
                                            // Updates stop at the first reported fix, so that
                                            // single fix is turned into a Place.
                                            appLocation.stopLocationUpdates();

                                            String address = CommonMethods.INSTANCE.getAdressFromLatlng(myContext, latLng);
                                            // Coordinates are stored as text through
                                            // String.valueOf, so 12.5 becomes "12.5".
                                            Place place = new Place(address, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), CommonMethods.INSTANCE.getCurrentTime(), "");

                                            mListener.updateLocation(place);
                                        }

                                        @Override
                                        public void onLocationFailed() {

                                        }
                                    });

                                    if (!CommonMethods.INSTANCE.isGpsEnabled(myContext)) {
                                        // The callback re-checks GPS after the enable dialog and
                                        // starts updates only if GPS is now on; otherwise it only
                                        // writes a log line.
                                        CommonMethods.INSTANCE.showDialogEnableGps(myContext, false, v -> {
                                            boolean ok = CommonMethods.INSTANCE.isGpsEnabled(myContext);
                                            if (ok) {
                                                mListener.showProgressDialog();
                                                appLocation.startLocationUpdates();
                                            }else {
                                                Log.e(TAG, "onPermissionsChecked: gps not enabled");
                                            }
                                        });
                                    } else {
                                        // The progress dialog is requested before updates start,
                                        // so it is showing while the first fix is awaited.
                                        mListener.showProgressDialog();
                                        appLocation.startLocationUpdates();
                                    }

                                } else {
                                    Toast.makeText(myContext, myContext.getString(R.string.you_denied_location_permissions), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continues the system prompt without showing an explanation
                                // first.
                                permissionToken.continuePermissionRequest();

                            }
                        }).check();

                break;

            case R.id.rl_manualLocation:

                hideBottomSheetDialog();
                // This uses the one-argument constructor, so the OK button stays visible; places
                // chosen there are forwarded unchanged to this dialog's listener.
                ManualLocationDialog dialog = new ManualLocationDialog(myContext);
                dialog.setListener(new ManualLocationDialog.LocationUpdate() {
                    @Override
                    public void updateLocation(Place updateLocationTargetObject) {
                        mListener.updateLocation(updateLocationTargetObject);
                    }

                });
                dialog.show();
                break;
        }
    }

    /**
     * Each option calls this first, so the sheet is gone before the next screen or dialog appears.
     */
    private void hideBottomSheetDialog() {
        dismiss();
    }
}
