/*
 * Gives typed access to the five children of an empty-state layout whose root is a
 * ConstraintLayout: two CommonIconButtons, an image, a body text and a title. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id and
 * calls the private constructor, which sets every public field once. bind also accepts a view
 * inflated elsewhere, provided its root is a ConstraintLayout and all five ids exist below it.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.CommonIconButton;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnCommonEmptyAction;

  @NonNull
  public final CommonIconButton btnCommonEmptyLargeAction;

  @NonNull
  public final ImageView ivCommonEmptyImg;

  @NonNull
  public final TextView tvCommonEmptyText;

  @NonNull
  public final TextView tvCommonEmptyTitle;

  private LayoutCommonEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnCommonEmptyAction,
      @NonNull CommonIconButton btnCommonEmptyLargeAction, @NonNull ImageView ivCommonEmptyImg,
      @NonNull TextView tvCommonEmptyText, @NonNull TextView tvCommonEmptyTitle) {
    this.rootView = rootView;
    this.btnCommonEmptyAction = btnCommonEmptyAction;
    this.btnCommonEmptyLargeAction = btnCommonEmptyLargeAction;
    this.ivCommonEmptyImg = ivCommonEmptyImg;
    this.tvCommonEmptyText = tvCommonEmptyText;
    this.tvCommonEmptyTitle = tvCommonEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and with false it stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params suit that parent type, and
    // attachment is always done by hand below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btn_common_empty_action;
      CommonIconButton btnCommonEmptyAction = rootView.findViewById(id);
      if (btnCommonEmptyAction == null) {
        break missingId;
      }

      id = R.id.btn_common_empty_large_action;
      CommonIconButton btnCommonEmptyLargeAction = rootView.findViewById(id);
      if (btnCommonEmptyLargeAction == null) {
        break missingId;
      }

      id = R.id.iv_common_empty_img;
      ImageView ivCommonEmptyImg = rootView.findViewById(id);
      if (ivCommonEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_common_empty_text;
      TextView tvCommonEmptyText = rootView.findViewById(id);
      if (tvCommonEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_common_empty_title;
      TextView tvCommonEmptyTitle = rootView.findViewById(id);
      if (tvCommonEmptyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all five children were found.
      return new LayoutCommonEmptyBinding((ConstraintLayout) rootView, btnCommonEmptyAction,
          btnCommonEmptyLargeAction, ivCommonEmptyImg, tvCommonEmptyText, tvCommonEmptyTitle);
    }
    // For example, if btn_common_empty_action is found but btn_common_empty_large_action is not,
    // id still holds R.id.btn_common_empty_large_action, and the message ends with its full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
