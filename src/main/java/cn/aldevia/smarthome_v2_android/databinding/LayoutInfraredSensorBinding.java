/*
 * Binds the infrared sensor layout, which holds a CommonIconButton, an ImageView and a TextView
 * under a ConstraintLayout root. inflate creates the tree from R.layout.layout_infrared_sensor and
 * calls bind. bind finds the three children by ID and stores them, and reports the first ID not
 * found in a NullPointerException.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public final class LayoutInfraredSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnInfraredProtectionStatus;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final TextView tvDeviceState;

  private LayoutInfraredSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnInfraredProtectionStatus, @NonNull ImageView ivDeviceImg,
      @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.btnInfraredProtectionStatus = btnInfraredProtectionStatus;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutInfraredSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root view. Attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_infrared_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredSensorBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls to the throw. id then holds the ID of
    // the missing view, e.g. tv_device_state if only the text view is absent.
    missingId: {
      id = R.id.btn_infrared_protection_status;
      CommonIconButton btnInfraredProtectionStatus = rootView.findViewById(id);
      if (btnInfraredProtectionStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutInfraredSensorBinding((ConstraintLayout) rootView,
          btnInfraredProtectionStatus, ivDeviceImg, tvDeviceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
