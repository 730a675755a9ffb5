/*
 * Binds the stream alias edit row, a ConstraintLayout root with an EditText, a clear icon with its
 * spacer, a divider and a nested SmartCloudCommonItemLayout. bind looks up the five children in
 * order and throws naming the first one missing. Both inflate overloads build the tree and defer
 * to bind for these checks.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

public final class LayoutSmartCloudDeviceStreamAliasEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final SmartCloudCommonItemLayout itemRoomName;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final Space spaceClear;

  private LayoutSmartCloudDeviceStreamAliasEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull EditText etContent,
      @NonNull SmartCloudCommonItemLayout itemRoomName, @NonNull ImageView ivClearContent,
      @NonNull Space spaceClear) {
    this.rootView = rootView;
    this.divider = divider;
    this.etContent = etContent;
    this.itemRoomName = itemRoomName;
    this.ivClearContent = ivClearContent;
    this.spaceClear = spaceClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudDeviceStreamAliasEditItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudDeviceStreamAliasEditItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below so the root is bound the same way whether or not it
    // is added to the parent.
    View root = inflater.inflate(R.layout.layout_smart_cloud_device_stream_alias_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudDeviceStreamAliasEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Taken as a plain View, so any widget declared with this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.item_room_name;
      // The cast requires the layout to declare the custom SmartCloudCommonItemLayout under
      // item_room_name; another widget type fails with ClassCastException rather than the
      // missing-view error.
      SmartCloudCommonItemLayout itemRoomName = (SmartCloudCommonItemLayout) rootView.findViewById(id);
      if (itemRoomName == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = (ImageView) rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.space_clear;
      Space spaceClear = (Space) rootView.findViewById(id);
      if (spaceClear == null) {
        break missingId;
      }

      // Every argument was checked non-null above; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new LayoutSmartCloudDeviceStreamAliasEditItemBinding((ConstraintLayout) rootView,
          divider, etContent, itemRoomName, ivClearContent, spaceClear);
    }
    // When, for example, only space_clear is absent, every earlier lookup succeeds and the message
    // names space_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
