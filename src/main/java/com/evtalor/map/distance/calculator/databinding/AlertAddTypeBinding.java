/*
 * Binds the alert_add_type layout, whose root is a LinearLayout holding three TextViews. inflate
 * creates the layout and passes its root to bind. bind finds each child by id in the order title,
 * folder, location, stops at the first one that is absent, and reports it by resource name in a
 * NullPointerException. A returned binding therefore always holds all three views.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class AlertAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvLocation;

  private AlertAddTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView tvFolder, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.tvFolder = tvFolder;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached, so adding it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddTypeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      TextView tvFolder = rootView.findViewById(id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only works on a layout whose top element
      // is a LinearLayout.
      return new AlertAddTypeBinding((LinearLayout) rootView, textTitle, tvFolder, tvLocation);
    }
    // This line is reached only through a break, with id still holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
