/*
 * Maps the fragment_ali_fan_detail layout onto nine typed child fields plus its ConstraintLayout
 * root. inflate produces the view tree and hands the root to bind. bind resolves each child by ID
 * in a fixed order and stops at the first one not found. A binding is constructed only when all
 * nine resolve, so callers can use every public field without null checks. The root is returned by
 * getRoot.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAliFanDetailBinding implements ViewBinding {
  /**
   * The root view given to bind. Kept private, so other code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFanBlade;

  @NonNull
  public final ImageView ivFanChangedOff;

  @NonNull
  public final ImageView ivFanChangedOn;

  @NonNull
  public final ImageView ivFanImage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager, so the caller has to
   * supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvFanController;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * Private constructor; bind is the only caller, and it calls it only with nine non-null views.
   */
  private FragmentAliFanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFanBlade, @NonNull ImageView ivFanChangedOff,
      @NonNull ImageView ivFanChangedOn, @NonNull ImageView ivFanImage,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvFanController,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.ivFanBlade = ivFanBlade;
    this.ivFanChangedOff = ivFanChangedOff;
    this.ivFanChangedOn = ivFanChangedOn;
    this.ivFanImage = ivFanImage;
    this.layoutEmptyView = layoutEmptyView;
    this.rvFanController = rvFanController;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliFanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliFanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root. A given
    // parent still determines the layout params the root receives.
    View root = inflater.inflate(R.layout.fragment_ali_fan_detail, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliFanDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The block exits early through break on the first null lookup. id keeps that lookup's ID for
    // the error after the block.
    missingId: {
      id = R.id.iv_fan_blade;
      ImageView ivFanBlade = rootView.findViewById(id);
      if (ivFanBlade == null) {
        break missingId;
      }

      id = R.id.iv_fan_changed_off;
      ImageView ivFanChangedOff = rootView.findViewById(id);
      if (ivFanChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_fan_changed_on;
      ImageView ivFanChangedOn = rootView.findViewById(id);
      if (ivFanChangedOn == null) {
        break missingId;
      }

      id = R.id.iv_fan_image;
      ImageView ivFanImage = rootView.findViewById(id);
      if (ivFanImage == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_fan_controller;
      RecyclerView rvFanController = rootView.findViewById(id);
      if (rvFanController == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = rootView.findViewById(id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentAliFanDetailBinding((ConstraintLayout) rootView, ivFanBlade,
          ivFanChangedOff, ivFanChangedOn, ivFanImage, layoutEmptyView, rvFanController,
          toolbarSmartHome, tvTemp, tvTempUnit);
    }
    // For example, with tv_temp present but tv_temp_unit absent, the last lookup breaks. The
    // exception then names tv_temp_unit by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
