/*
 * Lets the user pick an origin point from a map screen or a manual-entry dialog, then hands its
 * latitude, longitude and place name to a listener. Each input path writes the three shared fields
 * and then calls gotoNextScreen, which forwards them only when both coordinates are non-empty and
 * a listener is set. Opening the map needs fine location permission. If it is missing, the
 * fragment requests it and opens the map from onRequestPermissionsResult once it is granted. If
 * setListener was never called, a valid selection is stored but goes nowhere.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity;
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ManualLocationDialog;
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants;
import com.evtalor.map.distance.calculator.kotlin.interfaces.OnFragmentInteractionListener;

public class OrignFragment extends BaseInnerFragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;
    private RelativeLayout rl_map,rl_saved_locations,rl_manual,rl_next;
    /**
     * Used to match the map's result in onActivityResult; results with any other request code are
     * ignored there.
     */
    private final int PICKUP_ORIGN_LATLNG_REQ_CODE = 111;
    /**
     * Empty strings mean "nothing chosen yet", and gotoNextScreen tests against "" to block
     * forwarding until a location exists.
     */
    private String orignLat = "",OrignLng = "", orignPlaceName = "";
    private Context mCon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_orign, container, false);
        // Kept for the toast shown by gotoNextScreen, which can run from callbacks after the view
        // is built.
        mCon = getActivity();
        return initializeViews(rootView);
    }

    private View initializeViews(View view) {

        TextView toolbarTitleTv = view.findViewById(R.id.textTitle);
        toolbarTitleTv.setText(getString(R.string.app_name));

        rl_map = view.findViewById(R.id.rl_map);
        rl_saved_locations = view.findViewById(R.id.rl_saved_locations);
        rl_manual = view.findViewById(R.id.rl_manualLocation);
        rl_next = view.findViewById(R.id.rl_next);

        setClicks();

        return view;
    }

    private void setClicks() {
        rl_map.setOnClickListener(this);
        rl_saved_locations.setOnClickListener(this);
        rl_manual.setOnClickListener(this);
        rl_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_manualLocation:
                manualLatLngDialog();
                break;
            case R.id.rl_map:
                gotoMapActivityForResult();
                break;
            case R.id.rl_next:
                gotoNextScreen();
                break;
        }
    }

    private void manualLatLngDialog() {
        ManualLocationDialog manualDialog = new ManualLocationDialog(getContext());
        manualDialog.setListener(new ManualLocationDialog.LocationUpdate() {
            @Override
            public void updateLocation(String lat, String lng) {
                orignLat = lat;
                OrignLng = lng;
                // Manual entry has no place name, so it is cleared to avoid forwarding a name left
                // over from an earlier map pick.
                orignPlaceName = "";
                gotoNextScreen();
            }
        });
        manualDialog.show();
    }

    private void gotoMapActivityForResult() {
        // If the system says a rationale should be shown, a toast explains the earlier denial
        // before asking again. Otherwise the permission is checked, and it is requested only when
        // missing.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions();
                return;
            }
            Intent intent = new Intent(getActivity(), MapsActivity.class);
            // onRequestPermissionsResult uses the same extra and request code, so both launches
            // come back through onActivityResult.
            intent.putExtra("isfrom", "1");
            startActivityForResult(intent, PICKUP_ORIGN_LATLNG_REQ_CODE);
        } else {
            Toast.makeText(getActivity(), getString(R.string.you_denied_location_permissions), Toast.LENGTH_SHORT).show();
            requestLocationPermissions();
        }
    }

    private void gotoNextScreen() {
        // Blocks forwarding a half-set location. Note that a null coordinate from a missing result
        // extra does not match "" and is forwarded as is.
        if("".equals(orignLat) || "".equals(OrignLng)) {
            Toast.makeText(mCon,getString(R.string.pls_slect_loc_first),Toast.LENGTH_SHORT).show();
        } else {
            if(mListener != null) {
                mListener.LocationSelected(orignLat, OrignLng,orignPlaceName);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any result other than RESULT_OK, leaves the previously stored
        // values untouched.
        if (requestCode == PICKUP_ORIGN_LATLNG_REQ_CODE && resultCode == Activity.RESULT_OK) {
            orignLat = data.getStringExtra("lat");
            OrignLng = data.getStringExtra("lng");
            orignPlaceName = data.getStringExtra("place_name");
            gotoNextScreen();
        }
    }

    public void setListener(OnFragmentInteractionListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void locationSelected(String orignLat, String orignLng, String orignPlaceName) {
        this.orignLat = orignLat;
        this.OrignLng = orignLng;
        this.orignPlaceName = orignPlaceName;
        gotoNextScreen();
    }

    @Override
    protected String dataComingFrom() {
        return "ORIGN";
    }

    private void requestLocationPermissions() {
        // The answer arrives in onRequestPermissionsResult under this same Constants code.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.MY_PERMISSIONS_REQUEST_LOCATION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_LOCATION_CODE) {
            // An empty grantResults array (an interrupted request) or a denial does nothing. Only
            // a grant opens the map, with the same extras as gotoMapActivityForResult.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                intent.putExtra("isfrom", "1");
                startActivityForResult(intent, PICKUP_ORIGN_LATLNG_REQ_CODE);
            }
        }
    }
}
