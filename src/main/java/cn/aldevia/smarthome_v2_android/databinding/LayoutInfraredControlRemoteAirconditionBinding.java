/*
 * Binds the infrared air-conditioner remote layout to typed fields: an ArcProgressView, two image
 * views and two text views for a temperature readout, all under a ConstraintLayout root. The
 * inflate overloads create the layout and pass its root to bind, and bind can also wrap a root
 * inflated elsewhere. Either way, bind checks all five children before the private constructor
 * stores them.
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

public final class LayoutInfraredControlRemoteAirconditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ArcProgressView comes from the app's utils.widgets package; the view under this ID must be of
   * that class for bind's assignment to pass.
   */
  @NonNull
  public final ArcProgressView apInfraredControlRemoteAirconditionTemperature;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvTemperatureDown;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvTemperatureUp;

  @NonNull
  public final TextView tvInfraredControlRemoteAirconditionTemperature;

  @NonNull
  public final TextView tvInfraredControlRemoteAirconditionTemperatureUnit;

  private LayoutInfraredControlRemoteAirconditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressView apInfraredControlRemoteAirconditionTemperature,
      @NonNull ImageView ivInfraredControlRemoteTvTemperatureDown,
      @NonNull ImageView ivInfraredControlRemoteTvTemperatureUp,
      @NonNull TextView tvInfraredControlRemoteAirconditionTemperature,
      @NonNull TextView tvInfraredControlRemoteAirconditionTemperatureUnit) {
    this.rootView = rootView;
    this.apInfraredControlRemoteAirconditionTemperature = apInfraredControlRemoteAirconditionTemperature;
    this.ivInfraredControlRemoteTvTemperatureDown = ivInfraredControlRemoteTvTemperatureDown;
    this.ivInfraredControlRemoteTvTemperatureUp = ivInfraredControlRemoteTvTemperatureUp;
    this.tvInfraredControlRemoteAirconditionTemperature = tvInfraredControlRemoteAirconditionTemperature;
    this.tvInfraredControlRemoteAirconditionTemperatureUnit = tvInfraredControlRemoteAirconditionTemperatureUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfraredControlRemoteAirconditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredControlRemoteAirconditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is this layout's root; when parent is
    // given, it only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.layout_infrared_control_remote_aircondition, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredControlRemoteAirconditionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The five lookups follow field order, and the block is left with break at the first null,
    // leaving id set to that view's ID; the return is reached only when all five resolve. Example:
    // with the arc view and both image views present but the temperature text absent, the third
    // check passes and the fourth breaks with id equal to
    // R.id.tv_infrared_control_remote_aircondition_temperature.
    missingId: {
      id = R.id.ap_infrared_control_remote_aircondition_temperature;
      ArcProgressView apInfraredControlRemoteAirconditionTemperature = rootView.findViewById(id);
      if (apInfraredControlRemoteAirconditionTemperature == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_temperature_down;
      ImageView ivInfraredControlRemoteTvTemperatureDown = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvTemperatureDown == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_temperature_up;
      ImageView ivInfraredControlRemoteTvTemperatureUp = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvTemperatureUp == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_remote_aircondition_temperature;
      TextView tvInfraredControlRemoteAirconditionTemperature = rootView.findViewById(id);
      if (tvInfraredControlRemoteAirconditionTemperature == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_remote_aircondition_temperature_unit;
      TextView tvInfraredControlRemoteAirconditionTemperatureUnit = rootView.findViewById(id);
      if (tvInfraredControlRemoteAirconditionTemperatureUnit == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here rather than the missing-view exception.
      return new LayoutInfraredControlRemoteAirconditionBinding((ConstraintLayout) rootView,
          apInfraredControlRemoteAirconditionTemperature,
          ivInfraredControlRemoteTvTemperatureDown, ivInfraredControlRemoteTvTemperatureUp,
          tvInfraredControlRemoteAirconditionTemperature,
          tvInfraredControlRemoteAirconditionTemperatureUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
