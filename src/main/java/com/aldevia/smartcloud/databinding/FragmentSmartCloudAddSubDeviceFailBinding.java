/*
 * Binds the sub-device failure layout, whose root is a LinearLayoutCompat, to seven typed view
 * references: a next button and its container, an error image with a spacer, and three text views.
 * Both inflate overloads route the inflated root through bind, the only path to the private
 * constructor. bind checks the ids one after another and stops at the first that is absent,
 * throwing an exception that names it. A returned instance therefore always has every field set.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudAddSubDeviceFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudNext;

  @NonNull
  public final ConstraintLayout clNextLayout;

  @NonNull
  public final ImageView ivAddErrorImg;

  @NonNull
  public final Space spaceErrorImg;

  @NonNull
  public final TextView tvAddErrorTitle;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvErrorTips;

  private FragmentSmartCloudAddSubDeviceFailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSmartCloudNext, @NonNull ConstraintLayout clNextLayout,
      @NonNull ImageView ivAddErrorImg, @NonNull Space spaceErrorImg,
      @NonNull TextView tvAddErrorTitle, @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
    this.clNextLayout = clNextLayout;
    this.ivAddErrorImg = ivAddErrorImg;
    this.spaceErrorImg = spaceErrorImg;
    this.tvAddErrorTitle = tvAddErrorTitle;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvErrorTips = tvErrorTips;
  }

  /**
   * Covariant return: callers receive the LinearLayoutCompat directly rather than a plain View,
   * with no cast needed.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The returned root has no
    // parent-derived LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the new root.
    // Attaching, if asked for, happens on the next line, where a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_add_sub_device_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceFailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Breaking out of this labelled block is the failure path, and id keeps the value of the
    // lookup that returned null. The successful path leaves through the return inside.
    missingId: {
      id = R.id.btn_smart_cloud_next;
      AppCompatTextView btnSmartCloudNext = rootView.findViewById(id);
      if (btnSmartCloudNext == null) {
        break missingId;
      }

      id = R.id.cl_next_layout;
      ConstraintLayout clNextLayout = rootView.findViewById(id);
      if (clNextLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_error_img;
      ImageView ivAddErrorImg = rootView.findViewById(id);
      if (ivAddErrorImg == null) {
        break missingId;
      }

      id = R.id.space_error_img;
      Space spaceErrorImg = rootView.findViewById(id);
      if (spaceErrorImg == null) {
        break missingId;
      }

      id = R.id.tv_add_error_title;
      TextView tvAddErrorTitle = rootView.findViewById(id);
      if (tvAddErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = rootView.findViewById(id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = rootView.findViewById(id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException after all lookups have passed.
      return new FragmentSmartCloudAddSubDeviceFailBinding((LinearLayoutCompat) rootView,
          btnSmartCloudNext, clNextLayout, ivAddErrorImg, spaceErrorImg, tvAddErrorTitle,
          tvContactCustomerService, tvErrorTips);
    }
    // Example: with only tv_contact_customer_service and tv_error_tips missing, the first is
    // reported, since the lookups run in the order written above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
