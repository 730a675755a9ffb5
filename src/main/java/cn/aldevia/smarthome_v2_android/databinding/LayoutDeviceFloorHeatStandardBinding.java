/*
 * Binds the standard floor heat layout: an ArcProgressView, the clTempController container, the
 * ivTempAdd and ivTempReduce ImageViews and four TextViews. Unlike LayoutDeviceFloorHeatBinding,
 * it has no included sub-binding, and ivTempAdd and ivTempReduce are found directly in this tree.
 * inflate builds the tree from R.layout.layout_device_floor_heat_standard. bind fills all eight
 * fields or throws, so callers can use each field without null checks.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

/**
 * A view binding class for the layout {@code layout_device_floor_heat_standard.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceFloorHeatStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare this id as an ArcProgressView or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ArcProgressView arcTemperature;

  @NonNull
  public final ConstraintLayout clTempController;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final ImageView ivTempReduce;

  @NonNull
  public final TextView tvChildLock;

  @NonNull
  public final TextView tvModeState;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  private LayoutDeviceFloorHeatStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressView arcTemperature, @NonNull ConstraintLayout clTempController,
      @NonNull ImageView ivTempAdd, @NonNull ImageView ivTempReduce,
      @NonNull TextView tvChildLock, @NonNull TextView tvModeState, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.arcTemperature = arcTemperature;
    this.clTempController = clTempController;
    this.ivTempAdd = ivTempAdd;
    this.ivTempReduce = ivTempReduce;
    this.tvChildLock = tvChildLock;
    this.tvModeState = tvModeState;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFloorHeatStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFloorHeatStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value equal to the layout root; attaching, if asked for, is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_device_floor_heat_standard, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFloorHeatStandardBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order. id always holds the one being searched, so a
    // null result breaks out with the right id for the message.
    missingId: {
      id = R.id.arc_temperature;
      ArcProgressView arcTemperature = rootView.findViewById(id);
      if (arcTemperature == null) {
        break missingId;
      }

      id = R.id.cl_temp_controller;
      ConstraintLayout clTempController = rootView.findViewById(id);
      if (clTempController == null) {
        break missingId;
      }

      // The id name matches one in the control bar layout, but the search covers only this tree,
      // so it finds this layout's own view.
      id = R.id.iv_temp_add;
      ImageView ivTempAdd = rootView.findViewById(id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp_reduce;
      ImageView ivTempReduce = rootView.findViewById(id);
      if (ivTempReduce == null) {
        break missingId;
      }

      id = R.id.tv_child_lock;
      TextView tvChildLock = rootView.findViewById(id);
      if (tvChildLock == null) {
        break missingId;
      }

      id = R.id.tv_mode_state;
      TextView tvModeState = rootView.findViewById(id);
      if (tvModeState == null) {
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

      // All eight fields are non-null at this point; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutDeviceFloorHeatStandardBinding((ConstraintLayout) rootView, arcTemperature,
          clTempController, ivTempAdd, ivTempReduce, tvChildLock, tvModeState, tvTemp, tvTempUnit);
    }
    // For example, a layout without tv_temp_unit passes the first seven checks and reports
    // tv_temp_unit here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
