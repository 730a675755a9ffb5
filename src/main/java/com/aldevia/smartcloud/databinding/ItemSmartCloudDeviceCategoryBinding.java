/*
 * Gives typed access to the views of the category item layout: an icon, a name label, two spacers
 * and a background view. Both inflate methods load the layout and pass its root to bind. bind
 * looks up the five children by id and builds the instance only when all of them are found,
 * throwing otherwise. Callers then read the public fields instead of repeating lookups.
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

public final class ItemSmartCloudDeviceCategoryBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ItemSmartCloudDeviceCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSmartCloudDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can give the root LayoutParams
    // suited to that container. Attaching is done below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_smart_cloud_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    // Lookups run in the order listed and stop at the first miss. For example, if only space_top
    // is absent, the first two lookups succeed and id still holds R.id.space_top when control
    // reaches the throw.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSmartCloudDeviceCategoryBinding((ConstraintLayout) rootView, ivCategoryIcon,
          spaceIcon, spaceTop, tvCategoryName, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
