/*
 * Binds the fragment_add_sub_device layout to seven typed children of its ConstraintLayout root: a
 * Barrier, an empty-state view, a RecyclerView, a SwipeRefreshLayout, a toolbar and two TextViews.
 * Callers get a binding from either inflate overload, which inflates the layout and defers to
 * bind, or by calling bind on a tree that is already inflated. bind performs one findViewById per
 * child in a fixed order and either returns a binding with every field set or throws, naming the
 * first missing id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAddSubDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that extends View, so findViewById can return it and it
   * is held like any other child.
   */
  @NonNull
  public final Barrier barrierBottomAddSubDeviceTip;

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

  @NonNull
  public final TextView tvAddSubDeviceWifiConfig;

  private FragmentAddSubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomAddSubDeviceTip, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvAddSubDevice, @NonNull SwipeRefreshLayout srlAddSubDevice,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddSubDeviceTip,
      @NonNull TextView tvAddSubDeviceWifiConfig) {
    this.rootView = rootView;
    this.barrierBottomAddSubDeviceTip = barrierBottomAddSubDeviceTip;
    this.layoutEmptyView = layoutEmptyView;
    this.rvAddSubDevice = rvAddSubDevice;
    this.srlAddSubDevice = srlAddSubDevice;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddSubDeviceTip = tvAddSubDeviceTip;
    this.tvAddSubDeviceWifiConfig = tvAddSubDeviceWifiConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params, and the addView below attaches the view when
    // that is requested.
    View root = inflater.inflate(R.layout.fragment_add_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSubDeviceBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block so the error path can name
    // it.
    int id;
    missingId: {
      id = R.id.barrier_bottom_add_sub_device_tip;
      Barrier barrierBottomAddSubDeviceTip = rootView.findViewById(id);
      if (barrierBottomAddSubDeviceTip == null) {
        break missingId;
      }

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

      // findViewById walks the whole subtree, so this lookup succeeds whether the
      // SwipeRefreshLayout sits directly under the root or deeper.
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

      // Last lookup; a miss here leaves id at R.id.tv_add_sub_device_wifi_config, and the message
      // reads Missing required view with ID: followed by that resource's full name.
      id = R.id.tv_add_sub_device_wifi_config;
      TextView tvAddSubDeviceWifiConfig = rootView.findViewById(id);
      if (tvAddSubDeviceWifiConfig == null) {
        break missingId;
      }

      return new FragmentAddSubDeviceBinding((ConstraintLayout) rootView,
          barrierBottomAddSubDeviceTip, layoutEmptyView, rvAddSubDevice, srlAddSubDevice,
          toolbarSmartHome, tvAddSubDeviceTip, tvAddSubDeviceWifiConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
