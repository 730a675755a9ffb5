/*
 * Binds the air conditioner device card: state and control containers, device, on, off, mode and
 * wind icons, temperature texts, and an included control bar with a binding of its own. bind casts
 * the root as clControlPart, then looks up each child in a fixed order, handing the control bar's
 * view to LayoutDeviceControlBarBinding.bind before continuing. The holder is built only after
 * every lookup has passed, and a missing id stops the whole bind with an exception naming it.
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

public final class LayoutDeviceAirConditionBinding implements ViewBinding {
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
   * This is a nested holder for the included control bar, built from that view during bind rather
   * than being the view itself.
   */
  @NonNull
  public final LayoutDeviceControlBarBinding layoutControlBar;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  private LayoutDeviceAirConditionBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDeviceAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceAirConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lends layout params; attaching is done below, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_device_air_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceAirConditionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // id is still unset here, which is allowed because every break below comes after an
      // assignment to id; clControlPart is the root itself.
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
      // This stays a plain View because only its subtree matters; it is wrapped by the nested
      // binding below.
      View layoutControlBar = rootView.findViewById(id);
      if (layoutControlBar == null) {
        break missingId;
      }
      // Hands the included view to LayoutDeviceControlBarBinding.bind; tv_temp and tv_temp_unit
      // are checked only after that call returns.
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

      // rootView and clControlPart are the same object, so getRoot and the clControlPart field
      // return one view.
      return new LayoutDeviceAirConditionBinding((ConstraintLayout) rootView, clControlPart,
          clDeviceState, ivDeviceIcon, ivDeviceOff, ivDeviceOn, ivModeIcon, ivWindIcon,
          binding_layoutControlBar, tvTemp, tvTempUnit);
    }
    // For example, if iv_mode_icon is absent, the checks from cl_device_state through iv_device_on
    // pass, id becomes R.id.iv_mode_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
