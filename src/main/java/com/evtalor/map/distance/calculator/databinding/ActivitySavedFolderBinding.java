/*
 * Binds the activity_saved_folder layout, which carries a card, the saved-items list, an edit area
 * with edit and delete controls, an empty-state image and layout, a banner container, a next text
 * and the toolbar. inflate builds the tree, and bind resolves fifteen children by id in field
 * order before constructing the binding. The first absent child aborts with its resource name. The
 * root appears both as the private rootView returned by getRoot and as the public layoutRoot.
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

public final class ActivitySavedFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageN0SavedLocation;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * Set to the root itself without a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Holds the toolbar's binding built by CustomToolbarBinding.bind on the view under
   * R.id.layout_toolbar.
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
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView tvNext;

  /**
   * Seventeen parameters, one per field including the private root, are passed by position. bind's
   * argument order must match this list, and because several share a type, such as four
   * LinearLayouts and three TextViews, a swapped pair would still compile.
   */
  private ActivitySavedFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout editLayout,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEdit,
      @NonNull ImageView imageN0SavedLocation, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEdit, @NonNull RelativeLayout layoutRoot,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout noSavedLocationLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlEdit, @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editLayout = editLayout;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageN0SavedLocation = imageN0SavedLocation;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llBanner = llBanner;
    this.noSavedLocationLayout = noSavedLocationLayout;
    this.recyclerView = recyclerView;
    this.rlEdit = rlEdit;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; attaching happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches the whole subtree, and id is set before each lookup, so the first null
    // leaves id naming the view that was not found.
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

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.imageN0SavedLocation;
      ImageView imageN0SavedLocation = rootView.findViewById(id);
      if (imageN0SavedLocation == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      // The cast comes after seven lookups, so a missing earlier view is reported first; otherwise
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists, so CustomToolbarBinding.bind never receives
      // null from this method.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      // Example: if the eight lookups before this one succeed and this returns null, id is
      // R.id.ll_banner, the message ends with its resource name, and the toolbar binding already
      // built is dropped.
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

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and again through layoutRoot, which the
      // earlier cast took from the same object.
      return new ActivitySavedFolderBinding((RelativeLayout) rootView, cardView, editLayout,
          imageDelete, imageEdit, imageN0SavedLocation, layoutDelete, layoutEdit, layoutRoot,
          binding_layoutToolbar, llBanner, noSavedLocationLayout, recyclerView, rlEdit, textDelete,
          textEdit, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call, even when several views are missing, because the block
    // exits on the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
