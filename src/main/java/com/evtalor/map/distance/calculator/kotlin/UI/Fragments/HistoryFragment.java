/*
 * Lists saved distance results from DatabaseHandler, newest first, and lets the user open one on
 * the map or delete several at once. The rows (myHistoryList) and the selection (mySelectedList,
 * row positions into that list) are shared by the adapter, the delete dialog and the toolbar
 * actions. A long press turns selection mode on by setting isSlectable and showing textCancel.
 * setCancelPressed turns it off and clears the selection. populateData reloads everything from the
 * database on each resume and after a delete. Outside selection mode, a tap opens MapsActivity
 * with the row's origin and first target.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Model.LocationsHistory;
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map.MapsActivity;
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants;
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils;
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends Fragment implements View.OnClickListener {
    private ImageView imageBack;
    private ImageView imageN0SavedLocation;
    private ImageView imageDelete;
    private TextView textCancel, textDelete;
    private RelativeLayout edit_layout;
    private DatabaseHandler db;


    private View layoutDelete;
    private RelativeLayout layoutRoot;
    private HistoryRecyclerAdapter mainAdapter;

    /**
     * True while rows show selection circles. A tap then toggles a row instead of opening the map.
     */
    private boolean isSlectable = false;
    /**
     * Positions in myHistoryList of the selected rows. They stay valid only until the list is
     * reloaded, which is why every reload also clears them.
     */
    private ArrayList<Integer> mySelectedList = new ArrayList<>();
    private ArrayList<LocationsHistory> myHistoryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        return initializeViews(rootView);
    }

    /**
     * The database handler is made here so that populateData, called from onResume, can read it.
     */
    private View initializeViews(View view) {
        db = new DatabaseHandler(getActivity());
        imageBack = view.findViewById(R.id.imageBack);
        TextView textToolbarTitle = view.findViewById(R.id.textTitle);
        textToolbarTitle.setText(getString(R.string.history));
        textCancel = view.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        imageN0SavedLocation = view.findViewById(R.id.imageN0SavedLocation);
        edit_layout = view.findViewById(R.id.edit_layout);
        textDelete = view.findViewById(R.id.textDelete);
        imageDelete = view.findViewById(R.id.imageDelete);
        layoutDelete = view.findViewById(R.id.layoutDelete);
        layoutRoot = view.findViewById(R.id.layoutRoot);
        mainAdapter = new HistoryRecyclerAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mainAdapter);
        setClicks();
        return view;
    }

    private void setClicks() {
        layoutDelete.setOnClickListener(this);
        layoutRoot.setOnClickListener(this);
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // textCancel ends selection mode, layoutDelete asks before deleting the selected rows, and
        // imageBack passes the press to the activity's back handling.
        switch (view.getId()) {
            case R.id.textCancel:
                setCancelPressed();
                break;
            case R.id.layoutDelete:
                showDialogDeletLocation(mySelectedList);
                break;
            case R.id.imageBack:
                getActivity().onBackPressed();
                break;
        }
    }

    private void showDialogDeletLocation(final ArrayList<Integer> mySelectedList) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_delete_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout btnDelete = dialog.findViewById(R.id.rlOK);
        RelativeLayout btnCancel = dialog.findViewById(R.id.rl_save);
        // The loop reads myHistoryList by the selected positions before populateData replaces it,
        // so each position still points at the row the user chose. populateData then reloads the
        // rows and leaves selection mode.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mySelectedList.size(); i++) {
                    db.deleteHistoryLocationRecord(myHistoryList.get(mySelectedList.get(i)));
                }
                dialog.dismiss();
                populateData();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // textCancel's click listener is this fragment, so the click runs setCancelPressed
                // and leaves selection mode.
                textCancel.performClick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        populateData();
    }

    /**
     * Rebuilds the list from the database each time. isSlectable is cleared first so rows bound
     * during the refresh hide their circles.
     */
    public void populateData() {
        isSlectable = false;
        final List<LocationsHistory> myHistory = db.getAllSavedLocationHistory();
        if (myHistoryList != null)
            myHistoryList.clear();
        myHistoryList.addAll(myHistory);
        // newest entries first
        Collections.reverse(myHistoryList);

        // With no rows the adapter is not notified here, but setCancelPressed below still
        // refreshes it, so rows from before disappear.
        if (myHistoryList.size() > 0) {
            imageN0SavedLocation.setVisibility(View.GONE);
            mainAdapter.notifyDataSetChanged();
        } else {
            imageN0SavedLocation.setVisibility(View.VISIBLE);
        }
        setCancelPressed();
    }

    /**
     * Also reached through textCancel clicks, the dialog's cancel button, notifyDataChange and
     * isSelectionMode. It clears the selection without touching the loaded rows.
     */
    public void setCancelPressed() {
        textCancel.setVisibility(View.GONE);
        mySelectedList.clear();
        edit_layout.setVisibility(View.GONE);
        isSlectable = false;
        if (mainAdapter != null)
            mainAdapter.notifyDataSetChanged();
    }

    /**
     * Reads rows and selection straight from the fragment's fields; the item count follows
     * myHistoryList.
     */
    private class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.MyViewHolder> {

        @Override
        public HistoryRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final LocationsHistory historyModel = myHistoryList.get(position);
            // Holders are recycled between rows, so every bind recomputes the circle's visibility
            // from isSlectable and its image from mySelectedList.
            if (isSlectable)
                holder.iv_select.setVisibility(View.VISIBLE);
            else
                holder.iv_select.setVisibility(View.GONE);

            if (mySelectedList.contains(position)) {
                holder.iv_select.setImageResource(R.drawable.ic_orange_hollow_circle);
            } else {
                holder.iv_select.setImageResource(R.drawable.ic_transparent_circle_bg);
            }
            setDistanceValuesinPrefUnit(holder.tvDistance, Double.valueOf(historyModel.getDistanceinMeters()));

            // stored as "date-time"
            String[] separated = historyModel.getOriginPlace().getTimeAt().split("-");
            // separated[1] needs at least one "-" in the stored value.
            String date = separated[0];
            String time = separated[1];

            holder.tv_time.setText(time);
            holder.tv_date.setText(date);
            String startlat, startLng, targetLat, targetLng;


            // Coordinates are cut to their first 8 characters for display: "31.5203701" becomes
            // "31.52037". Math.min keeps a shorter value such as "31.5" whole.
            startlat = historyModel.getOriginPlace().getPlcLat().substring(0, Math.min(historyModel.getOriginPlace().getPlcLat().length(), 8));
            startLng = historyModel.getOriginPlace().getPlcLng().substring(0, Math.min(historyModel.getOriginPlace().getPlcLng().length(), 8));

            targetLat = historyModel.getTargetPlaceAtIndex(0).getPlcLat().substring(0, Math.min(historyModel.getTargetPlaceAtIndex(0).getPlcLat().length(), 8));
            targetLng = historyModel.getTargetPlaceAtIndex(0).getPlcLng().substring(0, Math.min(historyModel.getTargetPlaceAtIndex(0).getPlcLng().length(), 8));

            // An empty place name falls back to the start label string. Otherwise the name is
            // shown before the coordinates.
            if (historyModel.getOriginPlace().getPlcName().equals(""))
                holder.tv_latlng_start.setText(getString(R.string.start) + " : " + startlat + ", " + startLng);
            else
                holder.tv_latlng_start.setText(historyModel.getOriginPlace().getPlcName() + " : " + startlat + ", " + startLng);

            // Same fallback for the target, with the target label string. Only index 0 of the
            // entry's targets is read, here and when opening the map.
            if (historyModel.getTargetPlaceAtIndex(0).getPlcName().equals(""))
                holder.tv_latlng_target.setText(getString(R.string.target) + " : " + targetLat + ", " + targetLng);
            else
                holder.tv_latlng_target.setText(historyModel.getTargetPlaceAtIndex(0).getPlcName() + " : " + targetLat + ", " + targetLng);


            holder.layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press always selects the pressed row and enables delete.
                    // notifyDataSetChanged rebinds every row so all the circles appear at once.
                    isSlectable = true;
                    textCancel.setVisibility(View.VISIBLE);
                    if (!mySelectedList.contains(holder.getAdapterPosition()))
                        mySelectedList.add(holder.getAdapterPosition());
                    edit_layout.setVisibility(View.VISIBLE);
                    layoutDelete.setEnabled(true);
                    imageDelete.setImageResource(R.drawable.ic_delete_enabled);
                    textDelete.setTextColor(getResources().getColor(R.color.enabled_text_color));
                    notifyDataSetChanged();
                    return true;
                }
            });

            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSlectable) {
                        // Toggles only this row and updates its own icon, without a full rebind.
                        if (mySelectedList.contains(holder.getAdapterPosition())) {
                            for (int i = 0; i < mySelectedList.size(); i++) {
                                // get(i) is an Integer and the position an int, so == unboxes it
                                // and compares values. remove(i) takes the int overload and
                                // removes by index.
                                if (mySelectedList.get(i) == holder.getAdapterPosition()) {
                                    mySelectedList.remove(i);
                                }
                            }
                            holder.iv_select.setImageResource(R.drawable.ic_trans_hollow_circle);
                        } else {
                            mySelectedList.add(holder.getAdapterPosition());
                            holder.iv_select.setImageResource(R.drawable.ic_orange_hollow_circle);
                        }
                        // The delete button stays enabled only while at least one row is selected.
                        if (mySelectedList.size() == 0) {
                            layoutDelete.setEnabled(false);
                            imageDelete.setImageResource(R.drawable.ic_delete_disabled);
                            textDelete.setTextColor(getResources().getColor(R.color.disabled_text_color));
                        } else {
                            layoutDelete.setEnabled(true);
                            imageDelete.setImageResource(R.drawable.ic_delete_enabled);
                            textDelete.setTextColor(getResources().getColor(R.color.enabled_text_color));
                        }
                    } else {
                      // Origin and first-target coordinates and names are passed as the strings
                      // stored in the history entry.
                      Intent intent = new Intent(getActivity(), MapsActivity.class);
                        intent.putExtra("isfrom", "2");
                        intent.putExtra("subIsFrom", "historyFragment");
                        intent.putExtra("orignLat", historyModel.getOriginPlace().getPlcLat());
                        intent.putExtra("orignLng", historyModel.getOriginPlace().getPlcLng());
                        intent.putExtra("orgnPlaceName", historyModel.getOriginPlace().getPlcName());

                        intent.putExtra("targetLat", historyModel.getTargetPlaceAtIndex(0).getPlcLat());
                        intent.putExtra("targetLng", historyModel.getTargetPlaceAtIndex(0).getPlcLng());
                        intent.putExtra("targetPlaceName", historyModel.getTargetPlaceAtIndex(0).getPlcName());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return myHistoryList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_select;
            TextView tvDistance, tv_latlng_start, tv_latlng_target, tv_time, tv_date;
            RelativeLayout layoutRoot, rl_select;
            View view_divider;

            public MyViewHolder(View view) {
                super(view);
                iv_select = view.findViewById(R.id.iv_select);
                tvDistance = view.findViewById(R.id.tvDistance);
                tv_latlng_start = view.findViewById(R.id.tv_latlng_start);
                tv_latlng_target = view.findViewById(R.id.tv_latlng_target);
                layoutRoot = view.findViewById(R.id.layoutRoot);
                view_divider = view.findViewById(R.id.view_divider);
                tv_time = view.findViewById(R.id.tv_time);
                tv_date = view.findViewById(R.id.tv_date);
                rl_select = view.findViewById(R.id.rl_select);


            }
        }
    }


    /**
     * Converts the stored meters into the unit saved under DISTANCE_UNIT, which defaults to
     * kilometers. The pattern "##.##" keeps at most two decimals and drops trailing zeros. For
     * 1500 m: kilometers shows 1.5 km, meters shows 1500 m, miles shows 0.93 mi (1500 ×
     * 0.000621371 = 0.932), and feet shows 4921.26 ft (1500 × 3.28084).
     */
    private void setDistanceValuesinPrefUnit(TextView tvDistance, Double distance) {
        int unitType = SharedPrefsUtils.getIntegerPreference(getActivity(), "DISTANCE_UNIT", Constants.KILOMETER_UNIT);
        if (unitType == Constants.KILOMETER_UNIT) {
            tvDistance.setText(new DecimalFormat("##.##").format(distance * 0.001) + " " + getString(R.string.id_km_unit));
        } else if (unitType == Constants.METER_UNIT) {
            tvDistance.setText(new DecimalFormat("##.##").format(distance) + " " + getString(R.string.id_meter_unit));
        } else if (unitType == Constants.MILE_UNIT) {
            tvDistance.setText(new DecimalFormat("##.##").format(distance * 0.000621371) + " " + getString(R.string.id_mile_unit));
        } else if (unitType == Constants.FEET_UNIT) {
            tvDistance.setText(new DecimalFormat("##.##").format(distance * 3.28084) + " " + getString(R.string.id_ft_unit));
        }
    }

    /**
     * Leaves selection mode through the same textCancel path. It does not reload from the
     * database.
     */
    public void notifyDataChange() {
        textCancel.performClick();
    }

    /**
     * textCancel is shown by the long press and hidden by setCancelPressed, so this both reports
     * selection mode and ends it. A result of true means the mode was on and has just been closed;
     * false means it was not on.
     */
    public boolean isSelectionMode() {
        if (textCancel.getVisibility() == View.VISIBLE) {
            textCancel.performClick();
            return true;
        }
        return false;
    }
}
