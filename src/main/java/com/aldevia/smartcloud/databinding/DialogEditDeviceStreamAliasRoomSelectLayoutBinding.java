/*
 * Binds the dialog_edit_device_stream_alias_room_select_layout layout: a ConstraintLayout root
 * holding a title area, a close icon, a MaxHeightRecyclerView room list and a tips TextView.
 * inflate builds the views and delegates to bind. bind looks up the four children in turn and
 * fails fast with the name of the first one that is absent. The resulting binding keeps final,
 * non-null references, so callers can use them without null checks.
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
import com.aldevia.smartcloud.ui.widget.MaxHeightRecyclerView;

public final class DialogEditDeviceStreamAliasRoomSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView rvRoomList;

  @NonNull
  public final TextView tvSelectRoomTips;

  /**
   * Private: bind is the only path, and it calls this only with every view resolved.
   */
  private DialogEditDeviceStreamAliasRoomSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView rvRoomList, @NonNull TextView tvSelectRoomTips) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivClose = ivClose;
    this.rvRoomList = rvRoomList;
    this.tvSelectRoomTips = tvSelectRoomTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller is left to place getRoot() wherever it is shown.
   */
  @NonNull
  public static DialogEditDeviceStreamAliasRoomSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeviceStreamAliasRoomSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the layout root itself;
    // a non-null parent just supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edit_device_stream_alias_room_select_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeviceStreamAliasRoomSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If rv_room_list is absent, cl_title_layout and iv_close
    // resolve, then the break leaves id as R.id.rv_room_list and tv_select_room_tips is not
    // searched.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      MaxHeightRecyclerView rvRoomList = rootView.findViewById(id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_select_room_tips;
      TextView tvSelectRoomTips = rootView.findViewById(id);
      if (tvSelectRoomTips == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new DialogEditDeviceStreamAliasRoomSelectLayoutBinding((ConstraintLayout) rootView,
          clTitleLayout, ivClose, rvRoomList, tvSelectRoomTips);
    }
    // Resolves the int id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
