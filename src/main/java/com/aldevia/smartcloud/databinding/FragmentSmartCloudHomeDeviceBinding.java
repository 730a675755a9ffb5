/*
 * Binds the three required views of the fragment_smart_cloud_home_device layout, an
 * AppCompatTextView, a LinearLayoutCompat and an EmptyRecyclerView, to final fields under a
 * ConstraintLayout root. Inflation hands the root to bind. bind checks btn_smart_cloud_add_device,
 * layout_empty_view and rv_device in that order and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class FragmentSmartCloudHomeDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudAddDevice;

  @NonNull
  public final LinearLayoutCompat layoutEmptyView;

  @NonNull
  public final EmptyRecyclerView rvDevice;

  private FragmentSmartCloudHomeDeviceBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSmartCloudHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. The parent only supplies layout
    // params, and attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudHomeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here to the error path, with id naming that lookup; the layout
    // must contain all three ids for an instance to exist.
    missingId: {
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

      // Fails with ClassCastException unless rootView is a ConstraintLayout, so bind must be given
      // the layout's top element.
      return new FragmentSmartCloudHomeDeviceBinding((ConstraintLayout) rootView,
          btnSmartCloudAddDevice, layoutEmptyView, rvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
