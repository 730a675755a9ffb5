/*
 * Binds flContainer, toolbarSmartHome and the TextView tvDeviceOnline of the
 * activity_smart_cloud_device_detail layout to typed final fields. inflate builds the view tree
 * and hands it to bind, which resolves all three ids before building the binding. Any missing view
 * stops it with a NullPointerException that names the view. The root view must be a
 * ConstraintLayout because bind casts it.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.WindowInsetsFrameLayout;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout flContainer;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvDeviceOnline;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivitySmartCloudDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WindowInsetsFrameLayout flContainer, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvDeviceOnline) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvDeviceOnline = tvDeviceOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params to the inflated root. It must also be non-null if
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivitySmartCloudDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_cloud_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The checks run container, toolbar, online text, and the first null result stops the
    // sequence. So if both the toolbar and tv_device_online are absent, only toolbar_smart_home is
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

      id = R.id.tv_device_online;
      TextView tvDeviceOnline = rootView.findViewById(id);
      if (tvDeviceOnline == null) {
        break missingId;
      }

      return new ActivitySmartCloudDeviceDetailBinding((ConstraintLayout) rootView, flContainer,
          toolbarSmartHome, tvDeviceOnline);
    }
    // Runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
