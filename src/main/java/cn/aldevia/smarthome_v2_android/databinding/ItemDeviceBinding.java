/*
 * Binds the item_device layout: its ConstraintLayout root, which also serves as the background
 * view, a FrameLayout, icon and power ImageViews, a DeviceSwitch, and name, room name and status
 * TextViews. Callers get a binding from either inflate overload or from bind on an existing view.
 * bind takes the background from the root itself, then looks up the other seven views by ID in a
 * fixed order, throwing on the first one missing. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.DeviceSwitch;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout clDeviceBg;

  @NonNull
  public final FrameLayout flRoomName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPower;

  /**
   * The view with ID status must be a DeviceSwitch or a subclass; otherwise the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final DeviceSwitch status;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvStatus;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceBg, @NonNull FrameLayout flRoomName,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPower, @NonNull DeviceSwitch status,
      @NonNull TextView tvName, @NonNull TextView tvRoomName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clDeviceBg = clDeviceBg;
    this.flRoomName = flRoomName;
    this.ivIcon = ivIcon;
    this.ivPower = ivPower;
    this.status = status;
    this.tvName = tvName;
    this.tvRoomName = tvRoomName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is taken before any lookup and is not null-checked, because the root is the
      // background view. A root that is not a ConstraintLayout throws ClassCastException here
      // instead of reaching the missing-ID message.
      ConstraintLayout clDeviceBg = (ConstraintLayout) rootView;

      id = R.id.fl_room_name;
      FrameLayout flRoomName = rootView.findViewById(id);
      if (flRoomName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = rootView.findViewById(id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.status;
      DeviceSwitch status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, clDeviceBg, flRoomName, ivIcon,
          ivPower, status, tvName, tvRoomName, tvStatus);
    }
    // Reached only by a break, with id naming the failed lookup. For example, a missing iv_power
    // yields a message ending in id/iv_power, and the lookups after it, status through tv_status,
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
