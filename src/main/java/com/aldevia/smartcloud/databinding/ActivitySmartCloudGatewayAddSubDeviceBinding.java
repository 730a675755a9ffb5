/*
 * Binds the gateway add-sub-device screen, whose layout holds a toolbar and a
 * WindowInsetsFrameLayout container under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind finds both views by id, throws naming the first one that is
 * absent, and otherwise returns a holder of non-null references.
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

public final class ActivitySmartCloudGatewayAddSubDeviceBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final WindowInsetsFrameLayout flContainer;

   @NonNull
   public final CustomerToolBar toolbarSmartHome;

   private ActivitySmartCloudGatewayAddSubDeviceBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySmartCloudGatewayAddSubDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudGatewayAddSubDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachToParent true needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_smart_cloud_gateway_add_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudGatewayAddSubDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // fl_container is checked before toolbar_smart_home, so when both are absent the message
      // names fl_container.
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

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after both lookups pass.
      return new ActivitySmartCloudGatewayAddSubDeviceBinding((ConstraintLayout) rootView,
          flContainer, toolbarSmartHome);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
