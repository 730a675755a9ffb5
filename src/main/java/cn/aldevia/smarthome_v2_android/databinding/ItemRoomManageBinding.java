/*
 * Binds an item_room_manage layout, whose root is a LinearLayout rather than a ConstraintLayout
 * and holds two text views, tv_device_count and tv_room_name. inflate creates the tree and
 * delegates to bind, which finds both text views or throws for the first one missing.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_room_manage.xml}.</p>
 */
public final class ItemRoomManageBinding implements ViewBinding {

  /**
   * getRoot returns this field typed as LinearLayout. bind casts to LinearLayout, so inflating a
   * layout with another root type fails there.
   */
  @NonNull private final LinearLayout rootView;

  /** <p>The view corresponding with the {@code tv_device_count} tag.</p> */
  @NonNull public final TextView tvDeviceCount;

  /** <p>The view corresponding with the {@code tv_room_name} tag.</p> */
  @NonNull public final TextView tvRoomName;

  private ItemRoomManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.tvDeviceCount = tvDeviceCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_manage, parent, false);
    // Adding the view here, instead of inflating with attachToParent true, keeps the returned root
    // as the inflated view itself, because LayoutInflater returns the parent when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_device_count;
      TextView tvDeviceCount = rootView.findViewById(id);
      // tv_device_count is checked first, so if both views are missing the exception names
      // tv_device_count.
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemRoomManageBinding((LinearLayout) rootView, tvDeviceCount, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
