/*
 * Lists the saved places from the local database in the reverse of the order the database returns
 * them. A tap opens a place on the map or hands it back as a start or target point. When the
 * screen is opened from the main screen, a long press switches into a selection mode for editing
 * or deleting places. The mode string isfrom, set through a "STARTED_FROM" local broadcast,
 * decides the title, which header buttons are shown and what a tap does. Each new adapter refills
 * the shared myList, and the selected positions, the edit and delete dialogs and the navigation
 * code all index into that list. Edits and deletes write through DatabaseHandler and then rebuild
 * the list with updateUI.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Model.Place;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity;
import com.evtalor.map.distance.calculator.kotlin.UI.App.App;
import com.evtalor.map.distance.calculator.kotlin.Utils.AdsUtils;
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods;
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler;
import com.evtalor.map.distance.calculator.kotlin.interfaces.OnFragmentInteractionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedLocationsFragment extends Fragment implements View.OnClickListener {
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult acts only on the add
     * code.
     */
    final int MY_LOCATION_PERMISSION_TO_ADD = 101;
    final int MY_LOCATION_PERMISSION_TO_SHOW = 102;
    /**
     * The mode string. The code compares it with "main_screen", "ORIGN" and "TARGET". While it is
     * empty, populateData shows the back arrow and hides the add button.
     */
    private String isfrom = "";
    private OnFragmentInteractionListener mListener;
    private ImageView imageBack, imageAaddLocation, imageN0SavedLocation, imageEdit, imageDelete;
    private TextView textTitle, textEdit, textDelete, textCancel;
    private RecyclerView recyclerView;
    private DatabaseHandler db;
    /**
     * The rows in display order. The adapter constructor refills it, and every position kept in
     * mySelectedList or passed to a click handler is an index into this list.
     */
    private ArrayList<Place> myList = new ArrayList<>();
    /**
     * True while selection mode is on. Row binding and row taps read it to decide between toggling
     * a selection and navigating.
     */
    private boolean isSlectable = false;
    /**
     * Adapter positions of the selected rows. Entries are removed by list index, not by value, so
     * remove(i) takes an int index here.
     */
    private ArrayList<Integer> mySelectedList = new ArrayList<>();
    private LocationRecyclerAdapter mainAdapter;
    private RelativeLayout edit_layout, layoutRoot;
    private LinearLayout layoutEdit, layoutDelete;
    /**
     * Updates the mode from the "DATA_COMING_FROM" extra and reloads the screen through
     * updateValue.
     */
    BroadcastReceiver startedFromReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isfrom = intent.getStringExtra("DATA_COMING_FROM");
            updateValue(isfrom);
        }
    };
    /**
     * Created only when ads are not purchased and null otherwise, so the interstitial path checks
     * it before use.
     */
    private AdsUtils adsUtils;

    public SavedLocationsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroyView, so it only receives
        // mode changes while the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(startedFromReceiver,
                new IntentFilter("STARTED_FROM"));

        View mView = inflater.inflate(R.layout.fragment_saved_locations, container, false);
        return initializeViews(mView);
    }

    /**
     * Creates the database handler, looks up the header, list and edit-bar views, and wires the
     * click listeners. The list itself is filled later by populateData from onResume.
     */
    private View initializeViews(View mView) {
        db = new DatabaseHandler(getActivity());
        imageBack = mView.findViewById(R.id.imageBack);
        textTitle = mView.findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.id_saved_locations));
        textCancel = mView.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(this);
        recyclerView = mView.findViewById(R.id.recycler_view);
        imageN0SavedLocation = mView.findViewById(R.id.imageN0SavedLocation);
        imageAaddLocation = mView.findViewById(R.id.image_aadLocation);
        edit_layout = mView.findViewById(R.id.editLayout);
        textDelete = mView.findViewById(R.id.text_delete);
        textEdit = mView.findViewById(R.id.text_edit);
        layoutEdit = mView.findViewById(R.id.layout_edit);
        layoutDelete = mView.findViewById(R.id.layout_delete);
        layoutRoot = mView.findViewById(R.id.layoutRoot);
        imageEdit = mView.findViewById(R.id.image_edit);
        imageDelete = mView.findViewById(R.id.image_delete);
        setClicks();
        // Loads an interstitial ahead of time so it can be shown when a target point is picked.
        if (!App.isAdPurchased) {
            adsUtils = new AdsUtils(getActivity());
            adsUtils.initAdmobInterstitial();
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(startedFromReceiver);
    }

    /**
     * Routes every header and edit-bar click to onClick. textCancel is wired separately in
     * initializeViews.
     */
    private void setClicks() {
        layoutEdit.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
        layoutRoot.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        imageAaddLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_aadLocation:
                // If the system says a rationale should be shown, only a toast appears and no
                // request is made. Otherwise the permission is requested, or, if it is already
                // granted, the map is opened in add mode.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_LOCATION_PERMISSION_TO_ADD);
                    } else {
                        Intent intentMaps = new Intent(getActivity(), MapsActivity.class);
                        // This is the same mode value that onRequestPermissionsResult sends after
                        // a grant, so both paths open the map the same way.
                        intentMaps.putExtra("isfrom", "4");
                        startActivity(intentMaps);
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.you_denied_location_permissions), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textCancel:
                setCancelPressed();
                break;
            case R.id.layout_edit:
                // Editing needs exactly one place. With more than one selected, the row tap
                // handler also disables this button.
                if (mySelectedList.size() == 1) {
                    showDialogEditLocation(myList.get(mySelectedList.get(0)));
                }
                break;
            case R.id.layout_delete:
                // Passes the live selection list itself, so the dialog sees the positions as they
                // are when Confirm is tapped.
                showDialogDeletLocation(mySelectedList);
                break;
            case R.id.imageBack:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * The parameter hides the field of the same name but refers to the same list object.
     */
    private void showDialogDeletLocation(ArrayList<Integer> mySelectedList) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_delete_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout layoutConfirm = dialog.findViewById(R.id.rlOK);
        RelativeLayout layoutCancel = dialog.findViewById(R.id.rl_save);
        ArrayList<Place> myVisibleList = new ArrayList<>();
        for (int i = 0; i < mySelectedList.size(); i++) {
            myVisibleList.add(myList.get(mySelectedList.get(i)));
        }
        layoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up each place by position before updateUI replaces myList. Reversing the
                // order would make the positions point at other rows.
                for (int i = 0; i < mySelectedList.size(); i++) {
                    db.deletePlaceRecord(myList.get(mySelectedList.get(i)));
                }
                dialog.dismiss();
                // Reloads the list from the database and leaves selection mode.
                updateUI();
            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A programmatic click runs onClick, which calls setCancelPressed to clear the
                // selection before the dialog closes.
                textCancel.performClick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only stores the listener. Nothing in this class calls it.
     */
    public void setListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Reloads every time the fragment becomes visible again, for example after MapsActivity
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        populateData();
    }

    /**
     * Resets selection mode, reloads the places, then applies the header layout for the current
     * mode. With no places, only the empty placeholder is shown and no new adapter is set.
     */
    public void populateData() {
        isSlectable = false;
        List<Place> mainList = db.getAllOuterSavedPlaces();
        Log.d("", "populateData: " + mainList);
        if (mainList.size() < 1) {
            imageN0SavedLocation.setVisibility(View.VISIBLE);
        } else {
            imageN0SavedLocation.setVisibility(View.GONE);
            mainAdapter = new LocationRecyclerAdapter(mainList);
            // A grid with one column behaves as a vertical list.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mainAdapter);
        }
        // setCancelPressed makes the add button visible, so the mode check below must run after it
        // to hide the button again outside the main screen.
        setCancelPressed();
        if (isfrom.equals("main_screen")) {
            imageAaddLocation.setVisibility(View.VISIBLE);
            imageBack.setVisibility(View.GONE);
            textTitle.setText(getString(R.string.saved_locations));
        } else {
            imageAaddLocation.setVisibility(View.GONE);
            imageBack.setVisibility(View.VISIBLE);
        }
        // These titles replace the default set in initializeViews. For any other mode the title is
        // left as it is.
        if (isfrom.equals("ORIGN")) {
            textTitle.setText(getString(R.string.select_starting_point));
        } else if (isfrom.equals("TARGET")) {
            textTitle.setText(getString(R.string.select_target_point));
        }
    }

    /**
     * Leaves selection mode. Rebinding all rows hides their selection circles, and edit is
     * re-enabled for the next long press.
     */
    public void setCancelPressed() {
        textCancel.setVisibility(View.GONE);
        mySelectedList.clear();
        edit_layout.setVisibility(View.GONE);
        layoutEdit.setEnabled(true);
        imageAaddLocation.setVisibility(View.VISIBLE);
        isSlectable = false;
        if (mainAdapter != null)
            mainAdapter.notifyDataSetChanged();
    }

    /**
     * Pre-fills the name and a "lat,lng" text. Nothing is saved until validation passes.
     */
    private void showDialogEditLocation(final Place item) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_edit_saved_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        final EditText editName = dialog.findViewById(R.id.editName);
        editName.setText(item.getPlcName());
        final EditText editLatLng = dialog.findViewById(R.id.editLatLng);
        editLatLng.setText(item.getPlcLat() + "," + item.getPlcLng());

        RelativeLayout layoutOK = dialog.findViewById(R.id.rl_update);
        ImageView imageCancel = dialog.findViewById(R.id.iv_close);
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layoutOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateLatLng returns false as the first value when the input is rejected, and
                // the dialog stays open. On success, the second value holds the latitude and
                // longitude strings in that order.
                Pair<Boolean, String[]> resPair = CommonMethods.INSTANCE.validateLatLng(getContext(), editName, editLatLng, true);
                if (!resPair.first)
                    return;

                CommonMethods.INSTANCE.hideKeyboard(getContext());
                String placeName = editName.getText().toString();
                String lat = resPair.second[0];
                String lng = resPair.second[1];
                // Refreshes the timestamp. onBindViewHolder later splits this value on "-" into
                // date and time.
                String timeAt = CommonMethods.INSTANCE.getCurrentTime();
                item.setPlcName(placeName);
                item.setPlcLat(lat);
                item.setPlcLng(lng);
                item.setTimeAt(timeAt);
                // Writes the changed place back, then rebuilds the list so the new values show up
                // in its position.
                db.updatePlace(item);
                updateUI();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds from the database after an edit or delete. A new adapter replaces myList, so the
     * old selection positions are cleared first.
     */
    private void updateUI() {
        List<Place> mainList = db.getAllOuterSavedPlaces();
        if (mainList.size() < 1) {
            imageN0SavedLocation.setVisibility(View.VISIBLE);
        } else {
            imageN0SavedLocation.setVisibility(View.GONE);
        }
        isSlectable = false;
        mainAdapter = new LocationRecyclerAdapter(mainList);
        recyclerView.setAdapter(mainAdapter);
        edit_layout.setVisibility(View.GONE);
        mySelectedList.clear();
        // performClick calls the listener whatever the view's visibility, so this always reaches
        // setCancelPressed.
        textCancel.performClick();
    }

    /**
     * Lets callers set the mode directly. It reloads the screen just as the broadcast receiver
     * does.
     */
    public void updateValue(String startedFrom) {
        isfrom = startedFrom;
        populateData();
    }

    /**
     * The cancel text is visible only in selection mode. In that case this leaves the mode and
     * returns true; otherwise it does nothing and returns false.
     */
    public boolean isLocationEditMode() {
        if (textCancel.getVisibility() == View.VISIBLE) {
            textCancel.performClick();
            return true;
        } else
            return false;
    }

    public boolean isStartedFromDashboard() {
        return isfrom.equals("main_screen");
    }

    /**
     * Only the add request code with a first result of granted opens the map, using the same add
     * mode as the add button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_LOCATION_PERMISSION_TO_ADD && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intentMaps = new Intent(getActivity(), MapsActivity.class);
            intentMaps.putExtra("isfrom", "4");
            startActivity(intentMaps);
        }
    }

    /**
     * The constructor overwrites the fragment's myList with a reversed copy of the given places.
     * For example, a database result [A, B, C] becomes [C, B, A], so position 0 is C.
     */
    private class LocationRecyclerAdapter extends RecyclerView.Adapter<LocationRecyclerAdapter.MyViewHolder> {

        LocationRecyclerAdapter(List<Place> places) {
            myList.clear();
            myList.addAll(places);
            Collections.reverse(myList);
        }

        /**
         * Holds the views of one item_my_place row. The name goes into the view with id
         * tvDistance.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tv_date, tv_time, tv_latlng;
            RelativeLayout layoutRoot;
            View view_divider;
            ImageView iv_select;

            public MyViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tvDistance);
                tv_time = view.findViewById(R.id.tv_time);
                layoutRoot = view.findViewById(R.id.layoutRoot);
                view_divider = view.findViewById(R.id.view_divider);
                iv_select = view.findViewById(R.id.iv_select);
                tv_latlng = view.findViewById(R.id.tv_latlng);
                tv_date = view.findViewById(R.id.tv_date);
            }
        }

        @NonNull
        @Override
        public LocationRecyclerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_place, parent, false);
            return new LocationRecyclerAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int pos) {
            // Binding reads from myList, not from the list given to the constructor, so both must
            // hold the same places.
            holder.tvName.setText(myList.get(pos).getPlcName());
            String date_time = myList.get(pos).getTimeAt();

            // Splits the timestamp at each "-". "d-t" shows date d and time t. A value with no
            // dash shows all of it as the date and an empty time, and any parts after the second
            // one are dropped.
            String[] timeArra = date_time.split("-");
            String date = timeArra.length >= 1 ? timeArra[0] : "";
            String time = timeArra.length >= 2 ? timeArra[1] : "";

            holder.tv_time.setText(time);
            holder.tv_date.setText(date);

            String lat = myList.get(pos).getPlcLat();
            // Cuts each coordinate text to at most 8 characters. For example, "12.3456789" becomes
            // "12.34567", and shorter text is kept as it is.
            String formatLat = lat.substring(0, Math.min(myList.get(pos).getPlcLat().length(), 8));
            String lng = myList.get(pos).getPlcLng();
            String formatLng = lng.substring(0, Math.min(myList.get(pos).getPlcLng().length(), 8));
            holder.tv_latlng.setText(formatLat + " , " + formatLng);

            // Recycled views get their selected or unselected circle from mySelectedList on every
            // bind.
            if (mySelectedList.contains(pos)) {
                holder.iv_select.setImageResource(R.drawable.ic_orange_hollow_circle);
            } else {
                holder.iv_select.setImageResource(R.drawable.ic_transparent_circle_bg);
            }
            // A long press starts selection mode only on the main screen. Returning false
            // elsewhere leaves the event unconsumed.
            holder.layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isfrom.equals("main_screen")) {
                        return false;
                    }
                    textCancel.setVisibility(View.VISIBLE);
                    isSlectable = true;
                    // Rebinds every row so the selection circles appear now that isSlectable is
                    // true.
                    notifyDataSetChanged();
                    if (!mySelectedList.contains(pos))
                        mySelectedList.add(pos);
                    edit_layout.setVisibility(View.VISIBLE);
                    // Enables delete for the first selection. Edit keeps the enabled state
                    // setCancelPressed gave it.
                    layoutDelete.setEnabled(true);
                    imageDelete.setImageResource(R.drawable.ic_delete_enabled);
                    textDelete.setTextColor(getResources().getColor(R.color.enabled_text_color));
                    return true;
                }
            });
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap toggles this position. Otherwise the tap opens the
                    // place or returns it, depending on the mode.
                    if (isSlectable) {
                        if (mySelectedList.contains(pos)) {
                            for (int i = 0; i < mySelectedList.size(); i++) {
                                // Integer is compared with an int here, so the value is unboxed
                                // and compared by number.
                                if (mySelectedList.get(i) == pos) {
                                    mySelectedList.remove(i);
                                }
                            }
                            holder.iv_select.setImageResource(R.drawable.ic_trans_hollow_circle);
                        } else {
                            mySelectedList.add(pos);
                            holder.iv_select.setImageResource(R.drawable.ic_orange_hollow_circle);
                        }
                        // Button states follow the count. Zero disables both buttons, one enables
                        // both, and more than one disables only edit, because the edit dialog
                        // works on a single place.
                        if (mySelectedList.size() == 0) {
                            layoutEdit.setEnabled(false);
                            layoutDelete.setEnabled(false);
                            imageDelete.setImageResource(R.drawable.ic_delete_disabled);
                            imageEdit.setImageResource(R.drawable.ic_edit_disabled);
                            textEdit.setTextColor(getResources().getColor(R.color.disabled_text_color));
                            textDelete.setTextColor(getResources().getColor(R.color.disabled_text_color));
                        } else if (mySelectedList.size() == 1) {
                            layoutEdit.setEnabled(true);
                            layoutDelete.setEnabled(true);
                            imageDelete.setImageResource(R.drawable.ic_delete_enabled);
                            imageEdit.setImageResource(R.drawable.ic_edit_enabled);
                            textEdit.setTextColor(getResources().getColor(R.color.enabled_text_color));
                            textDelete.setTextColor(getResources().getColor(R.color.enabled_text_color));
                        } else if (mySelectedList.size() > 1) {
                            layoutEdit.setEnabled(false);
                            imageEdit.setImageResource(R.drawable.ic_edit_disabled);
                            textEdit.setTextColor(getResources().getColor(R.color.disabled_text_color));
                        }
                    } else {
                        if (isfrom.equals("main_screen")) {
                            // Uses the same permission flow as the add button, but with the show
                            // request code. Once granted, it opens the map in mode "3" with this
                            // place's coordinates and name.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_LOCATION_PERMISSION_TO_SHOW);
                                } else {
                                    Intent intentMaps = new Intent(getActivity(), MapsActivity.class);
                                    intentMaps.putExtra("isfrom", "3");
                                    intentMaps.putExtra("lat", myList.get(pos).getPlcLat());
                                    intentMaps.putExtra("lng", myList.get(pos).getPlcLng());
                                    intentMaps.putExtra("place_name", myList.get(pos).getPlcName());
                                    startActivity(intentMaps);
                                }
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.you_denied_location_permissions), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // When picking a target, an interstitial is shown first if one is
                            // ready, and the place is returned only after it closes. If no ad is
                            // shown, the place is returned at once.
                            if (isfrom.equals("TARGET") && adsUtils != null) {
                                if (adsUtils.displayInterstitialAd(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        goTargetScreenWithData(pos);
                                    }
                                })) {
                                    // ad is showing; navigation happens once it is closed
                                } else
                                    goTargetScreenWithData(pos);
                            } else {
                                goTargetScreenWithData(pos);
                            }
                        }
                    }
                }
            });
            // Selection mode hides the add button and shows the circle on every bound row.
            if (isSlectable) {
                imageAaddLocation.setVisibility(View.GONE);
                holder.iv_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return myList.size();
        }
    }

    /**
     * Sends the chosen place in a "SAVED_LOCATION_SELECTED" local broadcast. RECEIVED_FROM carries
     * the current mode so the receiver can tell a start point from a target, then the activity
     * goes back.
     */
    private void goTargetScreenWithData(int pos) {
        Intent intent = new Intent("SAVED_LOCATION_SELECTED");
        intent.putExtra("RECEIVED_FROM", isfrom);
        intent.putExtra("lat", myList.get(pos).getPlcLat());
        intent.putExtra("lng", myList.get(pos).getPlcLng());
        intent.putExtra("place_name", myList.get(pos).getPlcName());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().onBackPressed();
    }
}
