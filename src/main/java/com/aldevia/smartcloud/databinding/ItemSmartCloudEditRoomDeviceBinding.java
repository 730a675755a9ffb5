/*
 * Gives typed access to the views of the room device edit item layout: a selection check box, a
 * device icon, and labels for device name and room name. Both inflate methods load the layout and
 * pass its root to bind, which looks up the four children in a fixed order and builds the binding
 * only when all exist. If any is missing, bind throws naming the first absent id.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudEditRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so callers can read or set its checked state through this field.
   */
  @NonNull
  public final CheckBox cbSelectDevice;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRoomName;

  private ItemSmartCloudEditRoomDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectDevice, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceRoomName) {
    this.rootView = rootView;
    this.cbSelectDevice = cbSelectDevice;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRoomName = tvDeviceRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudEditRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudEditRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_cloud_edit_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudEditRoomDeviceBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    // The first null lookup ends the block. For example, a missing iv_device_icon stops the search
    // after cb_select_device, leaving id at R.id.iv_device_icon and skipping the label lookups.
    missingId: {
      id = R.id.cb_select_device;
      CheckBox cbSelectDevice = rootView.findViewById(id);
      if (cbSelectDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_room_name;
      TextView tvDeviceRoomName = rootView.findViewById(id);
      if (tvDeviceRoomName == null) {
        break missingId;
      }

      return new ItemSmartCloudEditRoomDeviceBinding((ConstraintLayout) rootView, cbSelectDevice,
          ivDeviceIcon, tvDeviceName, tvDeviceRoomName);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
