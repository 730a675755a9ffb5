/*
 * Maps the fragment_assistant_device_point layout to four typed fields: a CommonEmptyView, a
 * NestedScrollView and two RecyclerViews. inflate creates the tree and passes its root to bind,
 * which requires all four child views and then builds the instance through the private
 * constructor. bind throws a NullPointerException naming the first id it cannot find, so every
 * returned instance has all of its fields set.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAssistantDevicePointBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root view itself to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final NestedScrollView nsvDeviceEmptyContainer;

  @NonNull
  public final RecyclerView rvAssistantDevicePoint;

  @NonNull
  public final RecyclerView rvAssistantRoom;

  private FragmentAssistantDevicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull NestedScrollView nsvDeviceEmptyContainer,
      @NonNull RecyclerView rvAssistantDevicePoint, @NonNull RecyclerView rvAssistantRoom) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.nsvDeviceEmptyContainer = nsvDeviceEmptyContainer;
    this.rvAssistantDevicePoint = rvAssistantDevicePoint;
    this.rvAssistantRoom = rvAssistantRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantDevicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantDevicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a true value with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_assistant_device_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantDevicePointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Views are checked in this order, so if both RecyclerViews are missing only
    // rv_assistant_device_point is named in the exception.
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

      id = R.id.rv_assistant_device_point;
      RecyclerView rvAssistantDevicePoint = rootView.findViewById(id);
      if (rvAssistantDevicePoint == null) {
        break missingId;
      }

      id = R.id.rv_assistant_room;
      RecyclerView rvAssistantRoom = rootView.findViewById(id);
      if (rvAssistantRoom == null) {
        break missingId;
      }

      // If the root is of any other type, this cast throws ClassCastException even when all four
      // ids exist.
      return new FragmentAssistantDevicePointBinding((ConstraintLayout) rootView, layoutEmptyView,
          nsvDeviceEmptyContainer, rvAssistantDevicePoint, rvAssistantRoom);
    }
    // Uses the id assigned just before the break, which belongs to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
