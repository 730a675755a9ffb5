/*
 * Binds the views of the device list fragment layout to typed final fields, set once in the
 * private constructor. inflate builds the hierarchy and passes its root to bind. bind either
 * returns a fully populated instance or throws, naming the first id it could not find. One field,
 * llDeviceList, is not looked up at all: it is the root itself, so it and getRoot always return
 * the same object.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * Same object as rootView, not a child, so changing its visibility, padding or listeners affects
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout llDeviceList;

  @NonNull
  public final NestedScrollView nsvDeviceEmptyContainer;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvRoom;

  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddDevice,
      @NonNull ConstraintLayout clFilter, @NonNull ImageView ivMore,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull ConstraintLayout llDeviceList,
      @NonNull NestedScrollView nsvDeviceEmptyContainer,
      @NonNull RecyclerView recyclerViewDevice, @NonNull TextView tvDeviceType,
      @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.clFilter = clFilter;
    this.ivMore = ivMore;
    this.layoutEmptyView = layoutEmptyView;
    this.llDeviceList = llDeviceList;
    this.nsvDeviceEmptyContainer = nsvDeviceEmptyContainer;
    this.recyclerViewDevice = recyclerViewDevice;
    this.tvDeviceType = tvDeviceType;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout_* attributes are dropped until a
    // parent adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the returned view is always the layout
    // root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported:
    // with both iv_more and tv_room absent, the message names iv_more.
    missingId: {
      id = R.id.btn_add_device;
      Button btnAddDevice = (Button) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = (ConstraintLayout) rootView.findViewById(id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      // There is no lookup and no id update here, so this step can never reach the throw. A root
      // that is not a ConstraintLayout fails on this cast with ClassCastException before the
      // remaining ids are checked.
      ConstraintLayout llDeviceList = (ConstraintLayout) rootView;

      id = R.id.nsv_device_empty_container;
      NestedScrollView nsvDeviceEmptyContainer = (NestedScrollView) rootView.findViewById(id);
      if (nsvDeviceEmptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_device;
      RecyclerView recyclerViewDevice = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = (TextView) rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and the same object is also passed as
      // llDeviceList.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, btnAddDevice, clFilter,
          ivMore, layoutEmptyView, llDeviceList, nsvDeviceEmptyContainer, recyclerViewDevice,
          tvDeviceType, tvRoom);
    }
    // id still holds the lookup that broke out of the block, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
