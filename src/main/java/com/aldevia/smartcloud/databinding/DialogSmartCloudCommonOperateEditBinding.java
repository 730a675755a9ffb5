/*
 * Binds the dialog_smart_cloud_common_operate_edit layout. Its ConstraintLayout root holds cancel
 * and confirm TextViews, an EditText, a clear-content icon beside a Space, a title area, and title
 * and tips TextViews. Both inflate overloads end in bind, which finds the eight children by id in
 * declaration order. bind either constructs the binding or throws, naming the first missing view.
 * The view set matches the create-house dialog binding plus tvTips and tvTitle.
 */
package com.aldevia.smartcloud.databinding;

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

import com.aldevia.smartcloud.R;

public final class DialogSmartCloudCommonOperateEditBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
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
   * Invoked only from bind after all eight lookups succeed.
   */
  private DialogSmartCloudCommonOperateEditBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates detached with no parent; the root's layout attributes take effect once the caller
   * adds it to a container.
   */
  @NonNull
  public static DialogSmartCloudCommonOperateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartCloudCommonOperateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; the parent, when given,
    // only decides the LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_smart_cloud_common_operate_edit, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartCloudCommonOperateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the throw, so a binding is never built
    // with a null view.
    missingId: {
      // Order only affects the report: with cancel and et_content both missing, the message names
      // cancel because it is checked first.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSmartCloudCommonOperateEditBinding((ConstraintLayout) rootView, cancel,
          confirm, etContent, ivClearContent, spaceClear, titleLayout, tvTips, tvTitle);
    }
    // id still equals the last looked-up id, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
