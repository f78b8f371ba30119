/*
 * Binds the custom_dialog_box layout, a RelativeLayout root with two RelativeLayout containers and
 * two labels. inflate inflates the layout and passes the root to bind. bind looks up the four
 * children by id in order and constructs the binding only if all are found, otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class CustomDialogBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id llnegative. The view must be a RelativeLayout despite the ll prefix, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  /**
   * Filled from id llpositive, with the same RelativeLayout requirement as rlCancel.
   */
  @NonNull
  public final RelativeLayout rlOK;

  @NonNull
  public final TextView tvDiscriptionCancel;

  @NonNull
  public final TextView tvPositiveButton;

  private CustomDialogBoxBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlOK, @NonNull TextView tvDiscriptionCancel,
      @NonNull TextView tvPositiveButton) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlOK = rlOK;
    this.tvDiscriptionCancel = tvDiscriptionCancel;
    this.tvPositiveButton = tvPositiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the dialog root. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.custom_dialog_box, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBoxBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first view that findViewById
    // returned null for.
    int id;
    missingId: {
      id = R.id.llnegative;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.llpositive;
      RelativeLayout rlOK = rootView.findViewById(id);
      if (rlOK == null) {
        break missingId;
      }

      id = R.id.tvDiscription_cancel;
      TextView tvDiscriptionCancel = rootView.findViewById(id);
      if (tvDiscriptionCancel == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      TextView tvPositiveButton = rootView.findViewById(id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException at this cast.
      return new CustomDialogBoxBinding((RelativeLayout) rootView, rlCancel, rlOK, tvDiscriptionCancel,
          tvPositiveButton);
    }
    // For example, with llnegative and llpositive present but tvDiscription_cancel absent, the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
