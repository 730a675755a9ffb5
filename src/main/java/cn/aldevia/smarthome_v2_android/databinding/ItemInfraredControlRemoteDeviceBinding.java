/*
 * Binds the item_infrared_control_remote_device layout, a ConstraintLayout root with an ImageView
 * and a TextView, to final fields. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere; it looks up the icon and then the name by id and throws at the first that is
 * absent.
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

public final class ItemInfraredControlRemoteDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemInfraredControlRemoteDeviceIcon;

  @NonNull
  public final TextView tvItemInfraredControlRemoteDeviceName;

  private ItemInfraredControlRemoteDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemInfraredControlRemoteDeviceIcon,
      @NonNull TextView tvItemInfraredControlRemoteDeviceName) {
    this.rootView = rootView;
    this.ivItemInfraredControlRemoteDeviceIcon = ivItemInfraredControlRemoteDeviceIcon;
    this.tvItemInfraredControlRemoteDeviceName = tvItemInfraredControlRemoteDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfraredControlRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfraredControlRemoteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent is handled by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infrared_control_remote_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfraredControlRemoteDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // With the TextView absent, the icon lookup succeeds and id ends as
    // R.id.tv_item_infrared_control_remote_device_name when the block is left.
    missingId: {
      id = R.id.iv_item_infrared_control_remote_device_icon;
      ImageView ivItemInfraredControlRemoteDeviceIcon = rootView.findViewById(id);
      if (ivItemInfraredControlRemoteDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_infrared_control_remote_device_name;
      TextView tvItemInfraredControlRemoteDeviceName = rootView.findViewById(id);
      if (tvItemInfraredControlRemoteDeviceName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemInfraredControlRemoteDeviceBinding((ConstraintLayout) rootView,
          ivItemInfraredControlRemoteDeviceIcon, tvItemInfraredControlRemoteDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
