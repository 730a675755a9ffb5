/*
 * Gives typed access to the views of the device message item layout: a badge container, a device
 * icon, and labels for badge count, device name, message content and time. Both inflate methods
 * load the layout and hand its root to bind, which looks up six children by id and returns a
 * binding only if all are found. A missing view makes bind throw with the resource name of the
 * first id not found.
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

public final class ItemSmartCloudDeviceMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, found by id like the leaf views. It is distinct from the root,
   * which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clBadgeLayout;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  private ItemSmartCloudDeviceMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBadgeLayout, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.clBadgeLayout = clBadgeLayout;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvBadgeCount = tvBadgeCount;
    this.tvDeviceName = tvDeviceName;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudDeviceMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudDeviceMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_cloud_device_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudDeviceMessageLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    // findViewById searches the root and all its descendants, so views nested at any depth are
    // found. The first id that yields null ends the block. For example, a missing tv_device_name
    // leaves id at that value after three lookups succeed.
    missingId: {
      id = R.id.cl_badge_layout;
      ConstraintLayout clBadgeLayout = rootView.findViewById(id);
      if (clBadgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge_count;
      TextView tvBadgeCount = rootView.findViewById(id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemSmartCloudDeviceMessageLayoutBinding((ConstraintLayout) rootView,
          clBadgeLayout, ivDeviceIcon, tvBadgeCount, tvDeviceName, tvMessageContent, tvMessageTime);
    }
    // getResourceName converts the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
