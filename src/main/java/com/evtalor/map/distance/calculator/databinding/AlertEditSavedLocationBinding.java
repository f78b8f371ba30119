/*
 * Binds the alert_edit_saved_location layout: two EditTexts, a close ImageView, an update
 * container, three TextViews and a plain View, all under a RelativeLayout root. inflate creates
 * the layout and passes its root to bind. bind looks up the eight ids in a fixed order and throws
 * a NullPointerException naming the first one that is absent, so every field of a returned binding
 * is set. The fields only hold references; reading or writing the text of the EditTexts is left to
 * the caller.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class AlertEditSavedLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editLatLng;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  /**
   * This field is typed only as View, so a view of any kind with the view_1 id satisfies the
   * lookup, and callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view1;

  private AlertEditSavedLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editLatLng, @NonNull EditText editName, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView textTitle, @NonNull TextView tvLat,
      @NonNull TextView tvLng, @NonNull View view1) {
    this.rootView = rootView;
    this.editLatLng = editLatLng;
    this.editName = editName;
    this.ivClose = ivClose;
    this.rlUpdate = rlUpdate;
    this.textTitle = textTitle;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEditSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEditSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the layout's root, which bind requires,
    // while parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.alert_edit_saved_location, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEditSavedLocationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.editLatLng;
      // Assigning the generic result of findViewById to an EditText checks its type, so a view
      // with this id but of another class throws ClassCastException rather than being reported as
      // missing.
      EditText editLatLng = rootView.findViewById(id);
      if (editLatLng == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lng;
      TextView tvLng = rootView.findViewById(id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new AlertEditSavedLocationBinding((RelativeLayout) rootView, editLatLng, editName,
          ivClose, rlUpdate, textTitle, tvLat, tvLng, view1);
    }
    // This is reached only by a break; id is the first of the eight lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
