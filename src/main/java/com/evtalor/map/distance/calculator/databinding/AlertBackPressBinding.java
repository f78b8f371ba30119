/*
 * Binds the alert_back_press layout: two RelativeLayout containers, rlNo and rlYes, and the
 * TextView tvKilometer, all under a RelativeLayout root. inflate builds the layout and returns the
 * result of bind. bind checks rl_no, rl_yes and tv_kilometer in that order and throws a
 * NullPointerException for the first missing one, so callers never see a partly filled binding.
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

public final class AlertBackPressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlYes;

  @NonNull
  public final TextView tvKilometer;

  private AlertBackPressBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNo,
      @NonNull RelativeLayout rlYes, @NonNull TextView tvKilometer) {
    this.rootView = rootView;
    this.rlNo = rlNo;
    this.rlYes = rlYes;
    this.tvKilometer = tvKilometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBackPressBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument inflate with a null parent and false, so the
    // root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBackPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_back_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBackPressBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rl_no;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies this lookup.
      RelativeLayout rlNo = rootView.findViewById(id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rl_yes;
      RelativeLayout rlYes = rootView.findViewById(id);
      if (rlYes == null) {
        break missingId;
      }

      id = R.id.tv_kilometer;
      TextView tvKilometer = rootView.findViewById(id);
      if (tvKilometer == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout and kept as the value that getRoot returns.
      return new AlertBackPressBinding((RelativeLayout) rootView, rlNo, rlYes, tvKilometer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
