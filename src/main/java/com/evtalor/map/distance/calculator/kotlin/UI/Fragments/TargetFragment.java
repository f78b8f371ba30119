/*
 * Lets the user pick the destination point of a two-point distance measurement after the host has
 * passed in the start point through update. A destination can come from three places: the map
 * picker, which is started for a result behind a fine-location permission check; the manual
 * coordinate dialog, which may first show an interstitial ad; or the locationSelected hook from
 * the base class. Each path stores targetLat, targetLng and targetPlaceName and then simulates a
 * click on rl_next, so gotoNextScreen is the one place that checks the pair and opens MapsActivity
 * with both points. Going back goes through rl_num1 to the OnTargetListener set by the host.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity;
import com.evtalor.map.distance.calculator.kotlin.UI.App.App;
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ManualLocationDialog;
import com.evtalor.map.distance.calculator.kotlin.Utils.AdsUtils;

import static com.evtalor.map.distance.calculator.kotlin.Utils.Constants.*;

public class TargetFragment extends BaseInnerFragment implements View.OnClickListener {

    /**
     * Ties the map picker's reply to onActivityResult; both the direct launch and the launch after
     * a permission grant use it.
     */
    private final int PICKUP_TARGET_LATLNG_REQ_CODE = 112;
    // Views
    private RelativeLayout rl_map;
    private RelativeLayout rl_saved_locations;
    private RelativeLayout rl_manual;
    private RelativeLayout rl_next;
    private RelativeLayout rl_num1;
    private RelativeLayout layoutRoot;
    private ImageView imageBack;
    /**
     * The origin fields are set only by update and stay null until it is called.
     */
    private String orign_lat;
    private String orignPlaceName = "";
    private String targetPlaceName = "";
    /**
     * An empty string here means no destination has been chosen yet, which is what gotoNextScreen
     * checks for.
     */
    private String targetLat = "";
    private String targetLng = "";
    private String orign_lng;
    private TextView tv_lat_lng;
    private Context mCon;
    private OnTargetListener onTargetListener;
    private TextView tvPlaceName;
    // AD
    private AdsUtils adsUtils;

    public TargetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_target, container, false);
        // Kept for the "select a location first" toast in gotoNextScreen.
        mCon = getActivity();
        rootView = initializeViews(rootView);

        return rootView;
    }

    private View initializeViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.textTitle)).setText(getString(R.string.app_name));
        rl_map = rootView.findViewById(R.id.rl_map);
        rl_saved_locations = rootView.findViewById(R.id.rl_saved_locations);
        rl_manual = rootView.findViewById(R.id.rl_manualLocation);
        rl_next = rootView.findViewById(R.id.rl_next);
        rl_num1 = rootView.findViewById(R.id.rl_num1);
        layoutRoot = rootView.findViewById(R.id.layoutRoot);
        imageBack = rootView.findViewById(R.id.imageBack);
        tv_lat_lng = rootView.findViewById(R.id.tv_lat_lng);
        tvPlaceName = rootView.findViewById(R.id.tvPlaceName);
        imageBack.setVisibility(View.VISIBLE);
        setClicks();
        // When ads are purchased, adsUtils stays null, and manualLatLngDialog checks for that
        // before trying an interstitial.
        if (!App.isAdPurchased)
            initAd(rootView);
        return rootView;
    }

    private void initAd(View view) {

        adsUtils = new AdsUtils(getActivity());
        adsUtils.initAdmobInterstitial();
    }

    /**
     * Needs the views bound in onCreateView, because it writes to tvPlaceName and tv_lat_lng. Only
     * the display is cut to 8 characters, for example "31.5204123" shows as "31.52041"; the full
     * strings are kept for the comparison and the intent. An empty name shows the generic latitude
     * and longitude label.
     */
    public void update(String orign_lat, String orign_lng, String orignPlaceName) {
        this.orign_lat = orign_lat;
        this.orign_lng = orign_lng;
        this.orignPlaceName = orignPlaceName;
        String lat = orign_lat.substring(0, Math.min(orign_lat.length(), 8));
        String lng = this.orign_lng.substring(0, Math.min(this.orign_lng.length(), 8));

        if (orignPlaceName.equalsIgnoreCase("")) {
            tvPlaceName.setText(getString(R.string.latitude_and_longitude));
            tv_lat_lng.setText(lat + ", " + lng);
        } else {
            tvPlaceName.setText(orignPlaceName);
            tv_lat_lng.setText(lat + ", " + lng);
        }
    }

    /**
     * update must already have run, because orign_lat is dereferenced once a target exists. The
     * points are compared as text, so "31.5" and "31.50" count as different points and pass. If
     * they differ, MapsActivity opens with ID_IS_FROM set to Two and both points plus their names.
     */
    private void gotoNextScreen() {
        if (!targetLat.equals("") && !targetLng.equals("")) {
            if (orign_lat.equalsIgnoreCase(targetLat) && orign_lng.equalsIgnoreCase(targetLng)) {
                Toast.makeText(getContext(), getString(R.string.you_selected_same_start_and_end_points), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                intent.putExtra(ID_IS_FROM, Two);
                intent.putExtra(ORIGN_LAT, orign_lat);
                intent.putExtra(ORIGN_LNG, orign_lng);
                intent.putExtra(TARGET_LAT, targetLat);
                intent.putExtra(TARGET_LNG, targetLng);
                intent.putExtra(ORIGN_PLACE_NAME, orignPlaceName);
                intent.putExtra(TARGET_PLACE_NAME, targetPlaceName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } else
            Toast.makeText(mCon, getString(R.string.pls_slect_loc_first), Toast.LENGTH_SHORT).show();

    }

    private void setClicks() {
        rl_map.setOnClickListener(this);
        rl_saved_locations.setOnClickListener(this);
        rl_manual.setOnClickListener(this);
        rl_next.setOnClickListener(this);
        rl_num1.setOnClickListener(this);
        layoutRoot.setOnClickListener(this);
        imageBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // rl_saved_locations and layoutRoot have this listener but match no case, so their clicks
        // do nothing here.
        switch (v.getId()) {
            case R.id.imageBack:
                // The back arrow reuses the rl_num1 path, so both buttons end in MoveBack.
                rl_num1.performClick();
                break;
            case R.id.rl_manualLocation:
                manualLatLngDialog();
                break;
            case R.id.rl_map:
                gotoMapActivityForResult();
                break;
            case R.id.rl_next:
                gotoNextScreen();
                break;
            case R.id.rl_num1:
                if (onTargetListener != null)
                    onTargetListener.MoveBack();
                break;
        }
    }

    private void manualLatLngDialog() {
        ManualLocationDialog manualDialog = new ManualLocationDialog(getContext());
        // displayInterstitialAd returns true only when an ad was actually shown. In that case the
        // target is applied in onAdClosed, which also starts loading the next ad. Otherwise the
        // target is applied at once.
        manualDialog.setListener((lat, lng) -> {
            // show an interstitial first if one is loaded, continue once it is closed
            if (adsUtils == null || !adsUtils.displayInterstitialAd(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adsUtils.loadInterstitial();
                    gettingDataFromManualLocation(lat, lng);
                }
            }))
                gettingDataFromManualLocation(lat, lng);
        });
        manualDialog.show();
    }

    private void gettingDataFromManualLocation(String lat, String lng) {
        targetLat = lat;
        targetLng = lng;
        // Manual coordinates have no name, so any name left from an earlier map pick is cleared.
        targetPlaceName = "";
        rl_next.performClick();
    }

    private void gotoMapActivityForResult() {

        // If the user has denied the permission before, a toast explains this, the permission is
        // requested again, and the return skips the grant check below.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(getActivity(), getString(R.string.you_denied_location_permissions),
                    Toast.LENGTH_SHORT).show();
            requestLocationPermissions();
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissions();
        } else {
            Intent intent = new Intent(getActivity(), MapsActivity.class);
            intent.putExtra(ID_IS_FROM, ONE);
            // The TARGET sub-id tells the picker which point it is choosing.
            intent.putExtra(ID_SUB_IS_FROM, TARGET);
            startActivityForResult(intent, PICKUP_TARGET_LATLNG_REQ_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or unrelated result is ignored, so the earlier target is kept. On OK the
        // reply must carry the LAT, LNG and PLACE_NAME extras.
        if (requestCode == PICKUP_TARGET_LATLNG_REQ_CODE && resultCode == Activity.RESULT_OK) {
            targetLat = data.getStringExtra(LAT);
            targetLng = data.getStringExtra(LNG);
            targetPlaceName = data.getStringExtra(PLACE_NAME);
            rl_next.performClick();
        }
    }

    public void setTargetListener(OnTargetListener onTargetListener) {
        this.onTargetListener = onTargetListener;
    }

    @Override
    protected void locationSelected(String targetLat, String targetLng, String targetPlaceName) {
        this.targetLat = targetLat;
        this.targetLng = targetLng;
        this.targetPlaceName = targetPlaceName;
        rl_next.performClick();
    }

    private void requestLocationPermissions() {
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                MY_PERMISSIONS_REQUEST_LOCATION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    intent.putExtra(ID_IS_FROM, ONE);
                    startActivityForResult(intent, PICKUP_TARGET_LATLNG_REQ_CODE);
                }
                return;
            }
        }
    }

    @Override
    protected String dataComingFrom() {
        return TARGET;
    }

    /**
     * The host implements this to handle backward navigation from this step.
     */
    public interface OnTargetListener {
        void MoveBack();
    }
}
