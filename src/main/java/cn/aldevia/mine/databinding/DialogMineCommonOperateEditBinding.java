/*
 * Binds the edit dialog layout dialog_mine_common_operate_edit to eight typed view fields. Either
 * inflate overload inflates the layout without attaching it and passes the root to bind, which
 * looks up each required child by id and builds the instance only when all eight are present;
 * otherwise it throws, naming the first missing id. The layout's root element must be a
 * ConstraintLayout.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class DialogMineCommonOperateEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final Space spaceClear;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every field of an instance is non-null; cancel and confirm are
   * neighbouring TextView parameters and would swap silently if the order were changed.
   */
  private DialogMineCommonOperateEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull EditText etContent,
      @NonNull ImageView ivClearContent, @NonNull Space spaceClear,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etContent = etContent;
    this.ivClearContent = ivClearContent;
    this.spaceClear = spaceClear;
    this.titleLayout = titleLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineCommonOperateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineCommonOperateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attachToParent true
    // with a null parent makes the next line throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mine_common_operate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineCommonOperateEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so with both cancel and tv_title absent the exception names
      // cancel.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      // Space is a View too, so it is found and type-checked like the others even though it draws
      // nothing.
      id = R.id.space_clear;
      Space spaceClear = rootView.findViewById(id);
      if (spaceClear == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogMineCommonOperateEditBinding((ConstraintLayout) rootView, cancel, confirm,
          etContent, ivClearContent, spaceClear, titleLayout, tvTips, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
