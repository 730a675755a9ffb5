/*
 * Binds the sub-device selection layout to typed references for its empty view, list,
 * pull-to-refresh container, toolbar and tip text. Either inflate overload builds the view tree
 * from R.layout.fragment_select_sub_device and passes its root to bind. bind looks up every child
 * by ID and constructs the binding only once all five are found. The references are fixed in the
 * private constructor, so a binding describes exactly one inflated tree.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSelectSubDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvAddSubDevice;

  @NonNull
  public final SwipeRefreshLayout srlAddSubDevice;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddSubDeviceTip;

  private FragmentSelectSubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvAddSubDevice,
      @NonNull SwipeRefreshLayout srlAddSubDevice, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvAddSubDeviceTip) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvAddSubDevice = rvAddSubDevice;
    this.srlAddSubDevice = srlAddSubDevice;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddSubDeviceTip = tvAddSubDeviceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching happens below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_select_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block at the first absent view, skipping the return;
    // id then still holds that view's ID.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_add_sub_device;
      RecyclerView rvAddSubDevice = rootView.findViewById(id);
      if (rvAddSubDevice == null) {
        break missingId;
      }

      id = R.id.srl_add_sub_device;
      SwipeRefreshLayout srlAddSubDevice = rootView.findViewById(id);
      if (srlAddSubDevice == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_sub_device_tip;
      TextView tvAddSubDeviceTip = rootView.findViewById(id);
      if (tvAddSubDeviceTip == null) {
        break missingId;
      }

      return new FragmentSelectSubDeviceBinding((ConstraintLayout) rootView, layoutEmptyView,
          rvAddSubDevice, srlAddSubDevice, toolbarSmartHome, tvAddSubDeviceTip);
    }
    // For example, if the list is absent, id is R.id.rv_add_sub_device and the message ends in a
    // name of the form package:id/rv_add_sub_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
