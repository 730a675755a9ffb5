/*
 * Ties the all-devices home layout to a binding object that keeps the ConstraintLayout root plus
 * three required views: an add-device button, an empty-state container and an EmptyRecyclerView
 * for the device list. The inflate overloads inflate the layout and hand the root to bind, and
 * callers may also call bind on an existing view. bind looks up the three IDs in a fixed order and
 * builds the binding only when all are present, so a returned binding has no null fields.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudHomeAllDeviceBinding implements
    ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudAddDevice;

  @NonNull
  public final LinearLayoutCompat layoutEmptyView;

  @NonNull
  public final EmptyRecyclerView rvDevice;

  private FragmentSmartCloudHomeAllDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudAddDevice,
      @NonNull LinearLayoutCompat layoutEmptyView, @NonNull EmptyRecyclerView rvDevice) {
    this.rootView = rootView;
    this.btnSmartCloudAddDevice = btnSmartCloudAddDevice;
    this.layoutEmptyView = layoutEmptyView;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudHomeAllDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudHomeAllDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it without attaching; addView runs only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_home_all_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudHomeAllDeviceBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that it still holds the failing ID when control
    // leaves the block through a break.
    int id;
    missingId: {
      // The order of the three lookups decides which ID is reported: if both the button and
      // rv_device are missing, only btn_smart_cloud_add_device appears in the message.
      id = R.id.btn_smart_cloud_add_device;
      AppCompatTextView btnSmartCloudAddDevice = rootView.findViewById(id);
      if (btnSmartCloudAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      LinearLayoutCompat layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_device;
      EmptyRecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSmartCloudHomeAllDeviceBinding((ConstraintLayout) rootView,
          btnSmartCloudAddDevice, layoutEmptyView, rvDevice);
    }
    // Control gets here only through a break; getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
