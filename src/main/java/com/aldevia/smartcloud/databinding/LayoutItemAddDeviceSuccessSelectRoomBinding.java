/*
 * Binds a room selection item whose LinearLayout root holds one RadioButton, exposed as
 * rvParkSquareCreateTopicSelectType. inflate builds and optionally attaches the tree, then bind
 * finds the radio button by id and returns the holder, or throws naming the id when it is absent.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class LayoutItemAddDeviceSuccessSelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rvParkSquareCreateTopicSelectType;

  private LayoutItemAddDeviceSuccessSelectRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rvParkSquareCreateTopicSelectType) {
    this.rootView = rootView;
    this.rvParkSquareCreateTopicSelectType = rvParkSquareCreateTopicSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddDeviceSuccessSelectRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and never touches a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddDeviceSuccessSelectRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_add_device_success_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddDeviceSuccessSelectRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_park_square_create_topic_select_type;
      // findViewById searches the root and its descendants; the cast means a view with this id of
      // another type fails with a ClassCastException rather than the missing-view error.
      RadioButton rvParkSquareCreateTopicSelectType = (RadioButton) rootView.findViewById(id);
      if (rvParkSquareCreateTopicSelectType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the radio button is already known to be non-null at
      // this point.
      return new LayoutItemAddDeviceSuccessSelectRoomBinding((LinearLayout) rootView,
          rvParkSquareCreateTopicSelectType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
