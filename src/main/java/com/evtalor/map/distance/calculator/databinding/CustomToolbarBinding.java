/*
 * Holds direct references to the six child views of the custom_toolbar layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. Bind looks up each child by
 * id and stops at the first missing one with an exception naming it; only when every lookup
 * succeeds does it build the holder. The other bindings in this package call bind on their
 * embedded toolbar view.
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

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivSavePosition;

  @NonNull
  public final ImageView ivShareLocation;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvSlectAll;

  private CustomToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView ivSavePosition, @NonNull ImageView ivShareLocation,
      @NonNull TextView textCancel, @NonNull TextView textTitle, @NonNull TextView tvSlectAll) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.ivSavePosition = ivSavePosition;
    this.ivShareLocation = ivShareLocation;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
    this.tvSlectAll = tvSlectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not turned into layout params, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is kept
    // false here and done below, so inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several ids are absent the exception names the
    // earliest one. Id is assigned before each findViewById so it still holds the failing id after
    // the break.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_save_position;
      ImageView ivSavePosition = rootView.findViewById(id);
      if (ivSavePosition == null) {
        break missingId;
      }

      id = R.id.ivShareLocation;
      ImageView ivShareLocation = rootView.findViewById(id);
      if (ivShareLocation == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvSlectAll;
      TextView tvSlectAll = rootView.findViewById(id);
      if (tvSlectAll == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if the view given to bind is not a RelativeLayout.
      return new CustomToolbarBinding((RelativeLayout) rootView, imageBack, ivSavePosition,
          ivShareLocation, textCancel, textTitle, tvSlectAll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
