/*
 * Binds the activity_target_location layout, which holds a drag-drop-swipe list, two nested
 * bindings, and several text views under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind checks each required id in turn, builds a CustomToolbarBinding and an
 * ItemSelectedLocationBinding over their included views, and passes all results to the private
 * constructor. The first missing view stops the lookups and causes a NullPointerException naming
 * its id, so an instance always has every field set.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.evtalor.map.distance.calculator.R;

public final class ActivityTargetLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Built over the view with id layout_toolbar, not looked up inside the toolbar directly.
   */
  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout moreOptLayout;

  /**
   * The field is named recyclerView but is found under R.id.list, so a missing list is reported
   * under the name list.
   */
  @NonNull
  public final DragDropSwipeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTargetPoint;

  /**
   * A nested binding over the included view with id startingPointLayout, giving typed access to
   * the item's own children.
   */
  @NonNull
  public final ItemSelectedLocationBinding startingPointLayout;

  @NonNull
  public final TextView tvAnothrPoint;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvStartingPoint;

  @NonNull
  public final TextView tvTargetPoint;

  private ActivityTargetLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CustomToolbarBinding layoutToolbar,
      @NonNull LinearLayout moreOptLayout, @NonNull DragDropSwipeRecyclerView recyclerView,
      @NonNull RelativeLayout rlTargetPoint, @NonNull ItemSelectedLocationBinding startingPointLayout,
      @NonNull TextView tvAnothrPoint, @NonNull TextView tvCalculate,
      @NonNull TextView tvStartingPoint, @NonNull TextView tvTargetPoint) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutToolbar = layoutToolbar;
    this.moreOptLayout = moreOptLayout;
    this.recyclerView = recyclerView;
    this.rlTargetPoint = rlTargetPoint;
    this.startingPointLayout = startingPointLayout;
    this.tvAnothrPoint = tvAnothrPoint;
    this.tvCalculate = tvCalculate;
    this.tvStartingPoint = tvStartingPoint;
    this.tvTargetPoint = tvTargetPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, since attaching is always deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_target_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its findViewById, so breaking out leaves id holding the view that
    // was not found.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // A failure inside the toolbar's own bind surfaces from there, before moreOptLayout or any
      // later view is checked.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.moreOptLayout;
      LinearLayout moreOptLayout = rootView.findViewById(id);
      if (moreOptLayout == null) {
        break missingId;
      }

      id = R.id.list;
      // The assignment makes findViewById infer DragDropSwipeRecyclerView. If a view with this id
      // has another type, a ClassCastException follows instead of the missing-id path.
      DragDropSwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTargetPoint;
      RelativeLayout rlTargetPoint = rootView.findViewById(id);
      if (rlTargetPoint == null) {
        break missingId;
      }

      id = R.id.startingPointLayout;
      View startingPointLayout = rootView.findViewById(id);
      if (startingPointLayout == null) {
        break missingId;
      }
      // Like the toolbar, this is checked as a plain View first so its own absence is reported
      // under startingPointLayout.
      ItemSelectedLocationBinding binding_startingPointLayout = ItemSelectedLocationBinding.bind(startingPointLayout);

      id = R.id.tvAnothrPoint;
      TextView tvAnothrPoint = rootView.findViewById(id);
      if (tvAnothrPoint == null) {
        break missingId;
      }

      id = R.id.tvCalculate;
      TextView tvCalculate = rootView.findViewById(id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tvStartingPoint;
      TextView tvStartingPoint = rootView.findViewById(id);
      if (tvStartingPoint == null) {
        break missingId;
      }

      id = R.id.tvTargetPoint;
      TextView tvTargetPoint = rootView.findViewById(id);
      if (tvTargetPoint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and argument order must match the
      // constructor's parameters.
      return new ActivityTargetLocationBinding((RelativeLayout) rootView, cardView,
          binding_layoutToolbar, moreOptLayout, recyclerView, rlTargetPoint,
          binding_startingPointLayout, tvAnothrPoint, tvCalculate, tvStartingPoint, tvTargetPoint);
    }
    // Only the first missing id is reported, because lookups after a break never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
