/*
 * Binds the fragment_smart_cloud_add_device_fail layout. Its root is a LinearLayoutCompat rather
 * than a ConstraintLayout. The root holds an error image and title, error tips, help and
 * customer-service TextViews, a Space, and a next button with a ConstraintLayout. inflate creates
 * the tree and hands it to bind, which looks up all eight children in a fixed order. bind throws
 * with the resource name of the first child that is absent. A returned binding has every field set
 * to a found view, and getRoot yields the LinearLayoutCompat.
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

public final class FragmentSmartCloudAddDeviceFailBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat to match the layout root; bind casts to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatTextView, so the view found under btn_smart_cloud_next must be that type
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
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

  @NonNull
  public final TextView tvViewHelp;

  /**
   * Only bind constructs this, after all eight lookups have succeeded.
   */
  private FragmentSmartCloudAddDeviceFailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSmartCloudNext, @NonNull ConstraintLayout clNextLayout,
      @NonNull ImageView ivAddErrorImg, @NonNull Space spaceErrorImg,
      @NonNull TextView tvAddErrorTitle, @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvErrorTips, @NonNull TextView tvViewHelp) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
    this.clNextLayout = clNextLayout;
    this.ivAddErrorImg = ivAddErrorImg;
    this.spaceErrorImg = spaceErrorImg;
    this.tvAddErrorTitle = tvAddErrorTitle;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvErrorTips = tvErrorTips;
    this.tvViewHelp = tvViewHelp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot().
   */
  @NonNull
  public static FragmentSmartCloudAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root; a parent, if passed,
    // only selects the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_add_device_fail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddDeviceFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id; the later lookups do
    // not run.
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

      id = R.id.tv_view_help;
      TextView tvViewHelp = rootView.findViewById(id);
      if (tvViewHelp == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a ConstraintLayout root, as used by the other
      // bindings here, would fail this cast with ClassCastException.
      return new FragmentSmartCloudAddDeviceFailBinding((LinearLayoutCompat) rootView,
          btnSmartCloudNext, clNextLayout, ivAddErrorImg, spaceErrorImg, tvAddErrorTitle,
          tvContactCustomerService, tvErrorTips, tvViewHelp);
    }
    // For example, if tv_error_tips is the first absent view, id is R.id.tv_error_tips and the
    // message ends with its package:id/tv_error_tips name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
