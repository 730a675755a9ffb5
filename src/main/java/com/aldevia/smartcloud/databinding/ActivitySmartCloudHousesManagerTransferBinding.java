/*
 * Binds the transfer screen's layout, which needs only a toolbar, to a typed field beside its
 * ConstraintLayout root. inflate builds the layout and calls bind; bind checks the one id and
 * throws naming it if absent, so toolbarSmartHome is never null on a returned instance.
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

public final class ActivitySmartCloudHousesManagerTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudHousesManagerTransferBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySmartCloudHousesManagerTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudHousesManagerTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the layout root; attaching is done
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_houses_manager_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudHousesManagerTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, the only id a break can leave here is toolbar_smart_home.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new ActivitySmartCloudHousesManagerTransferBinding((ConstraintLayout) rootView,
          toolbarSmartHome);
    }
    // Reached only when the toolbar is absent; the message then carries the resource name of
    // toolbar_smart_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
