/*
 * Wraps the four named children of an item_room_device_list layout: an image view, a CheckBox and
 * two text views under a ConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each child by ID in a fixed order and either returns a binding holding all four or
 * throws for the first one it cannot find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_room_device_list.xml}.</p>
 */
public final class ItemRoomDeviceListBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code iv_icon} tag.</p> */
  @NonNull public final ImageView ivIcon;

  /** <p>The view corresponding with the {@code iv_pick} tag.</p> */
  @NonNull public final CheckBox ivPick;

  /** <p>The view corresponding with the {@code tv_name} tag.</p> */
  @NonNull public final TextView tvName;

  /** <p>The view corresponding with the {@code tv_room_name} tag.</p> */
  @NonNull public final TextView tvRoomName;

  private ItemRoomDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull CheckBox ivPick, @NonNull TextView tvName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPick = ivPick;
    this.tvName = tvName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a jump target. Any failed lookup breaks out to the exception code
    // below and skips the return, so all four lookups share one error exit.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      // iv_pick is bound as a CheckBox here, while other bindings in this package bind the same ID
      // as an ImageView. Each binding searches only its own tree, so the IDs do not clash.
      CheckBox ivPick = rootView.findViewById(id);
      if (ivPick == null) {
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

      return new ItemRoomDeviceListBinding((ConstraintLayout) rootView, ivIcon, ivPick, tvName,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_room_name is absent, the thrown message ends with id/tv_room_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
