/*
 * Gives typed access to the views of the item_others_devices layout, whose root is a
 * SlidingMenuLayout. inflate creates the layout, adds it to parent only when asked, and calls
 * bind. bind finds five children by id in a fixed order and throws, naming the first absent one.
 * smlMenu is the root itself rather than a looked-up child, so it and getRoot are one object.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

public final class ItemOthersDevicesBinding implements ViewBinding {
  @NonNull
  private final SlidingMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Assigned from the cast root in bind, never from an id lookup.
   */
  @NonNull
  public final SlidingMenuLayout smlMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoom;

  private ItemOthersDevicesBinding(@NonNull SlidingMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivDeviceIcon,
      @NonNull SlidingMenuLayout smlMenu, @NonNull TextView tvDelete,
      @NonNull TextView tvDeviceName, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivDeviceIcon = ivDeviceIcon;
    this.smlMenu = smlMenu;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public SlidingMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_others_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id on that view; if cl_content and iv_device_icon exist but
    // tv_delete does not, the message names tv_delete and the remaining two lookups never run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // Cast before tv_delete is searched, so a root of another type throws ClassCastException
      // even if a later child would also be missing.
      SlidingMenuLayout smlMenu = (SlidingMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      return new ItemOthersDevicesBinding((SlidingMenuLayout) rootView, clContent, ivDeviceIcon,
          smlMenu, tvDelete, tvDeviceName, tvRoom);
    }
    // Converts the numeric id into its resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
