/*
 * Binds an air-conditioner card: a device-state area, the device icon and its on/off icons, mode
 * and wind icons, the temperature with its unit, and an included control bar. bind walks the ids
 * in a fixed order and stops at the first lookup that returns null, reporting that id. The control
 * bar is found as a plain View and then passed to LayoutDeviceControlBarBinding.bind, so the outer
 * binding exposes a nested binding rather than the raw view. clControlPart is not a child: it is
 * the root itself, the same object getRoot returns.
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

public final class LayoutAliCenterAirConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControlPart;

  @NonNull
  public final ConstraintLayout clDeviceState;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final ImageView ivWindIcon;

  /**
   * This is built from the included layout's root view, and that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutDeviceControlBarBinding layoutControlBar;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  private LayoutAliCenterAirConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControlPart, @NonNull ConstraintLayout clDeviceState,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDeviceOff,
      @NonNull ImageView ivDeviceOn, @NonNull ImageView ivModeIcon, @NonNull ImageView ivWindIcon,
      @NonNull LayoutDeviceControlBarBinding layoutControlBar, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.clControlPart = clControlPart;
    this.clDeviceState = clDeviceState;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.ivModeIcon = ivModeIcon;
    this.ivWindIcon = ivWindIcon;
    this.layoutControlBar = layoutControlBar;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliCenterAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliCenterAirConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_ali_center_air_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliCenterAirConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is tried. id is still unset at this point, but every
      // break below follows an assignment to it.
      ConstraintLayout clControlPart = (ConstraintLayout) rootView;

      id = R.id.cl_device_state;
      ConstraintLayout clDeviceState = rootView.findViewById(id);
      if (clDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_off;
      ImageView ivDeviceOff = rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = rootView.findViewById(id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_wind_icon;
      ImageView ivWindIcon = rootView.findViewById(id);
      if (ivWindIcon == null) {
        break missingId;
      }

      id = R.id.layout_control_bar;
      // Only the control bar's existence is checked here; its own children are left to the nested
      // bind call.
      View layoutControlBar = rootView.findViewById(id);
      if (layoutControlBar == null) {
        break missingId;
      }
      // This call runs before tv_temp is looked up. Anything it throws surfaces ahead of a missing
      // temperature view and passes through here uncaught.
      LayoutDeviceControlBarBinding binding_layoutControlBar = LayoutDeviceControlBarBinding.bind(layoutControlBar);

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

      return new LayoutAliCenterAirConditionBinding((ConstraintLayout) rootView, clControlPart,
          clDeviceState, ivDeviceIcon, ivDeviceOff, ivDeviceOn, ivModeIcon, ivWindIcon,
          binding_layoutControlBar, tvTemp, tvTempUnit);
    }
    // For example, if every view up to tv_temp is present but tv_temp_unit is missing, id holds
    // R.id.tv_temp_unit and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
