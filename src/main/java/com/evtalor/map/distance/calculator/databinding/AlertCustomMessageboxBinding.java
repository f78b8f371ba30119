/*
 * Holds the views of the alert_custom_messagebox layout: the RelativeLayout containers rlCancel
 * and rlOK and the TextView tvMessage, under a RelativeLayout root. inflate creates the layout and
 * then calls bind, which can also wrap an existing view. bind resolves rlCancel, rlOK and
 * tvMessage in that order. At the first lookup that returns null it stops and throws a
 * NullPointerException naming that id.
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

public final class AlertCustomMessageboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlOK;

  @NonNull
  public final TextView tvMessage;

  private AlertCustomMessageboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlOK, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlOK = rlOK;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_custom_messagebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCustomMessageboxBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // This lookup uses R.id.rlCancel, an id distinct from the R.id.rl_cancel used by other
      // bindings here, so the layout must declare this exact name.
      id = R.id.rlCancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlOK;
      RelativeLayout rlOK = rootView.findViewById(id);
      if (rlOK == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // This requires a RelativeLayout root; any other root type throws ClassCastException.
      return new AlertCustomMessageboxBinding((RelativeLayout) rootView, rlCancel, rlOK, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is signalled by a NullPointerException carrying the id's
    // name, not by a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
