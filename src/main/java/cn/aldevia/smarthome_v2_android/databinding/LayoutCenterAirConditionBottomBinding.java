/*
 * Binds layout_center_air_condition_bottom, holding an ImageView and three TextViews under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind checks
 * bg_control, tv_mode, tv_wind_orientation and tv_wind_speed in that order, and throws at the
 * first absent one. flControlPanel is the root itself rather than a child, so it and getRoot refer
 * to the same view.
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

public final class LayoutCenterAirConditionBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgControl;

  /**
   * Set from the root by a cast in bind, never from a lookup, so this field always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvWindOrientation;

  @NonNull
  public final TextView tvWindSpeed;

  private LayoutCenterAirConditionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgControl, @NonNull ConstraintLayout flControlPanel,
      @NonNull TextView tvMode, @NonNull TextView tvWindOrientation,
      @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.bgControl = bgControl;
    this.flControlPanel = flControlPanel;
    this.tvMode = tvMode;
    this.tvWindOrientation = tvWindOrientation;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterAirConditionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The optional add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_center_air_condition_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterAirConditionBottomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. For example, a missing
    // tv_wind_orientation leaves tv_wind_speed unchecked, and the error reports
    // tv_wind_orientation.
    missingId: {
      id = R.id.bg_control;
      ImageView bgControl = rootView.findViewById(id);
      if (bgControl == null) {
        break missingId;
      }

      // No lookup and no id change here. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException after bg_control has been found.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_wind_orientation;
      TextView tvWindOrientation = rootView.findViewById(id);
      if (tvWindOrientation == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = rootView.findViewById(id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flControlPanel.
      return new LayoutCenterAirConditionBottomBinding((ConstraintLayout) rootView, bgControl,
          flControlPanel, tvMode, tvWindOrientation, tvWindSpeed);
    }
    // getResourceName converts the last id assigned before the break into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
