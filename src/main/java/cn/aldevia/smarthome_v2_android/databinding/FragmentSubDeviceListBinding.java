/*
 * Holds typed references to the views of the fragment_sub_device_list layout: an empty-state view,
 * a RecyclerView, a SwipeRefreshLayout and the toolbar, all under a ConstraintLayout root. The
 * inflate methods inflate the layout and pass its root to bind. bind resolves the four ids in
 * order with findViewById, which searches the root's whole subtree, so each view is found wherever
 * it is nested. The private constructor runs only after every lookup succeeds, and getRoot exposes
 * the root.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSubDeviceListBinding implements ViewBinding {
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

  private FragmentSubDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvAddSubDevice,
      @NonNull SwipeRefreshLayout srlAddSubDevice, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvAddSubDevice = rvAddSubDevice;
    this.srlAddSubDevice = srlAddSubDevice;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below attaches when asked. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_sub_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubDeviceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out skips the constructor, leaving id at the view that was not found. If
    // srl_add_sub_device is absent, layout_empty_view and rv_add_sub_device pass,
    // toolbar_smart_home is never looked up, and the message names srl_add_sub_device.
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

      // The root is cast to ConstraintLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new FragmentSubDeviceListBinding((ConstraintLayout) rootView, layoutEmptyView,
          rvAddSubDevice, srlAddSubDevice, toolbarSmartHome);
    }
    // Only reached after a failed lookup; getResourceName supplies the readable name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
