/*
 * Hosts a four-page ViewPager (calculate, saved locations, history, settings) driven by a bar of
 * four tab layouts, and routes the Back key according to which screen is active. The four
 * fragments are built once in initializeViews and handed out by PagerAdapter, so later calls on
 * them reach the same instances the pager shows. The field eAutoFragment records the active
 * screen: tab clicks set it and then call changePage, which moves the pager and recolours the
 * tabs, while onBackPressed reads it to choose between returning to the calculate page, doing
 * nothing, or asking to exit.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.UI.Fragments.CalculateFragment;
import com.evtalor.map.distance.calculator.kotlin.UI.Fragments.HistoryFragment;
import com.evtalor.map.distance.calculator.kotlin.UI.Fragments.SavedLocationsFragment;
import com.evtalor.map.distance.calculator.kotlin.UI.Fragments.SettingsFragment;
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback;

/**
 * Registered as the click listener of the four tab layouts; onClick tells them apart by view id.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_txt_calclulate,tv_txt_saved_locations,tv_txt_history,tv_txt_settings;
    private ImageView ic_calclulate,ic_saved_locations,ic_history,ic_settings;
    private ViewPager view_pager;
    private CalculateFragment calculateFragment;
    private SavedLocationsFragment savedLocFragment;
    private SettingsFragment settingsFragment;
    private HistoryFragment historyFragment;

    /**
     * Starts at eCalculate to match the pager's initial page 0; eCalculateSavedLoc has no page of
     * its own and marks that page 1 was reached from the calculate screen's button rather than
     * from the tab.
     */
    private AutoFragment eAutoFragment = AutoFragment.eCalculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // initializeViews must run before setupViewPager because the adapter returns the fragment
        // fields, which stay null until they are built there.
        initializeViews();
        setupViewPager();
    }

    private void initializeViews() {
        view_pager = findViewById(R.id.view_pager);
        LinearLayout ll_calculate = findViewById(R.id.ll_calculate);
        LinearLayout ll_saved_locations = findViewById(R.id.ll_saved_locations);
        LinearLayout ll_history = findViewById(R.id.ll_history);
        LinearLayout ll_settings = findViewById(R.id.ll_settings);

        ic_calclulate = findViewById(R.id.ic_calclulate);
        tv_txt_calclulate = findViewById(R.id.tv_txt_calclulate);
        ic_saved_locations = findViewById(R.id.ic_saved_locations);
        tv_txt_saved_locations = findViewById(R.id.tv_txt_saved_locations);
        ic_history = findViewById(R.id.ic_history);
        tv_txt_history = findViewById(R.id.tv_txt_history);
        ic_settings = findViewById(R.id.ic_settings);
        tv_txt_settings = findViewById(R.id.tv_txt_settings);

        calculateFragment = new CalculateFragment();
        calculateFragment.setStartButtonsListener(new Callback<StartButtonType>() {
            @Override
            public void call(StartButtonType data) {
                // Only SAVED_LOCATIONS is acted on; MAP and MANUAL pass through the switch with no
                // effect in this activity.
                switch (data){
                    case SAVED_LOCATIONS:
                        // Jumps without animation and leaves the tab icons on calculate, because
                        // Back from eCalculateSavedLoc returns straight to page 0.
                        view_pager.setCurrentItem(1, false);
                        eAutoFragment = AutoFragment.eCalculateSavedLoc;
                        break;
                }
            }
        });

        savedLocFragment = new SavedLocationsFragment();

        settingsFragment = new SettingsFragment();
        historyFragment = new HistoryFragment();

        ll_calculate.setOnClickListener(this);
        ll_saved_locations.setOnClickListener(this);
        ll_history.setOnClickListener(this);
        ll_settings.setOnClickListener(this);
    }

    private void setupViewPager() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        // With four pages, a limit of three keeps every other page within range of any current
        // one, so no page is torn down while the user switches tabs.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the state before changePage because changePage reads eAutoFragment to
        // choose both the page and the highlighted tab.
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.ll_calculate:
                eAutoFragment = AutoFragment.eCalculate;
                changePage();
                break;
            case R.id.ll_saved_locations:
                eAutoFragment = AutoFragment.eSavedLocList;
                // The saved-locations and history pages are told to refresh before they become
                // visible, so they show current data on arrival.
                savedLocFragment.updateValue("main_screen");
                changePage();
                break;
            case R.id.ll_history:
                eAutoFragment = AutoFragment.eHistoryFrag;
                historyFragment.notifyDataChange();
                changePage();
                break;
            case R.id.ll_settings:
                eAutoFragment = AutoFragment.eSettingFrag;
                changePage();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // The superclass is never called, so Back never finishes the activity directly; leaving
        // always goes through the confirmation dialog, and in some states Back does nothing at
        // all.
        if(this.eAutoFragment == AutoFragment.eCalculate) {
            // When the calculate fragment is not at its first step, Back is ignored at this level.
            if (calculateFragment.isFirstFragment()) {
                showDialogBackPressed();
            }
        } else if(this.eAutoFragment == AutoFragment.eCalculateSavedLoc){
            // No toggleIcons call is needed here because the tab highlight stayed on calculate
            // when the button moved the pager to page 1.
            view_pager.setCurrentItem(0, false);
            eAutoFragment = AutoFragment.eCalculate;
        } else if(this.eAutoFragment == AutoFragment.eSavedLocList){
            // In edit mode Back is swallowed; otherwise how the saved list was opened decides
            // between the exit dialog and returning to calculate with its tab highlighted again.
            if(!savedLocFragment.isLocationEditMode()){
                if(savedLocFragment.isStartedFromDashboard()){
                    showDialogBackPressed();
                }
                else{
                    toggleIcons(0);
                    view_pager.setCurrentItem(0, false);
                    eAutoFragment = AutoFragment.eCalculate;
                }
            }
        } else if(this.eAutoFragment == AutoFragment.eHistoryFrag){
            // Back is ignored while history items are being selected.
            if(!historyFragment.isSelectionMode()){
                showDialogBackPressed();
            }
        } else if(this.eAutoFragment == AutoFragment.eSettingFrag){
            showDialogBackPressed();
        }
    }

    /**
     * Positions 0, 1 and 2 highlight their own tab; any other value takes the else branch and
     * highlights settings, so toggleIcons(3) and toggleIcons(4) both select settings.
     */
    public void toggleIcons(int position) {
        if (position == 0) {
            ic_calclulate.setImageResource(R.drawable.ic_calculate_selected);
            ic_saved_locations.setImageResource(R.drawable.ic_saved_locations);
            ic_history.setImageResource(R.drawable.ic_history);
            ic_settings.setImageResource(R.drawable.ic_settings);
            tv_txt_calclulate.setTextColor(getResources().getColor(R.color.enabled_text_color));
            tv_txt_saved_locations.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_history.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_settings.setTextColor(getResources().getColor(R.color.disabled_text_color));
        } else if (position == 1) {
            ic_calclulate.setImageResource(R.drawable.ic_calculate);
            ic_saved_locations.setImageResource(R.drawable.ic_saved_locations_selected);
            ic_history.setImageResource(R.drawable.ic_history);
            ic_settings.setImageResource(R.drawable.ic_settings);
            tv_txt_calclulate.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_saved_locations.setTextColor(getResources().getColor(R.color.enabled_text_color));
            tv_txt_history.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_settings.setTextColor(getResources().getColor(R.color.disabled_text_color));
        } else if (position == 2) {
            ic_calclulate.setImageResource(R.drawable.ic_calculate);
            ic_saved_locations.setImageResource(R.drawable.ic_saved_locations);
            ic_history.setImageResource(R.drawable.ic_history_selected);
            ic_settings.setImageResource(R.drawable.ic_settings);
            tv_txt_calclulate.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_saved_locations.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_history.setTextColor(getResources().getColor(R.color.enabled_text_color));
            tv_txt_settings.setTextColor(getResources().getColor(R.color.disabled_text_color));
        } else {
            ic_calclulate.setImageResource(R.drawable.ic_calculate);
            ic_saved_locations.setImageResource(R.drawable.ic_saved_locations);
            ic_history.setImageResource(R.drawable.ic_history);
            ic_settings.setImageResource(R.drawable.ic_settings_selected);
            tv_txt_calclulate.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_saved_locations.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_history.setTextColor(getResources().getColor(R.color.disabled_text_color));
            tv_txt_settings.setTextColor(getResources().getColor(R.color.enabled_text_color));
        }
    }

    /**
     * Uses the state's number as both pager index and tab index; the tab handlers only reach here
     * with values 0 to 3, which match the adapter's pages.
     */
    public void changePage(){
        view_pager.setCurrentItem(eAutoFragment.getValue(), false);
        toggleIcons(eAutoFragment.getValue());
    }

    /**
     * Backpress pop-up Code
     */

    private void showDialogBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_back_press);
        // A transparent window background lets the alert_back_press layout's own shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touches outside are ignored so the user has to choose; the Back key can still cancel the
        // dialog because it stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout rlNo = dialog.findViewById(R.id.rl_no);
        RelativeLayout rlYes = dialog.findViewById(R.id.rl_yes);

        rlNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rlYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes closes the whole activity, not only the dialog.
                finish();
            }
        });
        dialog.show();
    }

    // Adapter class for ViewPager
    public class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances rather than new ones, so positions 0 to 3 line up
            // with the AutoFragment values passed to changePage; getCount of 4 keeps the pager
            // from asking for any other position.
            switch (position) {
                case 0:
                    return calculateFragment;
                case 1:
                    return savedLocFragment;
                case 2:
                    return historyFragment;
                case 3:
                    return settingsFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    public enum StartButtonType {
        MAP,
        SAVED_LOCATIONS,
        MANUAL
    }

    /**
     * Values 0 to 3 are pager indices, while eCalculateSavedLoc uses 4, past the last page, and is
     * only ever assigned directly, never passed to changePage.
     */
    public enum AutoFragment {
        eCalculate(0),
        eSavedLocList(1),
        eHistoryFrag(2),
        eSettingFrag(3),
        eCalculateSavedLoc(4);

        private final int value;

        AutoFragment(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a number back to its state; any unknown value, such as 7 or -1, falls back to
         * eCalculate.
         */
        public static AutoFragment fromInteger(int value) {
            switch(value) {
                case 0:
                    return eCalculate;
                case 1:
                    return eSavedLocList;
                case 2:
                    return eHistoryFrag;
                case 3:
                    return eSettingFrag;
                case 4:
                    return eCalculateSavedLoc;
            }
            return eCalculate;
        }
    }

}
