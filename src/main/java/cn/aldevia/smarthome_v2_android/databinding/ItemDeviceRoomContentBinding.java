/*
 * Holds direct references to the views of the item_device_room_content layout: a FrameLayout root
 * containing an empty-state view, a NestedScrollView and a RecyclerView. Both inflate overloads
 * inflate the layout and pass its root to bind, which is also the entry point for a view that
 * already exists. bind looks the three children up by id in a fixed order and returns a binding
 * only when every one is found, so all public fields are non-null once construction succeeds.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public final class ItemDeviceRoomContentBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; the cast in bind ensures it is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final NestedScrollView nsvDeviceEmptyContainer;

  @NonNull
  public final RecyclerView rvItemDeviceRoomContent;

  private ItemDeviceRoomContentBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull NestedScrollView nsvDeviceEmptyContainer,
      @NonNull RecyclerView rvItemDeviceRoomContent) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.nsvDeviceEmptyContainer = nsvDeviceEmptyContainer;
    this.rvItemDeviceRoomContent = rvItemDeviceRoomContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRoomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceRoomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attaching is requested, addView below does it,
    // and parent has already supplied the root's layout params.
    View root = inflater.inflate(R.layout.item_device_room_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRoomContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // Breaking out at the first null lookup skips the remaining searches; if only the RecyclerView
    // is absent, control leaves with id equal to R.id.rv_item_device_room_content.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.nsv_device_empty_container;
      NestedScrollView nsvDeviceEmptyContainer = rootView.findViewById(id);
      if (nsvDeviceEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_item_device_room_content;
      RecyclerView rvItemDeviceRoomContent = rootView.findViewById(id);
      if (rvItemDeviceRoomContent == null) {
        break missingId;
      }

      return new ItemDeviceRoomContentBinding((FrameLayout) rootView, layoutEmptyView,
          nsvDeviceEmptyContainer, rvItemDeviceRoomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
