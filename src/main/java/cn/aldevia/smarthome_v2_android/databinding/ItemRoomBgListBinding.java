/*
 * Gives typed access to the three views of an item_room_bg_list layout: two image views and a text
 * view under a ConstraintLayout root. Inflation and binding are separate steps, so bind can also
 * wrap a view tree that already exists, while inflate creates one first and then delegates to
 * bind.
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
 * <p>A view binding class for the layout file {@code item_room_bg_list.xml}.</p>
 */
public final class ItemRoomBgListBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code iv_bg} tag.</p> */
  @NonNull public final ImageView ivBg;

  /** <p>The view corresponding with the {@code iv_pick} tag.</p> */
  @NonNull public final ImageView ivPick;

  /** <p>The view corresponding with the {@code tv_name} tag.</p> */
  @NonNull public final TextView tvName;

  private ItemRoomBgListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPick = ivPick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBgListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that when a lookup fails and the block is left by break,
    // it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = rootView.findViewById(id);
      // Lookups run in field order and stop at the first null. If both iv_pick and tv_name were
      // absent, only iv_pick would be reported.
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the binding is non-null.
      return new ItemRoomBgListBinding((ConstraintLayout) rootView, ivBg, ivPick, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
