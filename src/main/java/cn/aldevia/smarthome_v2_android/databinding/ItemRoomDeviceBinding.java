/*
 * Holds typed references to the two children of an item_room_device layout, a CheckBox and an
 * ImageView under a ConstraintLayout root. Callers either use an inflate overload, which builds
 * the tree and calls bind, or pass an existing tree straight to bind. Either way, a missing child
 * ends in a NullPointerException naming it.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_room_device.xml}.</p>
 */
public final class ItemRoomDeviceBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code iv_online} tag.</p> */
  @NonNull public final CheckBox ivOnline;

  /** <p>The view corresponding with the {@code iv_room_device} tag.</p> */
  @NonNull public final ImageView ivRoomDevice;

  private ItemRoomDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivOnline,
      @NonNull ImageView ivRoomDevice) {
    this.rootView = rootView;
    this.ivOnline = ivOnline;
    this.ivRoomDevice = ivRoomDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_online;
      // The generic result of findViewById is cast to CheckBox. A view of another class under
      // iv_online therefore fails with ClassCastException rather than with the missing-view
      // exception.
      CheckBox ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_room_device;
      ImageView ivRoomDevice = rootView.findViewById(id);
      if (ivRoomDevice == null) {
        break missingId;
      }

      return new ItemRoomDeviceBinding((ConstraintLayout) rootView, ivOnline, ivRoomDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
