/*
 * Wraps the alert_manual_lat_lng layout so callers reach its nine child views through typed final
 * fields instead of calling findViewById themselves. Either inflate overload inflates the layout
 * and passes the root to bind, or a caller calls bind directly on a view already inflated from
 * that layout. bind looks up each child by resource id in a fixed order and builds the object only
 * when all of them are found. The constructor is private, so every instance comes through bind and
 * has non-null fields. getRoot returns the RelativeLayout root for the caller to display.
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

public final class AlertManualLatLngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editLat;

  @NonNull
  public final EditText editLng;

  /**
   * Filled from the view with id imgCancel, not from an id named after this field, so that id must
   * stay in the layout.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from id rlOk. The field name and the id differ only in letter case.
   */
  @NonNull
  public final RelativeLayout rlOK;

  /**
   * Filled from id rlCreate, so renaming that id in the layout breaks bind even though the field
   * is called rlSave.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final View view1;

  private AlertManualLatLngBinding(@NonNull RelativeLayout rootView, @NonNull EditText editLat,
      @NonNull EditText editLng, @NonNull ImageView ivClose, @NonNull RelativeLayout rlOK,
      @NonNull RelativeLayout rlSave, @NonNull TextView textTitle, @NonNull TextView tvLat,
      @NonNull TextView tvLng, @NonNull View view1) {
    this.rootView = rootView;
    this.editLat = editLat;
    this.editLng = editLng;
    this.ivClose = ivClose;
    this.rlOK = rlOK;
    this.rlSave = rlSave;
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
  public static AlertManualLatLngBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertManualLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent. A non-null parent still supplies the layout params that the root is inflated with.
    View root = inflater.inflate(R.layout.alert_manual_lat_lng, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertManualLatLngBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When the block is left early, it therefore
    // names the first missing view.
    int id;
    missingId: {
      id = R.id.editLat;
      EditText editLat = rootView.findViewById(id);
      if (editLat == null) {
        break missingId;
      }

      id = R.id.editLng;
      EditText editLng = rootView.findViewById(id);
      if (editLng == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlOk;
      RelativeLayout rlOK = rootView.findViewById(id);
      if (rlOK == null) {
        break missingId;
      }

      id = R.id.rlCreate;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.textTitle;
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

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new AlertManualLatLngBinding((RelativeLayout) rootView, editLat, editLng, ivClose,
          rlOK, rlSave, textTitle, tvLat, tvLng, view1);
    }
    // This line is reached only through a break. For example, if editLat and editLng are found but
    // imgCancel is not, id is R.id.imgCancel and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
