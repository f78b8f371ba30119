/*
 * Builds a holder for the activity__history_v2 layout, which has a CardView, a RelativeLayout edit
 * area, a delete row, a toolbar include, a RecyclerView and a no-saved-location container. inflate
 * creates the tree and calls bind. bind checks eight ids in field order, wraps the toolbar in a
 * CustomToolbarBinding and returns the holder, or throws with the name of the first id not found.
 * layoutRoot is the root itself, so it needs no lookup.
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

public final class ActivityHistoryV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * editLayout is typed RelativeLayout, so bind throws ClassCastException if the edit_layout id
   * sits on a different widget class.
   */
  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageN0SavedLocation;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * layoutRoot refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout noSavedLocationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDelete;

  private ActivityHistoryV2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout editLayout, @NonNull ImageView imageDelete,
      @NonNull ImageView imageN0SavedLocation, @NonNull LinearLayout layoutDelete,
      @NonNull RelativeLayout layoutRoot, @NonNull CustomToolbarBinding layoutToolbar,
      @NonNull LinearLayout noSavedLocationLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDelete) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editLayout = editLayout;
    this.imageDelete = imageDelete;
    this.imageN0SavedLocation = imageN0SavedLocation;
    this.layoutDelete = layoutDelete;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.noSavedLocationLayout = noSavedLocationLayout;
    this.recyclerView = recyclerView;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The double underscore is part of the layout resource name, so renaming that file means
    // changing this reference too.
    View root = inflater.inflate(R.layout.activity__history_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all validation, so both inflate paths and direct bind calls fail the same way when
    // a view is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryV2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. After a break it identifies the one view that was
    // missing, and later views are not checked.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageN0SavedLocation;
      ImageView imageN0SavedLocation = rootView.findViewById(id);
      if (imageN0SavedLocation == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      // No lookup and no error path here. The root is reused and cast, and the cast fails only if
      // the layout's root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar View is confirmed non-null above before being wrapped, so the nested bind
      // never sees null.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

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

      id = R.id.textDelete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      // rootView and layoutRoot both receive the same object; the first backs getRoot and the
      // second the public field.
      return new ActivityHistoryV2Binding((RelativeLayout) rootView, cardView, editLayout,
          imageDelete, imageN0SavedLocation, layoutDelete, layoutRoot, binding_layoutToolbar,
          noSavedLocationLayout, recyclerView, textDelete);
    }
    // getResourceName expands the int into package:id/name, so a missing textDelete produces a
    // message ending in :id/textDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
