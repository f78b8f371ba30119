/*
 * Builds a holder for the activity_dashboard_v2 layout: eight LinearLayouts, one ImageView, two
 * TextViews and one plain View, each stored in a final field. inflate creates the view tree and
 * hands its root to bind. bind resolves the twelve ids in a fixed order and either returns the
 * holder or throws, naming the first id it could not find. The holder keeps no other state, so
 * each inflate call yields a separate set of views.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and bind reaches it
 * only after all twelve lookups succeed.
 */
public final class ActivityDashboardV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout rateUsLayout;

  @NonNull
  public final LinearLayout savedLocationLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout singlePathLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final LinearLayout vertexPathLayout;

  /**
   * view1 is typed as View, so any widget with the view_1 id is accepted. The other fields throw
   * ClassCastException at assignment in bind if their id belongs to a different widget type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout webPathLayout;

  private ActivityDashboardV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ImageView centerIcon,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout rateUsLayout,
      @NonNull LinearLayout savedLocationLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout singlePathLayout, @NonNull TextView textTitle,
      @NonNull TextView tvLayout, @NonNull LinearLayout vertexPathLayout, @NonNull View view1,
      @NonNull LinearLayout webPathLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.centerIcon = centerIcon;
    this.historyLayout = historyLayout;
    this.rateUsLayout = rateUsLayout;
    this.savedLocationLayout = savedLocationLayout;
    this.settingsLayout = settingsLayout;
    this.singlePathLayout = singlePathLayout;
    this.textTitle = textTitle;
    this.tvLayout = tvLayout;
    this.vertexPathLayout = vertexPathLayout;
    this.view1 = view1;
    this.webPathLayout = webPathLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is the root inflated from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent-derived params. Use the
    // three-argument form when the view will sit inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the view is added manually. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a break leaves the block, id names exactly the
    // missing view. Lookups run in field order, so only the first absence is reported even if
    // several views are missing.
    missingId: {
      id = R.id.bannerLayout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = rootView.findViewById(id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.rateUsLayout;
      LinearLayout rateUsLayout = rootView.findViewById(id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.savedLocationLayout;
      LinearLayout savedLocationLayout = rootView.findViewById(id);
      if (savedLocationLayout == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.singlePathLayout;
      LinearLayout singlePathLayout = rootView.findViewById(id);
      if (singlePathLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      TextView tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.vertexPathLayout;
      LinearLayout vertexPathLayout = rootView.findViewById(id);
      if (vertexPathLayout == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.webPathLayout;
      LinearLayout webPathLayout = rootView.findViewById(id);
      if (webPathLayout == null) {
        break missingId;
      }

      return new ActivityDashboardV2Binding((RelativeLayout) rootView, bannerLayout, centerIcon,
          historyLayout, rateUsLayout, savedLocationLayout, settingsLayout, singlePathLayout,
          textTitle, tvLayout, vertexPathLayout, view1, webPathLayout);
    }
    // getResourceName turns the integer id into package:type/entry text. A missing centerIcon, for
    // example, gives a message ending in :id/centerIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
