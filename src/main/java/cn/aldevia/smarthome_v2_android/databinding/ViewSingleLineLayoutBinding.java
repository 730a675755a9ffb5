/*
 * Wraps the view_single_line_layout layout: a LinearLayout root holding a FrameLayout container,
 * an icon ImageView and a room-name TextView. The inflate methods build the view tree and pass its
 * root to bind. bind resolves each child in a fixed order. If one child is missing, bind throws a
 * NullPointerException that names the first absent id, and no partly filled binding is created.
 * The fields are final, so callers can use them directly after a successful bind.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ViewSingleLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRoomName;

  private ViewSingleLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivIcon, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIcon = ivIcon;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added to parent only on request. This always returns
    // the layout root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_single_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block stops at the first missing view. For example, if iv_icon is absent, id is left as
    // R.id.iv_icon, and tv_room_name is never looked up.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root throws
      // ClassCastException here.
      return new ViewSingleLineLayoutBinding((LinearLayout) rootView, flContainer, ivIcon,
          tvRoomName);
    }
    // Converts the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
