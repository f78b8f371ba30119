/*
 * Keeps typed references to the views of the alert_add_new_place layout: an EditText, a title
 * TextView and two RelativeLayout containers. Both inflate overloads end in bind, which can also
 * wrap a view already inflated elsewhere. bind looks up each id once, in a fixed order, and throws
 * on the first miss, so any instance it returns has every field set.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class AlertAddNewPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView textTitle;

  private AlertAddNewPlaceBinding(@NonNull RelativeLayout rootView, @NonNull EditText editName,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDone,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editName = editName;
    this.rlCancel = rlCancel;
    this.rlDone = rlDone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddNewPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddNewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout parameters and the call returns
    // the layout's own root for bind; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_add_new_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddNewPlaceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = rootView.findViewById(id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new AlertAddNewPlaceBinding((RelativeLayout) rootView, editName, rlCancel, rlDone,
          textTitle);
    }
    // getResourceName maps the numeric id to a name such as package:id/editName, so the message
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
