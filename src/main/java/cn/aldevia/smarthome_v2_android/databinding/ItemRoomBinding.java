/*
 * Binds an item_room layout: a room name text view, two image views and a RecyclerView, found by
 * ID under a ConstraintLayout root. Unlike the other views, clContent is not searched for. bind
 * casts the root view to ConstraintLayout and stores that same object both as the root and as
 * clContent. The inflate overloads create the tree and pass it to bind, which either returns a
 * complete binding or throws for the first missing child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_room.xml}.</p>
 */
public final class ItemRoomBinding implements ViewBinding {

  /**
   * Same object as the public clContent field, so getRoot() and clContent refer to one view.
   */
  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code cl_content} tag.</p> */
  @NonNull public final ConstraintLayout clContent;

  /** <p>The view corresponding with the {@code iv_more} tag.</p> */
  @NonNull public final ImageView ivMore;

  /** <p>The view corresponding with the {@code iv_more_device} tag.</p> */
  @NonNull public final ImageView ivMoreDevice;

  /** <p>The view corresponding with the {@code rv_room_device} tag.</p> */
  @NonNull public final RecyclerView rvRoomDevice;

  /** <p>The view corresponding with the {@code tv_room_name} tag.</p> */
  @NonNull public final TextView tvRoomName;

  private ItemRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivMore,
      @NonNull ImageView ivMoreDevice, @NonNull RecyclerView rvRoomDevice,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivMore = ivMore;
    this.ivMoreDevice = ivMoreDevice;
    this.rvRoomDevice = rvRoomDevice;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the cl_content view
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The cast above already needs the root to be a ConstraintLayout, so a wrong root type fails
      // with ClassCastException before any ID lookup runs.
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_device;
      ImageView ivMoreDevice = rootView.findViewById(id);
      if (ivMoreDevice == null) {
        break missingId;
      }

      id = R.id.rv_room_device;
      RecyclerView rvRoomDevice = rootView.findViewById(id);
      // Only the RecyclerView instance is captured here. This class sets neither its adapter nor
      // its layout manager.
      if (rvRoomDevice == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemRoomBinding((ConstraintLayout) rootView, clContent, ivMore, ivMoreDevice,
          rvRoomDevice, tvRoomName);
    }
    // id holds the last ID tried. For example, if iv_more and iv_more_device exist but
    // rv_room_device does not, the message names rv_room_device and tv_room_name is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
