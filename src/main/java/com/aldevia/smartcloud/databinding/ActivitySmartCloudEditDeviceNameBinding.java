/*
 * Binds the edit device name screen by inflating its layout resource and then finding the text
 * field, clear icon, spacer, toolbar and two text labels under the root by id. bind is the sole
 * route to the private constructor, so each field holds a view that was present when binding ran.
 * The holder keeps no other state and handles no input.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudEditDeviceNameBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final EditText etContent;

   @NonNull
   public final ImageView ivClearContent;

   @NonNull
   public final Space spaceClear;

   @NonNull
   public final CustomerToolBar toolbarSmartHome;

   @NonNull
   public final TextView tvRule;

   @NonNull
   public final TextView tvTipsTitle;

   private ActivitySmartCloudEditDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClearContent, @NonNull Space spaceClear,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvRule,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClearContent = ivClearContent;
    this.spaceClear = spaceClear;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvRule = tvRule;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static ActivitySmartCloudEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so inflate returns this layout's root; attaching is done
    // by hand below, so the binding is built from the same root either way. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_smart_cloud_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudEditDeviceNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Assigning id before each findViewById keeps it pointing at the current lookup, so a break
      // leaves the failing id for the message below; findViewById matches rootView itself as well
      // as its descendants.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.space_clear;
      Space spaceClear = rootView.findViewById(id);
      if (spaceClear == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new ActivitySmartCloudEditDeviceNameBinding((ConstraintLayout) rootView, etContent,
          ivClearContent, spaceClear, toolbarSmartHome, tvRule, tvTipsTitle);
    }
    // getResourceName turns the numeric id into its full name; a missing tv_rule, for example, is
    // reported with a name ending in id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
