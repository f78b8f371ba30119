/*
 * Keeps direct references to the views of the item_history layout, including two LinearLayout
 * containers, so callers can fill the item without repeated lookups. inflate creates the layout
 * and passes its root to bind. bind looks up eleven children by id in a fixed order, throws a
 * NullPointerException naming the first absent one, and otherwise passes them with the root to the
 * private constructor. getRoot and layoutRoot return the same RelativeLayout, and all fields are
 * final, so a holder keeps pointing at the same views for its lifetime.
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

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as rootView; it is taken from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final LinearLayout rlData;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLatlngStart;

  @NonNull
  public final TextView tvLatlngTarget;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout rl2, @NonNull LinearLayout rlData,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout rlTop, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvLatlngStart,
      @NonNull TextView tvLatlngTarget, @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutRoot = layoutRoot;
    this.rl2 = rl2;
    this.rlData = rlData;
    this.rlSelect = rlSelect;
    this.rlTop = rlTop;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvLatlngStart = tvLatlngStart;
    this.tvLatlngTarget = tvLatlngTarget;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id before searching the root and its descendants, so a break leaves id on
    // the view that was absent.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root serves as layoutRoot without a lookup; this cast runs only after iv_select is
      // found and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rl_2;
      // The result is assigned to LinearLayout, so a view with this id of another type throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlData;
      LinearLayout rlData = rootView.findViewById(id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_latlng_start;
      TextView tvLatlngStart = rootView.findViewById(id);
      if (tvLatlngStart == null) {
        break missingId;
      }

      id = R.id.tv_latlng_target;
      TextView tvLatlngTarget = rootView.findViewById(id);
      if (tvLatlngTarget == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, the same object as layoutRoot.
      return new ItemHistoryBinding((RelativeLayout) rootView, ivSelect, layoutRoot, rl2, rlData,
          rlSelect, rlTop, tvDate, tvDistance, tvLatlngStart, tvLatlngTarget, tvTime, viewDivider);
    }
    // With iv_select present but rl_2 absent, id is R.id.rl_2 at the break and the message names
    // rl_2; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
