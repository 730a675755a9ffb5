/*
 * Binds the system message item layout, exposing a divider view, a mark image, a content
 * container, a title space and three text views as final fields. The two inflate overloads inflate
 * the layout and hand the view to bind. bind checks seven ids in a fixed order and builds the
 * binding only when all are present, throwing with the first missing id's name otherwise. getRoot
 * returns the root passed to bind, which must be a ConstraintLayout.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup succeeds whatever widget type the divider id names in the
   * layout.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as the ConstraintLayout library's ImageFilterView, so the view with id iv_mark must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageFilterView ivMark;

  /**
   * A LinearLayoutCompat found by id under the root, distinct from the private root field.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight parameters with repeated types; the order must match the call at the end of bind.
   */
  private ItemSmartCloudSystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageFilterView ivMark,
      @NonNull LinearLayoutCompat llContent, @NonNull Space spaceTitle,
      @NonNull TextView tvContent, @NonNull TextView tvExpansion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMark = ivMark;
    this.llContent = llContent;
    this.spaceTitle = spaceTitle;
    this.tvContent = tvContent;
    this.tvExpansion = tvExpansion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout parameters only; attaching is done by the explicit addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_cloud_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudSystemMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checks run divider, iv_mark, ll_content, space_title, tv_content, tv_expansion, tv_title.
      // If ll_content and tv_title are both missing, the error reports ll_content.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageFilterView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = rootView.findViewById(id);
      if (tvExpansion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed, and the root must be a ConstraintLayout for
      // the cast.
      return new ItemSmartCloudSystemMsgBinding((ConstraintLayout) rootView, divider, ivMark,
          llContent, spaceTitle, tvContent, tvExpansion, tvTitle);
    }
    // id was last set just before the failing break, so this resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
