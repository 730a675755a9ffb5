/*
 * Binds the activity_smart_cloud_wifi_help layout, whose ConstraintLayout root carries one
 * required CustomerToolBar; inflate builds the tree and bind checks the toolbar before wrapping
 * both views.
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

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudWifiHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudWifiHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here. attachToParent is honoured by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_wifi_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudWifiHelpBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, so the check throws directly.
    int id = R.id.toolbar_smart_home;
    CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
    if (toolbarSmartHome == null) {
      // getResourceName gives the full package:id/toolbar_smart_home name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the passed view is not a ConstraintLayout, since the root field
    // has that type.
    return new ActivitySmartCloudWifiHelpBinding((ConstraintLayout) rootView, toolbarSmartHome);
  }
}
