/*
 * Binds the environment monitor layout to typed fields: a device-state ConstraintLayout, three
 * image views and two RecyclerViews, all under a ConstraintLayout root. The one-argument inflate
 * delegates to the three-argument one with no parent, which inflates, optionally attaches, and
 * hands the root to bind. bind can also be called directly on a view inflated elsewhere. The
 * binding holds no state beyond the final view references that the private constructor sets once.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutEnvironmentMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceState;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final RecyclerView rvDeviceController;

  @NonNull
  public final RecyclerView rvDeviceState;

  private LayoutEnvironmentMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceState, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceOff, @NonNull ImageView ivDeviceOn,
      @NonNull RecyclerView rvDeviceController, @NonNull RecyclerView rvDeviceState) {
    this.rootView = rootView;
    this.clDeviceState = clDeviceState;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.rvDeviceController = rvDeviceController;
    this.rvDeviceState = rvDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root view so that
    // bind receives it; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_environment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnvironmentMonitorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each successful lookup moves on to the next, and a null result breaks out of the block with
    // id still holding the ID that failed, so the message below names exactly that view. For
    // example, if iv_device_off is absent, the checks for cl_device_state and iv_device_icon pass
    // and the exception names iv_device_off.
    missingId: {
      id = R.id.cl_device_state;
      ConstraintLayout clDeviceState = rootView.findViewById(id);
      if (clDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_off;
      ImageView ivDeviceOff = rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.rv_device_controller;
      RecyclerView rvDeviceController = rootView.findViewById(id);
      if (rvDeviceController == null) {
        break missingId;
      }

      id = R.id.rv_device_state;
      RecyclerView rvDeviceState = rootView.findViewById(id);
      if (rvDeviceState == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other type throws
      // ClassCastException even when all six children were found.
      return new LayoutEnvironmentMonitorBinding((ConstraintLayout) rootView, clDeviceState,
          ivDeviceIcon, ivDeviceOff, ivDeviceOn, rvDeviceController, rvDeviceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
