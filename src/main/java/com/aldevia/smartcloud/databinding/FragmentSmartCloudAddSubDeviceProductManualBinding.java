/*
 * Holds references to the five views of the sub-device product manual layout under its
 * ConstraintLayout root: a next button, an image, two spacers and a content text view. bind
 * performs one findViewById per id, in the order written, and builds the instance only if none is
 * null. The inflate overloads just create the tree and delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudAddSubDeviceProductManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudNext;

  @NonNull
  public final ImageView ivConfigImg;

  @NonNull
  public final Space spaceNetConfig;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvConfigContent;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private FragmentSmartCloudAddSubDeviceProductManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudNext, @NonNull ImageView ivConfigImg,
      @NonNull Space spaceNetConfig, @NonNull Space spaceTop, @NonNull TextView tvConfigContent) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
    this.ivConfigImg = ivConfigImg;
    this.spaceNetConfig = spaceNetConfig;
    this.spaceTop = spaceTop;
    this.tvConfigContent = tvConfigContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceProductManualBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller must attach getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceProductManualBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent. With
    // attachToParent true the root is added on the next line, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_add_sub_device_product_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddSubDeviceProductManualBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Every null check breaks here with id still set to the missing view, skipping the return.
    missingId: {
      id = R.id.btn_smart_cloud_next;
      AppCompatTextView btnSmartCloudNext = rootView.findViewById(id);
      if (btnSmartCloudNext == null) {
        break missingId;
      }

      id = R.id.iv_config_img;
      ImageView ivConfigImg = rootView.findViewById(id);
      if (ivConfigImg == null) {
        break missingId;
      }

      id = R.id.space_net_config;
      Space spaceNetConfig = rootView.findViewById(id);
      if (spaceNetConfig == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_config_content;
      TextView tvConfigContent = rootView.findViewById(id);
      if (tvConfigContent == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentSmartCloudAddSubDeviceProductManualBinding((ConstraintLayout) rootView,
          btnSmartCloudNext, ivConfigImg, spaceNetConfig, spaceTop, tvConfigContent);
    }
    // If space_net_config and space_top are both absent, space_net_config is named because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
