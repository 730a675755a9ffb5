/*
 * Wraps the gateway child-device category item layout so callers reach its five child views
 * through typed final fields instead of repeated lookups. Both inflate methods end in bind, and a
 * view inflated elsewhere can also go straight to bind. bind finds each child under the root,
 * builds the instance once all are present, and otherwise throws with the name of the first id not
 * found. getRoot returns the very view that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudGatewayChildDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final Space spaceIcon;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View viewBackground;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemSmartCloudGatewayChildDeviceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull Space spaceIcon, @NonNull Space spaceTop,
      @NonNull TextView tvCategoryName, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.spaceIcon = spaceIcon;
    this.spaceTop = spaceTop;
    this.tvCategoryName = tvCategoryName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudGatewayChildDeviceCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive the root's layout parameters from it, while
   * attachToRoot stays false so that the addView below is the only attach. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ItemSmartCloudGatewayChildDeviceCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_cloud_gateway_child_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudGatewayChildDeviceCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of the labeled block past the return, leaving id set to the id
    // that was just looked up, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.space_icon;
      Space spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemSmartCloudGatewayChildDeviceCategoryBinding((ConstraintLayout) rootView,
          ivCategoryIcon, spaceIcon, spaceTop, tvCategoryName, viewBackground);
    }
    // getResourceName turns the integer id into its full resource name, so the exception message
    // shows a readable package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
