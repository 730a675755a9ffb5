/*
 * Gives typed access to the one required child, a brand name label, of the brand category item
 * layout, whose root is a ConstraintLayout. The inflate methods load the layout and pass its root
 * to bind, which either returns the binding or throws naming the missing view.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudDeviceCategoryFromBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBrandName;

  private ItemSmartCloudDeviceCategoryFromBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromBrandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no LayoutParams from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromBrandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_cloud_device_category_from_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromBrandBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    // With a single lookup, the only way to reach the throw is a missing tv_brand_name, so the
    // message always names that id.
    missingId: {
      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemSmartCloudDeviceCategoryFromBrandBinding((ConstraintLayout) rootView,
          tvBrandName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
