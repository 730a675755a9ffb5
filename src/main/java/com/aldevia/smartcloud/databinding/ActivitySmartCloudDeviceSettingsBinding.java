/*
 * Binds the device settings screen's layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up eleven required
 * child views by id under that root and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. Every instance therefore holds non-null views, and callers that already
 * have an inflated tree can call bind directly. A missing view aborts binding with an exception
 * instead of leaving a null field.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

public final class ActivitySmartCloudDeviceSettingsBinding implements ViewBinding {
   /**
    * Root of the inflated tree; it is the same view object passed to bind, so getRoot returns
    * exactly what was inflated or handed in.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnSmartCloudDeleteDevice;

   @NonNull
   public final SmartCloudCommonItemLayout cilDeviceAbout;

   @NonNull
   public final SmartCloudCommonItemLayout cilDeviceName;

   @NonNull
   public final SmartCloudCommonItemLayout cilDeviceShareCount;

   @NonNull
   public final SmartCloudCommonItemLayout cilDeviceVersionInfo;

   @NonNull
   public final SmartCloudCommonItemLayout cilStreamAlias;

   @NonNull
   public final ConstraintLayout clUpgradeLayout;

   @NonNull
   public final ImageFilterView ivUpgradeMark;

   @NonNull
   public final Space spaceRight;

   @NonNull
   public final Space spaceVersionInfo;

   @NonNull
   public final CustomerToolBar toolbarSmartHome;

   /**
    * Private so that instances come only from bind, after each view has been checked for null.
    */
   private ActivitySmartCloudDeviceSettingsBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnSmartCloudDeleteDevice,
      @NonNull SmartCloudCommonItemLayout cilDeviceAbout,
      @NonNull SmartCloudCommonItemLayout cilDeviceName,
      @NonNull SmartCloudCommonItemLayout cilDeviceShareCount,
      @NonNull SmartCloudCommonItemLayout cilDeviceVersionInfo,
      @NonNull SmartCloudCommonItemLayout cilStreamAlias,
      @NonNull ConstraintLayout clUpgradeLayout, @NonNull ImageFilterView ivUpgradeMark,
      @NonNull Space spaceRight, @NonNull Space spaceVersionInfo,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnSmartCloudDeleteDevice = btnSmartCloudDeleteDevice;
    this.cilDeviceAbout = cilDeviceAbout;
    this.cilDeviceName = cilDeviceName;
    this.cilDeviceShareCount = cilDeviceShareCount;
    this.cilDeviceVersionInfo = cilDeviceVersionInfo;
    this.cilStreamAlias = cilStreamAlias;
    this.clUpgradeLayout = clUpgradeLayout;
    this.ivUpgradeMark = ivUpgradeMark;
    this.spaceRight = spaceRight;
    this.spaceVersionInfo = spaceVersionInfo;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with a null parent, LayoutInflater builds no
   * layout params from the root tag's layout attributes, so the caller sets them when adding the
   * view.
   */
  @NonNull
  public static ActivitySmartCloudDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout's own root rather than the parent,
    // and parent, when given, only supplies layout params. Attaching happens separately below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_smart_cloud_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudDeviceSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still names the view that was not
      // found. Lookups run in this order, so only the first missing view is reported; for example,
      // if cil_device_about is absent, its check breaks with id holding R.id.cil_device_about and
      // the later views are never searched.
      id = R.id.btn_smart_cloud_delete_device;
      AppCompatTextView btnSmartCloudDeleteDevice = rootView.findViewById(id);
      if (btnSmartCloudDeleteDevice == null) {
        break missingId;
      }

      id = R.id.cil_device_about;
      SmartCloudCommonItemLayout cilDeviceAbout = rootView.findViewById(id);
      if (cilDeviceAbout == null) {
        break missingId;
      }

      id = R.id.cil_device_name;
      SmartCloudCommonItemLayout cilDeviceName = rootView.findViewById(id);
      if (cilDeviceName == null) {
        break missingId;
      }

      id = R.id.cil_device_share_count;
      SmartCloudCommonItemLayout cilDeviceShareCount = rootView.findViewById(id);
      if (cilDeviceShareCount == null) {
        break missingId;
      }

      id = R.id.cil_device_version_info;
      SmartCloudCommonItemLayout cilDeviceVersionInfo = rootView.findViewById(id);
      if (cilDeviceVersionInfo == null) {
        break missingId;
      }

      id = R.id.cil_stream_alias;
      SmartCloudCommonItemLayout cilStreamAlias = rootView.findViewById(id);
      if (cilStreamAlias == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_layout;
      ConstraintLayout clUpgradeLayout = rootView.findViewById(id);
      if (clUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_mark;
      ImageFilterView ivUpgradeMark = rootView.findViewById(id);
      if (ivUpgradeMark == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.space_version_info;
      Space spaceVersionInfo = rootView.findViewById(id);
      if (spaceVersionInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivitySmartCloudDeviceSettingsBinding((ConstraintLayout) rootView,
          btnSmartCloudDeleteDevice, cilDeviceAbout, cilDeviceName, cilDeviceShareCount,
          cilDeviceVersionInfo, cilStreamAlias, clUpgradeLayout, ivUpgradeMark, spaceRight,
          spaceVersionInfo, toolbarSmartHome);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name, so
    // the message ends in something like id/cil_device_about, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
