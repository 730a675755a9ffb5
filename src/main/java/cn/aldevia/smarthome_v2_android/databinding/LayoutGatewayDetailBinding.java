/*
 * Binds the gateway detail layout, a device image and three text views under a ConstraintLayout
 * root, to final public fields. Both inflate overloads funnel into bind, which resolves the four
 * children by ID. It returns a binding only when all four are present, and otherwise throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class LayoutGatewayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final TextView tvDeviceEnterWifiConfig;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvRecaptureChildDevice;

  private LayoutGatewayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull TextView tvDeviceEnterWifiConfig,
      @NonNull TextView tvDeviceState, @NonNull TextView tvRecaptureChildDevice) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceEnterWifiConfig = tvDeviceEnterWifiConfig;
    this.tvDeviceState = tvDeviceState;
    this.tvRecaptureChildDevice = tvRecaptureChildDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGatewayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, but the returned view is
    // the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_gateway_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGatewayDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run iv_device_img, tv_device_enter_wifi_config, tv_device_state,
    // tv_recapture_child_device; if, say, tv_device_state is missing, the first two pass and the
    // exception reports tv_device_state.
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_wifi_config;
      TextView tvDeviceEnterWifiConfig = rootView.findViewById(id);
      if (tvDeviceEnterWifiConfig == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_recapture_child_device;
      TextView tvRecaptureChildDevice = rootView.findViewById(id);
      if (tvRecaptureChildDevice == null) {
        break missingId;
      }

      // All four children exist by this point, so only the cast of the root to ConstraintLayout
      // can still fail, with a ClassCastException.
      return new LayoutGatewayDetailBinding((ConstraintLayout) rootView, ivDeviceImg,
          tvDeviceEnterWifiConfig, tvDeviceState, tvRecaptureChildDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
