/*
 * Binds the item_common_use_device layout, exposing a CheckBox, an icon ImageView, a FrameLayout,
 * name, room name and status TextViews, and the background ConstraintLayout. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up children by ID in a fixed order and
 * stops at the first one absent, throwing with that view's resource name. A returned binding
 * therefore has every view field non-null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemCommonUseDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * by ID lookup.
   */
  @NonNull
  public final ConstraintLayout clDeviceBg;

  @NonNull
  public final FrameLayout flRoomName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvStatus;

  private ItemCommonUseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clDeviceBg,
      @NonNull FrameLayout flRoomName, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvRoomName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clDeviceBg = clDeviceBg;
    this.flRoomName = flRoomName;
    this.ivIcon = ivIcon;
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
  public static ItemCommonUseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_use_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUseDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up. Each failed lookup breaks out with it still set, so the
    // exception after the block names exactly that view.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      // The background view is the root, so it needs no lookup or null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup runs.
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

      return new ItemCommonUseDeviceBinding((ConstraintLayout) rootView, cbSelect, clDeviceBg,
          flRoomName, ivIcon, tvName, tvRoomName, tvStatus);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_status
    // yields a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
