/*
 * Binds layout_center_air_condition, exposing an ArcProgressView, three ConstraintLayouts, two
 * ImageViews and eight TextViews under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves thirteen children by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that carries that id's resource name.
 * clControlPart is not looked up: it is the root itself, so it and getRoot return the same view.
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

public final class LayoutCenterAirConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcProgressView arcTemperature;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout clControlPart;

  @NonNull
  public final ConstraintLayout clDeviceState;

  @NonNull
  public final ConstraintLayout clTempController;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final ImageView ivTempReduce;

  @NonNull
  public final TextView tvChildLock;

  @NonNull
  public final TextView tvCountDownState;

  @NonNull
  public final TextView tvModeState;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWindHorizontalState;

  @NonNull
  public final TextView tvWindState;

  @NonNull
  public final TextView tvWindVerticalState;

  private LayoutCenterAirConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressView arcTemperature, @NonNull ConstraintLayout clControlPart,
      @NonNull ConstraintLayout clDeviceState, @NonNull ConstraintLayout clTempController,
      @NonNull ImageView ivTempAdd, @NonNull ImageView ivTempReduce, @NonNull TextView tvChildLock,
      @NonNull TextView tvCountDownState, @NonNull TextView tvModeState, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit, @NonNull TextView tvWindHorizontalState,
      @NonNull TextView tvWindState, @NonNull TextView tvWindVerticalState) {
    this.rootView = rootView;
    this.arcTemperature = arcTemperature;
    this.clControlPart = clControlPart;
    this.clDeviceState = clDeviceState;
    this.clTempController = clTempController;
    this.ivTempAdd = ivTempAdd;
    this.ivTempReduce = ivTempReduce;
    this.tvChildLock = tvChildLock;
    this.tvCountDownState = tvCountDownState;
    this.tvModeState = tvModeState;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWindHorizontalState = tvWindHorizontalState;
    this.tvWindState = tvWindState;
    this.tvWindVerticalState = tvWindVerticalState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterAirConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_center_air_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterAirConditionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break always reports the view that just failed. For
    // example, if tv_mode_state is missing, the seven lookups before it have succeeded, and
    // tv_temp through tv_wind_vertical_state are not searched.
    missingId: {
      id = R.id.arc_temperature;
      ArcProgressView arcTemperature = rootView.findViewById(id);
      if (arcTemperature == null) {
        break missingId;
      }

      // The root doubles as the control part, so this step sets no id and cannot break. The cast
      // runs early, though: a root that is not a ConstraintLayout throws ClassCastException right
      // after arc_temperature is found.
      ConstraintLayout clControlPart = (ConstraintLayout) rootView;

      id = R.id.cl_device_state;
      ConstraintLayout clDeviceState = rootView.findViewById(id);
      if (clDeviceState == null) {
        break missingId;
      }

      id = R.id.cl_temp_controller;
      ConstraintLayout clTempController = rootView.findViewById(id);
      if (clTempController == null) {
        break missingId;
      }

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

      id = R.id.tv_count_down_state;
      TextView tvCountDownState = rootView.findViewById(id);
      if (tvCountDownState == null) {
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

      id = R.id.tv_wind_horizontal_state;
      TextView tvWindHorizontalState = rootView.findViewById(id);
      if (tvWindHorizontalState == null) {
        break missingId;
      }

      id = R.id.tv_wind_state;
      TextView tvWindState = rootView.findViewById(id);
      if (tvWindState == null) {
        break missingId;
      }

      id = R.id.tv_wind_vertical_state;
      TextView tvWindVerticalState = rootView.findViewById(id);
      if (tvWindVerticalState == null) {
        break missingId;
      }

      // Both the first argument and clControlPart are the root, so the binding stores the same
      // view in two fields.
      return new LayoutCenterAirConditionBinding((ConstraintLayout) rootView, arcTemperature,
          clControlPart, clDeviceState, clTempController, ivTempAdd, ivTempReduce, tvChildLock,
          tvCountDownState, tvModeState, tvTemp, tvTempUnit, tvWindHorizontalState, tvWindState,
          tvWindVerticalState);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
