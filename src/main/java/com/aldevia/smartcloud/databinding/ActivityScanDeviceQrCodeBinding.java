/*
 * Binds the views of the activity_scan_device_qr_code layout to typed final fields so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind, which resolves all ten child views by id. It builds the instance only when every one of
 * them is present. bind can also be called directly on a tree inflated elsewhere. The root must be
 * a ConstraintLayout, since bind casts it, and an instance cannot be changed once built.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivityScanDeviceQrCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ConstraintLayout clAddDeviceByCategory;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Space spaceToolbar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Private, so every instance comes from bind, which makes sure none of the arguments is null.
   */
  private ActivityScanDeviceQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout captureContainer, @NonNull RelativeLayout captureCropLayout,
      @NonNull ImageView captureScanLine, @NonNull ConstraintLayout clAddDeviceByCategory,
      @NonNull Guideline guideLine, @NonNull ImageView ivAddDevice, @NonNull ImageView ivMore,
      @NonNull Space spaceToolbar, @NonNull SurfaceView surfaceView,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropLayout = captureCropLayout;
    this.captureScanLine = captureScanLine;
    this.clAddDeviceByCategory = clAddDeviceByCategory;
    this.guideLine = guideLine;
    this.ivAddDevice = ivAddDevice;
    this.ivMore = ivMore;
    this.spaceToolbar = spaceToolbar;
    this.surfaceView = surfaceView;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityScanDeviceQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. parent only supplies layout params here,
    // and attachment happens below when requested.
    View root = inflater.inflate(R.layout.activity_scan_device_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The ten lookups run in a fixed order and stop at the first missing view. Breaking out of
    // this block skips the return and reaches the throw with id still holding the failed id, so
    // later views are never checked. For example, if capture_scan_line is absent, id is left at
    // R.id.capture_scan_line and the message names that resource.
    missingId: {
      id = R.id.capture_container;
      ConstraintLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.cl_add_device_by_category;
      ConstraintLayout clAddDeviceByCategory = rootView.findViewById(id);
      if (clAddDeviceByCategory == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.space_toolbar;
      Space spaceToolbar = rootView.findViewById(id);
      if (spaceToolbar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityScanDeviceQrCodeBinding((ConstraintLayout) rootView, captureContainer,
          captureCropLayout, captureScanLine, clAddDeviceByCategory, guideLine, ivAddDevice, ivMore,
          spaceToolbar, surfaceView, toolbarSmartHome);
    }
    // Turns the numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
