/*
 * Wraps an item_scan_device_list layout: two image views, iv_icon and iv_pick, and two text views,
 * tv_name and tv_scan_device_state, under a ConstraintLayout root. It shares IDs with the room
 * device list binding but types iv_pick as an ImageView instead of a CheckBox, so each layout must
 * declare the matching view class. inflate builds the tree and calls bind, which returns a full
 * binding or throws for the first missing child.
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

/**
 * <p>A view binding class for the layout file {@code item_scan_device_list.xml}.</p>
 */
public final class ItemScanDeviceListBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code iv_icon} tag.</p> */
  @NonNull public final ImageView ivIcon;

  /** <p>The view corresponding with the {@code iv_pick} tag.</p> */
  @NonNull public final ImageView ivPick;

  /** <p>The view corresponding with the {@code tv_name} tag.</p> */
  @NonNull public final TextView tvName;

  /** <p>The view corresponding with the {@code tv_scan_device_state} tag.</p> */
  @NonNull public final TextView tvScanDeviceState;

  /**
   * Private, so every instance comes from bind, which has already checked that all four views are
   * present and that the root is a ConstraintLayout.
   */
  private ItemScanDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPick, @NonNull TextView tvName, @NonNull TextView tvScanDeviceState) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPick = ivPick;
    this.tvName = tvName;
    this.tvScanDeviceState = tvScanDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_device_list, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scan_device_state;
      TextView tvScanDeviceState = rootView.findViewById(id);
      // This is the last lookup, so reaching the return below means none of the four views were
      // null.
      if (tvScanDeviceState == null) {
        break missingId;
      }

      return new ItemScanDeviceListBinding((ConstraintLayout) rootView, ivIcon, ivPick, tvName,
          tvScanDeviceState);
    }
    // getResourceName resolves the stored id to its package:type/entry form. If tv_name was the
    // missing view, the message reads Missing required view with ID: followed by a name ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
