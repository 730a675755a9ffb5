/*
 * Binds the views of the device tab list fragment layout to typed final fields, including the tab
 * strip and the ViewPager2 that pages room lists. inflate creates the hierarchy and forwards its
 * root to bind. bind resolves the children by id in a fixed order and either returns a complete
 * instance or throws, naming the first id it could not find. llDeviceList is not a child lookup:
 * it is the root itself, so it always refers to the same object that getRoot returns.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDeviceTabListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final ImageView ivDeviceTabMore;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * Aliases rootView rather than naming a separate child, so anything set on it applies to the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout llDeviceList;

  @NonNull
  public final NestedScrollView nsvDeviceEmptyContainer;

  @NonNull
  public final TabLayout tlDeviceRoomTabs;

  @NonNull
  public final ViewPager2 vp2DeviceRoomList;

  private FragmentDeviceTabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull ImageView ivDeviceTabMore,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull ConstraintLayout llDeviceList,
      @NonNull NestedScrollView nsvDeviceEmptyContainer, @NonNull TabLayout tlDeviceRoomTabs,
      @NonNull ViewPager2 vp2DeviceRoomList) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.ivDeviceTabMore = ivDeviceTabMore;
    this.layoutEmptyView = layoutEmptyView;
    this.llDeviceList = llDeviceList;
    this.nsvDeviceEmptyContainer = nsvDeviceEmptyContainer;
    this.tlDeviceRoomTabs = tlDeviceRoomTabs;
    this.vp2DeviceRoomList = vp2DeviceRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored during inflation and apply only
    // once the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that the inflater returns the layout root rather
    // than the parent; bind needs that root to search for ids.
    View root = inflater.inflate(R.layout.fragment_device_tab_list, parent, false);
    // When true, parent must not be null, because it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTabListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order of lookups decides which id is reported if several are absent: with both
    // tl_device_room_tabs and vp2_device_room_list absent, the exception names the tabs.
    missingId: {
      id = R.id.btn_add_device;
      Button btnAddDevice = (Button) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_tab_more;
      ImageView ivDeviceTabMore = (ImageView) rootView.findViewById(id);
      if (ivDeviceTabMore == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      // The root is reused as this field without updating id, so this step never leads to the
      // throw; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout llDeviceList = (ConstraintLayout) rootView;

      id = R.id.nsv_device_empty_container;
      NestedScrollView nsvDeviceEmptyContainer = (NestedScrollView) rootView.findViewById(id);
      if (nsvDeviceEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tl_device_room_tabs;
      TabLayout tlDeviceRoomTabs = (TabLayout) rootView.findViewById(id);
      if (tlDeviceRoomTabs == null) {
        break missingId;
      }

      id = R.id.vp2_device_room_list;
      ViewPager2 vp2DeviceRoomList = (ViewPager2) rootView.findViewById(id);
      if (vp2DeviceRoomList == null) {
        break missingId;
      }

      return new FragmentDeviceTabListBinding((ConstraintLayout) rootView, btnAddDevice,
          ivDeviceTabMore, layoutEmptyView, llDeviceList, nsvDeviceEmptyContainer, tlDeviceRoomTabs,
          vp2DeviceRoomList);
    }
    // getResourceName converts the failing id to a string of the form package:id/entry, which
    // concat appends to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
