/*
 * Gives typed access to the views of the activity_settings_v2 layout: one toolbar, a banner
 * container, and a set of rows, each a RelativeLayout with its ImageView and TextView parts.
 * inflate turns the layout resource into a view tree and delegates to bind. bind resolves
 * twenty-four child ids in a fixed order and hands them to the private constructor together with
 * the root and a nested toolbar binding. Lookup stops at the first missing view and throws, so
 * callers never see an instance with null fields.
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
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ActivitySettingsV2Binding implements ViewBinding {
  /**
   * The inflated or supplied root. getRoot returns it, typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivDisUnit;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivImp;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivRateApp;

  /**
   * Built by CustomToolbarBinding.bind over the included view, so callers use its fields rather
   * than finding toolbar children themselves.
   */
  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RelativeLayout rlDistanceUnit;

  @NonNull
  public final RelativeLayout rlExport;

  @NonNull
  public final RelativeLayout rlGpsSettings;

  @NonNull
  public final RelativeLayout rlImport;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlMapMode;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlRemoveAds;

  @NonNull
  public final TextView tvDistUnit;

  @NonNull
  public final TextView tvMapMode;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, so a swap would still compile but put views in the wrong fields.
   */
  private ActivitySettingsV2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivAds, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivDisUnit, @NonNull ImageView ivExp, @NonNull ImageView ivGps,
      @NonNull ImageView ivImp, @NonNull ImageView ivInfo, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivMap, @NonNull ImageView ivRateApp,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull LinearLayout llBanner,
      @NonNull RelativeLayout rlDistanceUnit, @NonNull RelativeLayout rlExport,
      @NonNull RelativeLayout rlGpsSettings, @NonNull RelativeLayout rlImport,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlMapMode, @NonNull RelativeLayout rlRateApp,
      @NonNull RelativeLayout rlRemoveAds, @NonNull TextView tvDistUnit, @NonNull TextView tvMapMode,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAds = ivAds;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivDisUnit = ivDisUnit;
    this.ivExp = ivExp;
    this.ivGps = ivGps;
    this.ivImp = ivImp;
    this.ivInfo = ivInfo;
    this.ivLanguage = ivLanguage;
    this.ivMap = ivMap;
    this.ivRateApp = ivRateApp;
    this.layoutToolbar = layoutToolbar;
    this.llBanner = llBanner;
    this.rlDistanceUnit = rlDistanceUnit;
    this.rlExport = rlExport;
    this.rlGpsSettings = rlGpsSettings;
    this.rlImport = rlImport;
    this.rlInfo = rlInfo;
    this.rlLanguage = rlLanguage;
    this.rlMapMode = rlMapMode;
    this.rlRateApp = rlRateApp;
    this.rlRemoveAds = rlRemoveAds;
    this.tvDistUnit = tvDistUnit;
    this.tvMapMode = tvMapMode;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This makes the parent only a source for layout params and
    // keeps the choice of attaching in the next step.
    View root = inflater.inflate(R.layout.activity_settings_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsV2Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out to the code after it, which reports the id
    // last written. A successful pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = rootView.findViewById(id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_dis_unit;
      ImageView ivDisUnit = rootView.findViewById(id);
      if (ivDisUnit == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = rootView.findViewById(id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_imp;
      ImageView ivImp = rootView.findViewById(id);
      if (ivImp == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_rate_app;
      ImageView ivRateApp = rootView.findViewById(id);
      if (ivRateApp == null) {
        break missingId;
      }

      // The included toolbar is fetched as a plain View, because its type matters only to the
      // nested bind below.
      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // If the toolbar layout lacks one of its own required views, this nested bind throws first,
      // and the outer lookups after it do not run.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rl_distance_unit;
      RelativeLayout rlDistanceUnit = rootView.findViewById(id);
      if (rlDistanceUnit == null) {
        break missingId;
      }

      id = R.id.rl_export;
      RelativeLayout rlExport = rootView.findViewById(id);
      if (rlExport == null) {
        break missingId;
      }

      id = R.id.rl_gps_settings;
      RelativeLayout rlGpsSettings = rootView.findViewById(id);
      if (rlGpsSettings == null) {
        break missingId;
      }

      id = R.id.rl_import;
      RelativeLayout rlImport = rootView.findViewById(id);
      if (rlImport == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_map_mode;
      RelativeLayout rlMapMode = rootView.findViewById(id);
      if (rlMapMode == null) {
        break missingId;
      }

      id = R.id.rl_rate_app;
      RelativeLayout rlRateApp = rootView.findViewById(id);
      if (rlRateApp == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use underscores, so a rename in the layout must
      // keep this exact spelling to be found.
      id = R.id.rlRemoveAds;
      RelativeLayout rlRemoveAds = rootView.findViewById(id);
      if (rlRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_dist_unit;
      TextView tvDistUnit = rootView.findViewById(id);
      if (tvDistUnit == null) {
        break missingId;
      }

      id = R.id.tv_map_mode;
      TextView tvMapMode = rootView.findViewById(id);
      if (tvMapMode == null) {
        break missingId;
      }

      // The last required view. If it is missing, id already holds tvVersion when control leaves
      // the block.
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Passing a root of another view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySettingsV2Binding((RelativeLayout) rootView, cardView, ivAds, ivArrow,
          ivArrow1, ivDisUnit, ivExp, ivGps, ivImp, ivInfo, ivLanguage, ivMap, ivRateApp,
          binding_layoutToolbar, llBanner, rlDistanceUnit, rlExport, rlGpsSettings, rlImport, rlInfo,
          rlLanguage, rlMapMode, rlRateApp, rlRemoveAds, tvDistUnit, tvMapMode, tvVersion);
    }
    // Only the first missing id is named. For example, if both iv_ads and tvVersion are absent,
    // the message names iv_ads, since the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
