/*
 * Keeps direct references to the thirteen public views of the item_folder layout so callers can
 * fill its texts and icons without repeated lookups. inflate creates the layout and passes its
 * root to bind. bind checks the twelve id-based children in a fixed order, stops at the first
 * absent one and throws a NullPointerException naming it, and otherwise hands all of them to the
 * private constructor. Because that constructor is reached only from bind, every field of a
 * returned instance holds a view found under the same root.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout folderView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout labelView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlLatLng;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout folderView,
      @NonNull ImageView icLocation, @NonNull ImageView ivFolder, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout labelView, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlLatLng, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvLatlng, @NonNull TextView tvTime,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.folderView = folderView;
    this.icLocation = icLocation;
    this.ivFolder = ivFolder;
    this.ivSelect = ivSelect;
    this.labelView = labelView;
    this.layoutRoot = layoutRoot;
    this.rl2 = rl2;
    this.rlLatLng = rlLatLng;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvLatlng = tvLatlng;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id before searching the root and its descendants, so a break leaves id on
    // the view that was absent.
    missingId: {
      id = R.id.folderView;
      RelativeLayout folderView = rootView.findViewById(id);
      if (folderView == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = rootView.findViewById(id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = rootView.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.labelView;
      RelativeLayout labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot; this cast runs only after the five earlier lookups
      // succeed, and a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_lat_lng;
      RelativeLayout rlLatLng = rootView.findViewById(id);
      if (rlLatLng == null) {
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

      id = R.id.tv_latlng;
      TextView tvLatlng = rootView.findViewById(id);
      if (tvLatlng == null) {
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

      // rootView is cast again for the private root field, which is therefore the same object as
      // layoutRoot.
      return new ItemFolderBinding((RelativeLayout) rootView, folderView, icLocation, ivFolder,
          ivSelect, labelView, layoutRoot, rl2, rlLatLng, tvDate, tvDistance, tvLatlng, tvTime,
          viewDivider);
    }
    // Only the first missing id in lookup order is reported: with both ic_location and tv_time
    // absent, the break at ic_location fires first and the message names ic_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
