/*
 * Wraps the activity_import_locations_folders layout in an object whose fields hold its card,
 * toolbar, progress bar, list and empty-state text. A caller either goes through inflate, which
 * builds the view tree and hands it to bind, or calls bind directly on a tree it already has. bind
 * looks up each required child by id and throws with the resource name of the first one that is
 * absent. The root RelativeLayout is kept privately for getRoot and is also exposed as layoutRoot,
 * so both refer to one view.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ActivityImportLocationsFoldersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Holds the result of CustomToolbarBinding.bind on the view found under R.id.layout_toolbar, not
   * that raw view.
   */
  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoSavedItems;

  private ActivityImportLocationsFoldersBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout layoutRoot,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textNoSavedItems) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textNoSavedItems = textNoSavedItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportLocationsFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportLocationsFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout parameters during inflation; attaching
    // is done by hand below, so attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_import_locations_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportLocationsFoldersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textNoSavedItems;
      TextView textNoSavedItems = rootView.findViewById(id);
      if (textNoSavedItems == null) {
        break missingId;
      }

      return new ActivityImportLocationsFoldersBinding((RelativeLayout) rootView, cardView,
          layoutRoot, binding_layoutToolbar, progressBar, recyclerView, textNoSavedItems);
    }
    // getResourceName turns the last id tried into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
