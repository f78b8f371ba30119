/*
 * Binds the alert_delete_location layout, exposing the RelativeLayout containers rlOK and rlSave
 * and the TextView textTitle below a RelativeLayout root. Both inflate overloads produce the
 * layout and hand it to bind. bind resolves rlOK, rl_save and textTitle in turn and throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * binding.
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

public final class AlertDeleteLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOK;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView textTitle;

  private AlertDeleteLocationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlOK,
      @NonNull RelativeLayout rlSave, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rlOK = rlOK;
    this.rlSave = rlSave;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeleteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are inherited and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDeleteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_delete_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeleteLocationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The ids in this layout mix naming styles, with rlOK and textTitle beside rl_save; each
      // lookup must use the exact name the layout declares.
      id = R.id.rlOK;
      RelativeLayout rlOK = rootView.findViewById(id);
      if (rlOK == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AlertDeleteLocationBinding((RelativeLayout) rootView, rlOK, rlSave, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
