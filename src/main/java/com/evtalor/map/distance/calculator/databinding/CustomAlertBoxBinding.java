/*
 * Binds the custom_alert_box layout, a RelativeLayout root with one OK container and a title. bind
 * looks up both by id and throws a NullPointerException naming the first one missing. inflate
 * inflates the layout and then delegates to bind.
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

public final class CustomAlertBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id rl_OK, whose casing differs from the rlOk id that the manual lat/lng alert
   * uses.
   */
  @NonNull
  public final RelativeLayout rlOK;

  @NonNull
  public final TextView textTitle;

  private CustomAlertBoxBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlOK,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rlOK = rlOK;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root itself is returned. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_alert_box, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertBoxBinding bind(@NonNull View rootView) {
    // If rl_OK is missing, id still holds it when the block exits, so the message names rl_OK and
    // not textTitle.
    int id;
    missingId: {
      id = R.id.rl_OK;
      RelativeLayout rlOK = rootView.findViewById(id);
      if (rlOK == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new CustomAlertBoxBinding((RelativeLayout) rootView, rlOK, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
