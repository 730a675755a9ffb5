/*
 * Binds the common list row: a ConstraintLayout root with left text and sub-text, right text, a
 * more icon, three Space spacers and a divider. bind looks up all eight children in a set order
 * and fails on the first missing one, naming it in the exception. Both inflate overloads build the
 * row and route it through bind, so a returned holder has every field set.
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

public final class LayoutSmartCloudCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceLeftSubText;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvLeftSubText;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private LayoutSmartCloudCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivMore, @NonNull Space spaceLeft,
      @NonNull Space spaceLeftSubText, @NonNull Space spaceRight, @NonNull TextView tvLeftSubText,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.spaceLeft = spaceLeft;
    this.spaceLeftSubText = spaceLeftSubText;
    this.spaceRight = spaceRight;
    this.tvLeftSubText = tvLeftSubText;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, with no layout parameters from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_cloud_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudCommonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is taken as a plain View, so no cast restricts its widget type.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.space_left;
      // The three spacers are looked up separately; each must exist even though none carries
      // content, since a missing one aborts the whole bind.
      Space spaceLeft = (Space) rootView.findViewById(id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_left_sub_text;
      Space spaceLeftSubText = (Space) rootView.findViewById(id);
      if (spaceLeftSubText == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = (Space) rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_left_sub_text;
      // If tv_left_sub_text is the first absent view, id holds its value at the break and the
      // message names it; tv_left_text and tv_right_text are not searched.
      TextView tvLeftSubText = (TextView) rootView.findViewById(id);
      if (tvLeftSubText == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = (TextView) rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = (TextView) rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, which keeps the @NonNull contract on
      // every field.
      return new LayoutSmartCloudCommonItemBinding((ConstraintLayout) rootView, divider, ivMore,
          spaceLeft, spaceLeftSubText, spaceRight, tvLeftSubText, tvLeftText, tvRightText);
    }
    // The name is resolved from the same Resources as the root view, so it refers to that root's
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
