/*
 * Binds the metering socket detail layout: three ImageViews and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_metering_socket_detail and
 * hands it to bind. bind looks up iv_device_off, iv_device_on, iv_metering_socket_img and
 * rv_metering_socket_status in that order. Only when all four are found is the holder built;
 * otherwise a NullPointerException names the first ID not found, and no partial binding is
 * returned.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutMeteringSocketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivMeteringSocketImg;

  @NonNull
  public final RecyclerView rvMeteringSocketStatus;

  private LayoutMeteringSocketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceOff, @NonNull ImageView ivDeviceOn,
      @NonNull ImageView ivMeteringSocketImg, @NonNull RecyclerView rvMeteringSocketStatus) {
    this.rootView = rootView;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.ivMeteringSocketImg = ivMeteringSocketImg;
    this.rvMeteringSocketStatus = rvMeteringSocketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutMeteringSocketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeteringSocketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent. Attaching, if requested, is done
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_metering_socket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeteringSocketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves it naming the view that failed; e.g. if only
    // the RecyclerView is absent, id is rv_metering_socket_status.
    missingId: {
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

      id = R.id.iv_metering_socket_img;
      ImageView ivMeteringSocketImg = rootView.findViewById(id);
      if (ivMeteringSocketImg == null) {
        break missingId;
      }

      id = R.id.rv_metering_socket_status;
      RecyclerView rvMeteringSocketStatus = rootView.findViewById(id);
      if (rvMeteringSocketStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMeteringSocketDetailBinding((ConstraintLayout) rootView, ivDeviceOff,
          ivDeviceOn, ivMeteringSocketImg, rvMeteringSocketStatus);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
