/*
 * Hosts a two-page pager: page 0 is the origin picker and page 1 the target picker. Picking an
 * origin passes it to the target page and slides there, and the target page's MoveBack slides back
 * to page 0. The start-button callbacks of both pages go through startButtonsListener, which is
 * read at call time, so it may be set before or after the view is built. isFirstFragment and
 * moveToPreviousFragment let the host step back one page at a time.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.UI.Activity.DashboardActivity;
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback;
import com.evtalor.map.distance.calculator.kotlin.interfaces.OnFragmentInteractionListener;

public class CalculateFragment extends Fragment {

    private OrignFragment orignFragment;
    private TargetFragment targetFragment;
    private ViewPager view_pager;
    private Callback<DashboardActivity.StartButtonType> startButtonsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate, container, false);
        initializeViews(view);
        return view;
    }

    /**
     * Returns true only on page 0. On a later page it steps back one page and returns false: on
     * page 1 it moves to page 0 and returns false, so the next call returns true. Without a view
     * it returns false.
     */
    public boolean isFirstFragment() {
        if (view_pager != null) {
            if (view_pager.getCurrentItem() <= 0) {
                return true;
            } else {
                moveToPreviousFragment();
            }
        }
        return false;
    }

    private void initializeViews(View view) {
        orignFragment = new OrignFragment();
        targetFragment = new TargetFragment();
        // After the view or this fragment is made again the pager shows the pages it already holds: bind those
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof OrignFragment) orignFragment = (OrignFragment) child;
            if (child instanceof TargetFragment) targetFragment = (TargetFragment) child;
        }
        view_pager = view.findViewById(R.id.view_pager);

        // Listeners are set on whichever instances were bound above, so pages the pager recreated
        // get them too.
        this.orignFragment.setListener(new OnFragmentInteractionListener() {
            @Override
            public void LocationSelected(String lat, String lng, String place_name) {
                if (targetFragment != null) {
                    targetFragment.update(lat, lng, place_name);
                    view_pager.setCurrentItem(1, true);
                }
            }
        });

        orignFragment.setButtonsListener(new Callback<DashboardActivity.StartButtonType>() {
            @Override
            public void call(DashboardActivity.StartButtonType startButtonType) {
                if (startButtonsListener != null) {
                    startButtonsListener.call(startButtonType);
                }
            }
        });

        targetFragment.setTargetListener(new TargetFragment.OnTargetListener() {
            @Override
            public void MoveBack() {
                view_pager.setCurrentItem(0, true);
            }
        });

        targetFragment.setButtonsListener(new Callback<DashboardActivity.StartButtonType>() {
            @Override
            public void call(DashboardActivity.StartButtonType startButtonType) {
                if (startButtonsListener != null) {
                    startButtonsListener.call(startButtonType);
                }
            }
        });

        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        view_pager.setAdapter(adapter);
    }

    /**
     * Needs the view to exist, since view_pager is assigned in initializeViews.
     */
    public int getViewPagerPosition() {
        return view_pager.getCurrentItem();
    }

    /**
     * Jumps without animation and does nothing on page 0.
     */
    public void moveToPreviousFragment() {
        int tempCurrentItem = view_pager.getCurrentItem();
        if (tempCurrentItem > 0) {
            view_pager.setCurrentItem(tempCurrentItem - 1, false);
        }
    }

    public void setStartButtonsListener(Callback<DashboardActivity.StartButtonType> startButtonsListener) {
        this.startButtonsListener = startButtonsListener;
    }

    /**
     * getItem hands out the fragments already held in the fields instead of making new ones.
     * FragmentPagerAdapter calls it only for pages it has not yet added.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return orignFragment;

                case 1:
                    return targetFragment;
                // getCount is 2, so the pager only asks for positions 0 and 1.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
