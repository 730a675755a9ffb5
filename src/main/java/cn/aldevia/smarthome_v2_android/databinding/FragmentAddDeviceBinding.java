/*
 * Binds the fragment_add_device layout to five typed child views under a ConstraintLayout root: an
 * empty-state view, two RecyclerViews, a toolbar and a tip TextView. inflate builds the view tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. The fields are
 * final and set once, so a binding stays tied to the single tree it was built from.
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

public final class FragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddDeviceTip;

  private FragmentAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvSort, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvAddDeviceTip) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvCategory = rvCategory;
    this.rvSort = rvSort;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddDeviceTip = tvAddDeviceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params, and the single addView
    // below is what attaches the view, so it is never added twice.
    View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report which view was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if rv_sort is
      // absent, id still equals R.id.rv_sort when the break fires, and the message names that
      // resource even if later views are missing too.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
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

      return new FragmentAddDeviceBinding((ConstraintLayout) rootView, layoutEmptyView, rvCategory,
          rvSort, toolbarSmartHome, tvAddDeviceTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
