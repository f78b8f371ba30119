/*
 * Binds the views of the fragment_saved_locations layout to final, typed fields so callers can
 * reach them without repeating lookups. Either inflate overload inflates that layout and passes
 * the new root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when every one is found; the first missing id stops the search and is reported in
 * a NullPointerException. The layout_toolbar child is held as a nested CustomToolbarBinding rather
 * than as a view, and the root is exposed both through getRoot and through the layoutRoot field.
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

public final class FragmentSavedLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView imageAaddLocation;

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

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Holds a binding built from the layout_toolbar child rather than the view itself, so the
   * toolbar's inner views are reached through that object.
   */
  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  private FragmentSavedLocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout editLayout,
      @NonNull ImageView imageAaddLocation, @NonNull ImageView imageDelete,
      @NonNull ImageView imageEdit, @NonNull ImageView imageN0SavedLocation,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutEdit,
      @NonNull RelativeLayout layoutRoot, @NonNull CustomToolbarBinding layoutToolbar,
      @NonNull LinearLayout llBanner, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlEdit, @NonNull TextView textDelete, @NonNull TextView textEdit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editLayout = editLayout;
    this.imageAaddLocation = imageAaddLocation;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageN0SavedLocation = imageN0SavedLocation;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.llBanner = llBanner;
    this.recyclerView = recyclerView;
    this.rlEdit = rlEdit;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and the inflater has no container from which to
    // build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies the root's
    // layout parameters, and attaching happens through the addView below. With attachToRoot set,
    // the inflater would return the parent instead of the layout root, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.fragment_saved_locations, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedLocationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block is used in place of nested ifs. Each failed lookup breaks to the throw after
    // the block, while success returns from inside it, so the code after the block runs only when
    // a view is missing.
    missingId: {
      id = R.id.card_view;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at the assignment instead of reaching the null check.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = rootView.findViewById(R.id.editLayout);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.image_aadLocation;
      ImageView imageAaddLocation = rootView.findViewById(R.id.image_aadLocation);
      if (imageAaddLocation == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(R.id.image_delete);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = rootView.findViewById(R.id.image_edit);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.imageN0SavedLocation;
      ImageView imageN0SavedLocation = rootView.findViewById(R.id.imageN0SavedLocation);
      if (imageN0SavedLocation == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(R.id.layout_delete);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(R.id.layout_edit);
      if (layoutEdit == null) {
        break missingId;
      }

      // The root fills this field, so there is no id to record and nothing to null-check; a root
      // that is not a RelativeLayout fails here with ClassCastException, not with the missing-view
      // message.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so a failure inside the nested bind leaves this method
      // directly and bypasses the missing-id report below.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(R.id.ll_banner);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(R.id.rl_edit);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(R.id.text_delete);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = rootView.findViewById(R.id.text_edit);
      if (textEdit == null) {
        break missingId;
      }

      return new FragmentSavedLocationsBinding((RelativeLayout) rootView, cardView, editLayout,
          imageAaddLocation, imageDelete, imageEdit, imageN0SavedLocation, layoutDelete, layoutEdit,
          layoutRoot, binding_layoutToolbar, llBanner, recyclerView, rlEdit, textDelete, textEdit);
    }
    // id still holds the value set just before the failed lookup, because later ids are never
    // assigned. For example, if card_view is found but editLayout is absent, id is
    // R.id.editLayout, and getResourceName returns a name of the form package:id/editLayout. Only
    // the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
