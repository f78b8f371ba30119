/*
 * Lets a fragment take a location picked from saved locations, using local broadcasts that live
 * only as long as its view. The receiver is registered when the view is created and removed when
 * it is destroyed. Tapping rl_saved_locations broadcasts STARTED_FROM with the subclass's
 * dataComingFrom() tag, then reports SAVED_LOCATIONS through the callback. An incoming
 * SAVED_LOCATION_SELECTED broadcast reaches locationSelected only when its RECEIVED_FROM extra
 * equals that same tag, so several subclasses can listen at once without taking each other's
 * results.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.UI.Activity.DashboardActivity;
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback;

public abstract class BaseInnerFragment extends Fragment {
    /**
     * Set through setButtonsListener. While it is null, a tap on the saved-locations view does
     * nothing, and no broadcast is sent either.
     */
    protected Callback<DashboardActivity.StartButtonType> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that override this must call super, or the receiver is never registered.
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(savedLocationSelectedReceiver, new IntentFilter("SAVED_LOCATION_SELECTED"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(savedLocationSelectedReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass's layout must contain rl_saved_locations, since the lookup result is used
        // without a null check.
        view.findViewById(R.id.rl_saved_locations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    Intent intent = new Intent("STARTED_FROM");
                    intent.putExtra("DATA_COMING_FROM", dataComingFrom());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    callback.call(DashboardActivity.StartButtonType.SAVED_LOCATIONS);
                }
            }
        });
    }

    public void setButtonsListener(Callback<DashboardActivity.StartButtonType> callback) {
        this.callback = callback;
    }

    private BroadcastReceiver savedLocationSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String receivedFrom = intent.getStringExtra("RECEIVED_FROM");
            // A missing extra gives null, which never equals the tag, so that broadcast is
            // dropped. dataComingFrom must not return null.
            if (!dataComingFrom().equals(receivedFrom)) {
                return;
            }
            String lat = intent.getStringExtra("lat");
            String lng = intent.getStringExtra("lng");
            String place_name = intent.getStringExtra("place_name");
            locationSelected(lat, lng, place_name);
        }
    };

    protected abstract String dataComingFrom();

    protected abstract void locationSelected(String lat, String lng, String placeName);
}
