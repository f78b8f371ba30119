/*
 * Keeps direct references to the views of the item_file_name layout, reached through inflate or
 * bind. bind casts the root to RelativeLayout and finds tv_file_name and then view_divider. It
 * either throws a NullPointerException naming the first absent id or returns a holder of final
 * fields; getRoot and layoutRoot are the same object.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ItemFileNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final View viewDivider;

  private ItemFileNameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView tvFileName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvFileName = tvFileName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than the parent, which
    // bind requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_file_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before
      // missing children are checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemFileNameBinding((RelativeLayout) rootView, layoutRoot, tvFileName, viewDivider
          );
    }
    // If tv_file_name is absent the break happens with id still set to it, so the message names
    // tv_file_name even when view_divider is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
