/*
 * Gives typed access to the single child of the stream alias edit item layout, a custom
 * SmartCloudDeviceStreamAliasEditItemLayout inside a ConstraintLayout root. The inflate methods
 * load the layout and pass its root to bind, which returns the binding if that child is present
 * and throws otherwise.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudDeviceStreamAliasEditItemLayout;

public final class ItemSmartCloudDeviceStreamAliasEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom widget, so callers use its own methods without casting.
   */
  @NonNull
  public final SmartCloudDeviceStreamAliasEditItemLayout viewEditItem;

  private ItemSmartCloudDeviceStreamAliasEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartCloudDeviceStreamAliasEditItemLayout viewEditItem) {
    this.rootView = rootView;
    this.viewEditItem = viewEditItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudDeviceStreamAliasEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudDeviceStreamAliasEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_cloud_device_stream_alias_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudDeviceStreamAliasEditBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    missingId: {
      id = R.id.view_edit_item;
      // findViewById infers the custom type from the assignment. If the view with this id is of
      // another class, a ClassCastException occurs here rather than the null check failing.
      SmartCloudDeviceStreamAliasEditItemLayout viewEditItem = rootView.findViewById(id);
      if (viewEditItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSmartCloudDeviceStreamAliasEditBinding((ConstraintLayout) rootView,
          viewEditItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
