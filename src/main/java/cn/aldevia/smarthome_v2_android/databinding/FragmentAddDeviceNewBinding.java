/*
 * Binds the fragment_add_device_new layout to its ConstraintLayout root plus an empty-state view,
 * a RecyclerView, a toolbar and a tip TextView. inflate feeds the new tree to bind, which checks
 * each id in turn and either returns a fully populated binding or throws, so an instance never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAddDeviceNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddDeviceTip;

  private FragmentAddDeviceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddDeviceTip) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddDeviceTip = tvAddDeviceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means the value returned here is the
    // inflated layout itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_add_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break the throw below reports exactly
      // the view that was not found.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_device_tip;
      TextView tvAddDeviceTip = rootView.findViewById(id);
      if (tvAddDeviceTip == null) {
        break missingId;
      }

      return new FragmentAddDeviceNewBinding((ConstraintLayout) rootView, layoutEmptyView,
          recyclerView, toolbarSmartHome, tvAddDeviceTip);
    }
    // Signals the missing child with a NullPointerException whose message ends with the resource
    // name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
