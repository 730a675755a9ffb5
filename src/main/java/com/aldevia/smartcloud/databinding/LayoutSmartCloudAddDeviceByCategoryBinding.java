/*
 * Binds the add-device-by-category screen: a LinearLayoutCompat root containing a search bar
 * (container, text field, clear icon, spacer), a cancel text and an EmptyRecyclerView of
 * categories. bind resolves six children in order and stops at the first one missing, throwing
 * with its name. The root itself also serves as llcMainLayout, so that field needs no lookup and
 * can never be the one reported. inflate creates the tree, optionally attaches it, and hands it to
 * bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;

import com.aldevia.smartcloud.R;

public final class LayoutSmartCloudAddDeviceByCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clSearchLayout;

  @NonNull
  public final EditText etSearchLayout;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final LinearLayoutCompat llcMainLayout;

  @NonNull
  public final EmptyRecyclerView rvDeviceCategory;

  @NonNull
  public final Space spaceClear;

  @NonNull
  public final TextView tvCancel;

  private LayoutSmartCloudAddDeviceByCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clSearchLayout, @NonNull EditText etSearchLayout,
      @NonNull ImageView ivClearContent, @NonNull LinearLayoutCompat llcMainLayout,
      @NonNull EmptyRecyclerView rvDeviceCategory, @NonNull Space spaceClear,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchLayout = clSearchLayout;
    this.etSearchLayout = etSearchLayout;
    this.ivClearContent = ivClearContent;
    this.llcMainLayout = llcMainLayout;
    this.rvDeviceCategory = rvDeviceCategory;
    this.spaceClear = spaceClear;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudAddDeviceByCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudAddDeviceByCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached first so bind can run on it whether or not it ends up in the
    // parent.
    View root = inflater.inflate(R.layout.layout_smart_cloud_add_device_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudAddDeviceByCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both the search field and cancel text missing, the
      // error names et_search_layout and the later lookups are skipped.
      id = R.id.cl_search_layout;
      ConstraintLayout clSearchLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clSearchLayout == null) {
        break missingId;
      }

      id = R.id.et_search_layout;
      EditText etSearchLayout = (EditText) rootView.findViewById(id);
      if (etSearchLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = (ImageView) rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      // The main layout is the root, not a child: llcMainLayout and the value getRoot returns are
      // the same object.
      LinearLayoutCompat llcMainLayout = (LinearLayoutCompat) rootView;

      id = R.id.rv_device_category;
      // The cast requires the library's EmptyRecyclerView under this id; a plain RecyclerView here
      // would throw ClassCastException.
      EmptyRecyclerView rvDeviceCategory = (EmptyRecyclerView) rootView.findViewById(id);
      if (rvDeviceCategory == null) {
        break missingId;
      }

      id = R.id.space_clear;
      Space spaceClear = (Space) rootView.findViewById(id);
      if (spaceClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same reference already stored in
      // llcMainLayout.
      return new LayoutSmartCloudAddDeviceByCategoryBinding((LinearLayoutCompat) rootView,
          clSearchLayout, etSearchLayout, ivClearContent, llcMainLayout, rvDeviceCategory,
          spaceClear, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
