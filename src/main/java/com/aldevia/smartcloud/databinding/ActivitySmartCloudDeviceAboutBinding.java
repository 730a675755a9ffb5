/*
 * Binds the RecyclerView rvAboutList and toolbarSmartHome of the activity_smart_cloud_device_about
 * layout to typed final fields. inflate creates the tree and passes it to bind, which finds each
 * view by id and throws a NullPointerException naming the first missing one. bind can also wrap a
 * tree the caller inflated, provided its root is a ConstraintLayout.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudDeviceAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAboutList;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudDeviceAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAboutList, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.rvAboutList = rvAboutList;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivitySmartCloudDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_cloud_device_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudDeviceAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // rv_about_list is looked up first; if it is missing, the toolbar lookup never runs and the
    // message names rv_about_list.
    missingId: {
      id = R.id.rv_about_list;
      RecyclerView rvAboutList = rootView.findViewById(id);
      if (rvAboutList == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new ActivitySmartCloudDeviceAboutBinding((ConstraintLayout) rootView, rvAboutList,
          toolbarSmartHome);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
