/*
 * Binds the system message center activity layout to typed fields. inflate creates the view tree
 * and passes it to bind, which finds the container frame and the toolbar by id and throws an
 * exception naming the first one that is absent.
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

public final class ActivitySmartCloudSystemMsgCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout flContainer;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudSystemMsgCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySmartCloudSystemMsgCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudSystemMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // Attaching is then done by hand, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_smart_cloud_system_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudSystemMsgCenterBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Lookups run in field order and the first missing view ends the block, so only that one id is
    // reported.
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

      // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySmartCloudSystemMsgCenterBinding((ConstraintLayout) rootView, flContainer,
          toolbarSmartHome);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
