/*
 * Binds the two child views of the activity_smart_cloud_add_device_by_category layout, flContainer
 * and toolbarSmartHome, to typed final fields. The inflate overloads create the tree and pass it
 * to bind, which looks up both views and throws if either is missing. bind also accepts a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.WindowInsetsFrameLayout;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudAddDeviceByCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout flContainer;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudAddDeviceByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WindowInsetsFrameLayout flContainer, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudAddDeviceByCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only lends its layout params to the inflated root.
   */
  @NonNull
  public static ActivitySmartCloudAddDeviceByCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_cloud_add_device_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudAddDeviceByCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // flContainer is checked before toolbarSmartHome, so if both are missing only fl_container is
    // named in the exception.
    missingId: {
      id = R.id.fl_container;
      WindowInsetsFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new ActivitySmartCloudAddDeviceByCategoryBinding((ConstraintLayout) rootView,
          flContainer, toolbarSmartHome);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
