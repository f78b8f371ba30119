/*
 * Binds the editing_view layout, whose root is a RelativeLayout, and exposes it together with
 * three LinearLayout groups, each holding an ImageView and a TextView. Inflation and binding
 * follow the same path as the toolbar binding: inflate, optionally attach to the parent, then
 * bind. Bind checks every required child in turn and throws with the resource name of the first
 * missing one. The root is also exposed a second time as editLayout.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class EditingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textMove;

  private EditingViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout editLayout,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEdit, @NonNull ImageView imageMove,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout moveLayout, @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView textMove) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageMove = imageMove;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.moveLayout = moveLayout;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textMove = textMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below instead of by the inflater, so the value returned here is
    // always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.editing_view, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // editLayout is not looked up by id; it is the root view itself. Because the cast happens
      // before any lookup, a root that is not a RelativeLayout fails with ClassCastException
      // before any missing view is reported.
      RelativeLayout editLayout = (RelativeLayout) rootView;

      // The lookup order decides which id is reported when more than one is absent; imageDelete is
      // checked first and textMove last.
      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.imageMove;
      ImageView imageMove = rootView.findViewById(id);
      if (imageMove == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.moveLayout;
      LinearLayout moveLayout = rootView.findViewById(id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textMove;
      TextView textMove = rootView.findViewById(id);
      if (textMove == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and editLayout refer to one
      // view, and changes through either affect both.
      return new EditingViewBinding((RelativeLayout) rootView, editLayout, imageDelete, imageEdit,
          imageMove, layoutDelete, layoutEdit, moveLayout, textDelete, textEdit, textMove);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
