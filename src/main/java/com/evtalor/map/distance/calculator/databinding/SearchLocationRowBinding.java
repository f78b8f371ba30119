/*
 * Binds the search_location_row layout. inflate builds the view tree and hands it to bind, which
 * finds the location_description text view and keeps it with the RelativeLayout root. A missing
 * view ends in a NullPointerException naming its resource id, rather than a binding with a null
 * field.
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

public final class SearchLocationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationDescription;

  private SearchLocationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationDescription) {
    this.rootView = rootView;
    this.locationDescription = locationDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only shapes layout parameters; attaching happens separately, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.search_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that could not be
    // found.
    missingId: {
      id = R.id.location_description;
      TextView locationDescription = rootView.findViewById(id);
      if (locationDescription == null) {
        break missingId;
      }

      // Callers of bind must pass a view whose type is RelativeLayout, or this cast throws.
      return new SearchLocationRowBinding((RelativeLayout) rootView, locationDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
