/*
 * Gives typed access to six children of an item_scan_install_device layout under a
 * ConstraintLayout root: a FrameLayout, two ImageViews, a CheckBox and two TextViews. The inflate
 * overloads create the view tree, optionally add it to a parent and pass it to bind. bind searches
 * the tree for each ID in turn and either returns a binding with all six references or throws a
 * NullPointerException naming the first absent ID. The fields are final and public, so callers
 * read them directly but cannot reassign them.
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

/**
 * <p>A view binding class for the layout file {@code item_scan_install_device.xml}.</p>
 */
public final class ItemScanInstallDeviceBinding implements ViewBinding {

  /**
   * Set once in the constructor to the view given to bind, and returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code fl_item_scan_install_device_state} tag.</p> */
  @NonNull public final FrameLayout flItemScanInstallDeviceState;

  /** <p>The view corresponding with the {@code iv_icon} tag.</p> */
  @NonNull public final ImageView ivIcon;

  /** <p>The view corresponding with the {@code iv_pick} tag.</p> */
  @NonNull public final CheckBox ivPick;

  /** <p>The view corresponding with the {@code iv_scan_device_control} tag.</p> */
  @NonNull public final ImageView ivScanDeviceControl;

  /** <p>The view corresponding with the {@code tv_name} tag.</p> */
  @NonNull public final TextView tvName;

  /** <p>The view corresponding with the {@code tv_scan_device_state} tag.</p> */
  @NonNull public final TextView tvScanDeviceState;

  private ItemScanInstallDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemScanInstallDeviceState, @NonNull ImageView ivIcon,
      @NonNull CheckBox ivPick, @NonNull ImageView ivScanDeviceControl, @NonNull TextView tvName,
      @NonNull TextView tvScanDeviceState) {
    this.rootView = rootView;
    this.flItemScanInstallDeviceState = flItemScanInstallDeviceState;
    this.ivIcon = ivIcon;
    this.ivPick = ivPick;
    this.ivScanDeviceControl = ivScanDeviceControl;
    this.tvName = tvName;
    this.tvScanDeviceState = tvScanDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanInstallDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanInstallDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent only supplies
    // layout params. Attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_scan_install_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanInstallDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_item_scan_install_device_state;
      FrameLayout flItemScanInstallDeviceState = rootView.findViewById(id);
      // The FrameLayout is checked first. If it is absent, the exception names
      // fl_item_scan_install_device_state and no other lookup runs.
      if (flItemScanInstallDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      CheckBox ivPick = rootView.findViewById(id);
      // Typed as CheckBox here, unlike the ImageView iv_pick in the scan device list binding, so
      // the two layouts are not interchangeable under these bindings.
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.iv_scan_device_control;
      ImageView ivScanDeviceControl = rootView.findViewById(id);
      if (ivScanDeviceControl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scan_device_state;
      TextView tvScanDeviceState = rootView.findViewById(id);
      if (tvScanDeviceState == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two ImageViews and the two TextViews are
      // each passed side by side, so swapping a pair would still compile but bind the fields to
      // the wrong views.
      return new ItemScanInstallDeviceBinding((ConstraintLayout) rootView,
          flItemScanInstallDeviceState, ivIcon, ivPick, ivScanDeviceControl, tvName,
          tvScanDeviceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
