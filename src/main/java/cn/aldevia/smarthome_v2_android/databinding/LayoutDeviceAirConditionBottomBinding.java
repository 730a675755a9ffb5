/*
 * Binds the air conditioner bottom panel: a background image, a mode text and a wind speed text,
 * with the root standing in as flControlPanel. Inflation and binding follow the same path as the
 * other holders: inflate creates the layout, and bind validates bg_control, tv_mode and
 * tv_wind_speed in that order.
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

public final class LayoutDeviceAirConditionBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgControl;

  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvWindSpeed;

  private LayoutDeviceAirConditionBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDeviceAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is inflated without container layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_air_condition_bottom, parent, false);
    // A true attachToParent adds the root to parent after inflation, so parent must not be null
    // then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceAirConditionBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = rootView.findViewById(id);
      if (bgControl == null) {
        break missingId;
      }

      // This view is taken straight from the root, so rootView and flControlPanel are one object;
      // the cast throws for a root that is not a ConstraintLayout.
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

      // The holder is built only once all three lookups have returned non-null views.
      return new LayoutDeviceAirConditionBottomBinding((ConstraintLayout) rootView, bgControl,
          flControlPanel, tvMode, tvWindSpeed);
    }
    // If tv_mode and tv_wind_speed are both missing, the message names tv_mode, the first failed
    // check; tv_wind_speed is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
