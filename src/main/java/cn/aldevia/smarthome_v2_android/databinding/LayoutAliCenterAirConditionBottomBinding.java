/*
 * Binds the bottom control panel of the air-conditioner card: a background ImageView plus mode and
 * wind-speed labels. bind resolves bg_control, tv_mode and tv_wind_speed in that order and throws
 * a NullPointerException naming the first absent id. flControlPanel is the root itself, so it and
 * getRoot refer to the same ConstraintLayout.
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

public final class LayoutAliCenterAirConditionBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is looked up first, so a missing background is reported even when the labels are
   * missing too.
   */
  @NonNull
  public final ImageView bgControl;

  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvWindSpeed;

  private LayoutAliCenterAirConditionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgControl, @NonNull ConstraintLayout flControlPanel,
      @NonNull TextView tvMode, @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.bgControl = bgControl;
    this.flControlPanel = flControlPanel;
    this.tvMode = tvMode;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliCenterAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliCenterAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ali_center_air_condition_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliCenterAirConditionBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = rootView.findViewById(id);
      if (bgControl == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast sits between lookups but does not change
      // id, so a later miss still reports a label's id.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = rootView.findViewById(id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // This line is reached only when all three ids resolved to views.
      return new LayoutAliCenterAirConditionBottomBinding((ConstraintLayout) rootView, bgControl,
          flControlPanel, tvMode, tvWindSpeed);
    }
    // For example, with bg_control and tv_mode present but tv_wind_speed absent, id holds
    // R.id.tv_wind_speed and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
