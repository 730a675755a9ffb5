/*
 * Ties the network-config layout to a binding object that keeps its ConstraintLayout root and one
 * required CustomerToolBar. The inflate overloads inflate the layout and pass the root to bind,
 * which callers may also use directly on an existing view. bind throws rather than returning a
 * binding if the toolbar ID cannot be found under the root.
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

public final class FragmentSmartCloudDeviceNetworkConfigBinding implements
    ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentSmartCloudDeviceNetworkConfigBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSmartCloudDeviceNetworkConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the attach flag is
    // false so nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudDeviceNetworkConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done by addView only when requested; attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_device_network_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudDeviceNetworkConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the code after the block can
      // name the missing ID.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSmartCloudDeviceNetworkConfigBinding((ConstraintLayout) rootView,
          toolbarSmartHome);
    }
    // The local String may share its name with the block label because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
