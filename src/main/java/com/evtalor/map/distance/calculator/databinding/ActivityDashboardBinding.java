/*
 * Builds a holder for the activity_dashboard layout's views so callers can reach them as typed
 * fields. inflate creates the view tree and passes its root to bind. bind looks up the bottom bar,
 * the banner LinearLayout and the CustomViewPager by id and throws if any is absent. The bottom
 * bar's view is wrapped in its own BottomBarBinding.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.kotlin.Utils.CustomViewPager;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final LinearLayout rlBanner;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBarBinding bottomBar, @NonNull LinearLayout rlBanner,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.rlBanner = rlBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. Attaching is done explicitly below, and when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first absent view. id still holds that view's id, so the
    // error below names it; a missing rl_banner, for example, gives a message ending in
    // :id/rl_banner.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.rl_banner;
      LinearLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityDashboardBinding((RelativeLayout) rootView, binding_bottomBar, rlBanner,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
