/*
 * Binds the alert_change_length_unit layout, a RelativeLayout root holding a RelativeLayout, an
 * ImageView and a TextView named for each of feet, km, meter and mile, plus a cancel container and
 * a title. The inflate overloads create the layout and pass its root to bind, and bind can also be
 * used on a view inflated elsewhere. bind looks up all fourteen ids in a fixed order: the four
 * images first, then the five containers, then the five TextViews. It throws on the first id that
 * is missing, so every field of a returned binding is non-null.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class AlertChangeLengthUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ic*Unit images, the rl* containers and the tv* labels share unit names but are independent
   * fields; nothing here ties the views of one unit together.
   */
  @NonNull
  public final ImageView icFeetUnit;

  @NonNull
  public final ImageView icKmUnit;

  @NonNull
  public final ImageView icMeterUnit;

  @NonNull
  public final ImageView icMileUnit;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlFeet;

  @NonNull
  public final RelativeLayout rlKm;

  @NonNull
  public final RelativeLayout rlMeter;

  @NonNull
  public final RelativeLayout rlMile;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvFeet;

  @NonNull
  public final TextView tvKilometer;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMile;

  /**
   * The arguments are positional and several share a type, so swapping two of the same type, such
   * as rlKm and rlMeter, still compiles but binds the wrong view; keep this order in step with the
   * call in bind.
   */
  private AlertChangeLengthUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icFeetUnit, @NonNull ImageView icKmUnit, @NonNull ImageView icMeterUnit,
      @NonNull ImageView icMileUnit, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlFeet, @NonNull RelativeLayout rlKm, @NonNull RelativeLayout rlMeter,
      @NonNull RelativeLayout rlMile, @NonNull TextView textTitle, @NonNull TextView tvFeet,
      @NonNull TextView tvKilometer, @NonNull TextView tvMeter, @NonNull TextView tvMile) {
    this.rootView = rootView;
    this.icFeetUnit = icFeetUnit;
    this.icKmUnit = icKmUnit;
    this.icMeterUnit = icMeterUnit;
    this.icMileUnit = icMileUnit;
    this.rlCancel = rlCancel;
    this.rlFeet = rlFeet;
    this.rlKm = rlKm;
    this.rlMeter = rlMeter;
    this.rlMile = rlMile;
    this.textTitle = textTitle;
    this.tvFeet = tvFeet;
    this.tvKilometer = tvKilometer;
    this.tvMeter = tvMeter;
    this.tvMile = tvMile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChangeLengthUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChangeLengthUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, attachToRoot stays false so that the returned view is the layout's
    // own root; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.alert_change_length_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChangeLengthUnitBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // ic_km_unit and tv_mile are absent, only ic_km_unit appears in the message.
      id = R.id.ic_feet_unit;
      ImageView icFeetUnit = rootView.findViewById(id);
      if (icFeetUnit == null) {
        break missingId;
      }

      id = R.id.ic_km_unit;
      ImageView icKmUnit = rootView.findViewById(id);
      if (icKmUnit == null) {
        break missingId;
      }

      id = R.id.ic_meter_unit;
      ImageView icMeterUnit = rootView.findViewById(id);
      if (icMeterUnit == null) {
        break missingId;
      }

      id = R.id.ic_mile_unit;
      ImageView icMileUnit = rootView.findViewById(id);
      if (icMileUnit == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_feet;
      RelativeLayout rlFeet = rootView.findViewById(id);
      if (rlFeet == null) {
        break missingId;
      }

      id = R.id.rl_km;
      RelativeLayout rlKm = rootView.findViewById(id);
      if (rlKm == null) {
        break missingId;
      }

      id = R.id.rl_meter;
      RelativeLayout rlMeter = rootView.findViewById(id);
      if (rlMeter == null) {
        break missingId;
      }

      id = R.id.rl_mile;
      RelativeLayout rlMile = rootView.findViewById(id);
      if (rlMile == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_feet;
      TextView tvFeet = rootView.findViewById(id);
      if (tvFeet == null) {
        break missingId;
      }

      id = R.id.tv_kilometer;
      TextView tvKilometer = rootView.findViewById(id);
      if (tvKilometer == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = rootView.findViewById(id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a RelativeLayout; otherwise
      // ClassCastException is thrown after all fourteen lookups have passed.
      return new AlertChangeLengthUnitBinding((RelativeLayout) rootView, icFeetUnit, icKmUnit,
          icMeterUnit, icMileUnit, rlCancel, rlFeet, rlKm, rlMeter, rlMile, textTitle, tvFeet,
          tvKilometer, tvMeter, tvMile);
    }
    // getResourceName yields a name such as package:id/tv_mile for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
