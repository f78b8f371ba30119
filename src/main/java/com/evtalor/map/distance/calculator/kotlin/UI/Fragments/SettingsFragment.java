package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings.SettingsActivity;

// Settings page of the old dashboard: opens the app's settings screen when the page is shown
public class SettingsFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }
    }
}
