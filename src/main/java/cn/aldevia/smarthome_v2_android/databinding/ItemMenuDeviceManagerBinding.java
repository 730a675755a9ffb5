/*
 * Gives typed access to the icon and label of the item_menu_device_manager layout. Inflating goes
 * through the three-argument inflate, which always inflates unattached and then adds the view to
 * parent only on request. It then calls bind, which looks up the ImageView and then the TextView
 * by id and throws, naming the first one absent. Otherwise bind wraps both views with the
 * ConstraintLayout root.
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

public final class ItemMenuDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMenuDeviceManger;

  @NonNull
  public final TextView tvItemMenuDeviceManager;

  private ItemMenuDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMenuDeviceManger,
      @NonNull TextView tvItemMenuDeviceManager) {
    this.rootView = rootView;
    this.ivItemMenuDeviceManger = ivItemMenuDeviceManger;
    this.tvItemMenuDeviceManager = tvItemMenuDeviceManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeviceManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out on a null lookup leaves id at the failed view, so a layout lacking only
    // tv_item_menu_device_manager reports that id rather than the icon's.
    missingId: {
      id = R.id.iv_item_menu_device_manger;
      ImageView ivItemMenuDeviceManger = rootView.findViewById(id);
      if (ivItemMenuDeviceManger == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_device_manager;
      TextView tvItemMenuDeviceManager = rootView.findViewById(id);
      if (tvItemMenuDeviceManager == null) {
        break missingId;
      }

      return new ItemMenuDeviceManagerBinding((ConstraintLayout) rootView, ivItemMenuDeviceManger,
          tvItemMenuDeviceManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
