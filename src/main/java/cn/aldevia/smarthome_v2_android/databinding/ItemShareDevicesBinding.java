/*
 * Exposes the views of the layout item_share_devices, two ImageViews and three TextViews under a
 * ConstraintLayout, as final fields. inflate builds the tree and delegates to bind, which looks up
 * the five children in the order they are declared. The instance keeps those references, so later
 * access needs no further search.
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

public final class ItemShareDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemShareDevice;

  @NonNull
  public final ImageView ivItemShareDeviceDelete;

  @NonNull
  public final TextView tvItemShareDeviceName;

  @NonNull
  public final TextView tvItemShareDeviceRoomName;

  @NonNull
  public final TextView tvItemShareStatus;

  private ItemShareDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemShareDevice, @NonNull ImageView ivItemShareDeviceDelete,
      @NonNull TextView tvItemShareDeviceName, @NonNull TextView tvItemShareDeviceRoomName,
      @NonNull TextView tvItemShareStatus) {
    this.rootView = rootView;
    this.ivItemShareDevice = ivItemShareDevice;
    this.ivItemShareDeviceDelete = ivItemShareDeviceDelete;
    this.tvItemShareDeviceName = tvItemShareDeviceName;
    this.tvItemShareDeviceRoomName = tvItemShareDeviceRoomName;
    this.tvItemShareStatus = tvItemShareStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied; use the
    // three-argument form when the view will sit in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block is left by break, id names
    // exactly the first absent view. For example, it names tv_item_share_device_room_name when
    // both ImageViews and the name TextView are found but that view is not.
    missingId: {
      id = R.id.iv_item_share_device;
      ImageView ivItemShareDevice = rootView.findViewById(id);
      if (ivItemShareDevice == null) {
        break missingId;
      }

      id = R.id.iv_item_share_device_delete;
      ImageView ivItemShareDeviceDelete = rootView.findViewById(id);
      if (ivItemShareDeviceDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_share_device_name;
      TextView tvItemShareDeviceName = rootView.findViewById(id);
      if (tvItemShareDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_item_share_device_room_name;
      TextView tvItemShareDeviceRoomName = rootView.findViewById(id);
      if (tvItemShareDeviceRoomName == null) {
        break missingId;
      }

      id = R.id.tv_item_share_status;
      TextView tvItemShareStatus = rootView.findViewById(id);
      if (tvItemShareStatus == null) {
        break missingId;
      }

      // The two ImageView arguments and the three TextView arguments share types, so swapping
      // neighbours would still compile; the order must follow the constructor.
      return new ItemShareDevicesBinding((ConstraintLayout) rootView, ivItemShareDevice,
          ivItemShareDeviceDelete, tvItemShareDeviceName, tvItemShareDeviceRoomName,
          tvItemShareStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
