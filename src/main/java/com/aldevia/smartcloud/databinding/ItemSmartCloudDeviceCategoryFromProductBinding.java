/*
 * Gives typed access to the ten required views of the product category item layout: a divider, a
 * guideline, three images, two spacers and three labels. Both inflate methods load the layout and
 * pass its root to bind, which looks up each view by id and builds the instance only when all ten
 * are present. If any is missing, bind throws a NullPointerException naming the first one it
 * failed to find. A layout edit that drops an id therefore surfaces at the first bind, not later
 * as a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudDeviceCategoryFromProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Held like the other children, although a Guideline only positions other views of the
   * ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivModelMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvDeviceNae;

  @NonNull
  public final TextView tvModelLabel;

  @NonNull
  public final TextView tvModelLabelName;

  private ItemSmartCloudDeviceCategoryFromProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivModelMore, @NonNull ImageView ivMore, @NonNull Space space,
      @NonNull Space spaceRight, @NonNull TextView tvDeviceNae, @NonNull TextView tvModelLabel,
      @NonNull TextView tvModelLabelName) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivModelMore = ivModelMore;
    this.ivMore = ivMore;
    this.space = space;
    this.spaceRight = spaceRight;
    this.tvDeviceNae = tvDeviceNae;
    this.tvModelLabel = tvModelLabel;
    this.tvModelLabelName = tvModelLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is inflated detached and only
    // added afterwards, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_smart_cloud_device_category_from_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudDeviceCategoryFromProductBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the exception message.
    int id;
    // The ten lookups run in declaration order and the first null wins. For example, with both
    // iv_more and space_right absent, the block exits at iv_more, so only that id reaches the
    // message.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_model_more;
      ImageView ivModelMore = rootView.findViewById(id);
      if (ivModelMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_device_nae;
      TextView tvDeviceNae = rootView.findViewById(id);
      if (tvDeviceNae == null) {
        break missingId;
      }

      id = R.id.tv_model_label;
      TextView tvModelLabel = rootView.findViewById(id);
      if (tvModelLabel == null) {
        break missingId;
      }

      id = R.id.tv_model_label_name;
      TextView tvModelLabelName = rootView.findViewById(id);
      if (tvModelLabelName == null) {
        break missingId;
      }

      // All ten references are non-null here. The cast of the root throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemSmartCloudDeviceCategoryFromProductBinding((ConstraintLayout) rootView,
          divider, guideline, ivDeviceIcon, ivModelMore, ivMore, space, spaceRight, tvDeviceNae,
          tvModelLabel, tvModelLabelName);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
