/*
 * Binds the room manager item layout, exposing a drag-handle image and the device count and room
 * name text views as final fields. Each inflate overload inflates the layout and passes it to
 * bind, where all lookups take place. bind builds the binding only when all three children are
 * found. Otherwise it throws, naming the missing id.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDragItem;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvRoomName;

  private ItemSmartCloudRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDragItem, @NonNull TextView tvDeviceCount, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivDragItem = ivDragItem;
    this.tvDeviceCount = tvDeviceCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot, even with a parent, keeps the returned view as the item root
    // itself rather than the parent. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_smart_cloud_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudRoomManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order of checks: iv_drag_item, tv_device_count, then tv_room_name. A layout lacking the last
    // two reports tv_device_count.
    missingId: {
      id = R.id.iv_drag_item;
      ImageView ivDragItem = rootView.findViewById(id);
      if (ivDragItem == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must also be a ConstraintLayout for
      // the cast.
      return new ItemSmartCloudRoomManagerBinding((ConstraintLayout) rootView, ivDragItem,
          tvDeviceCount, tvRoomName);
    }
    // The failing id is turned into its resource name so the exception points at the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
