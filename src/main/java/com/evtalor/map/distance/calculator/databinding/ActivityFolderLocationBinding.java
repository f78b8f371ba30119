/*
 * Builds a holder for the activity_folder_location layout: a CardView, two ImageViews, a toolbar
 * include, two LinearLayouts, a RecyclerView and a TextView. inflate builds the tree and calls
 * bind. bind resolves each id in order, wraps the toolbar view in a CustomToolbarBinding and
 * returns one holder, or throws naming the first missing id. layoutRoot is never looked up; it is
 * the root view itself, so the root must be a RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ActivityFolderLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageAaddLocation;

  @NonNull
  public final ImageView imageN0SavedLocation;

  /**
   * This is the same object as rootView, exposed as a public field next to getRoot.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Holds the nested binding rather than the raw included View, so toolbar children are reached
   * through that binding.
   */
  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout noSavedLocationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNext;

  private ActivityFolderLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageAaddLocation,
      @NonNull ImageView imageN0SavedLocation, @NonNull RelativeLayout layoutRoot,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout noSavedLocationLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageAaddLocation = imageAaddLocation;
    this.imageN0SavedLocation = imageN0SavedLocation;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llBanner = llBanner;
    this.noSavedLocationLayout = noSavedLocationLayout;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent supplies layout params only. A true attachToParent
    // with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_folder_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderLocationBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error below with id still set to the
    // id that failed. For example, a missing recyclerView gives a message ending in
    // :id/recyclerView.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageAaddLocation;
      ImageView imageAaddLocation = rootView.findViewById(id);
      if (imageAaddLocation == null) {
        break missingId;
      }

      id = R.id.imageN0SavedLocation;
      ImageView imageN0SavedLocation = rootView.findViewById(id);
      if (imageN0SavedLocation == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never trigger the missing-id
      // error. The cast throws ClassCastException if the root is another view type.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so CustomToolbarBinding.bind is never
      // handed null.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.noSavedLocationLayout;
      LinearLayout noSavedLocationLayout = rootView.findViewById(id);
      if (noSavedLocationLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityFolderLocationBinding((RelativeLayout) rootView, cardView,
          imageAaddLocation, imageN0SavedLocation, layoutRoot, binding_layoutToolbar, llBanner,
          noSavedLocationLayout, recyclerView, tvNext);
    }
    // The NullPointerException carries the full resource name, which tells which layout entry is
    // absent without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
