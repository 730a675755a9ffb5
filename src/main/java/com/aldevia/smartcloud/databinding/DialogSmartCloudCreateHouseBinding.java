/*
 * Binds the dialog_smart_cloud_create_house layout: a ConstraintLayout root with cancel and
 * confirm TextViews, an EditText for input, a clear icon, a Space and a title area. inflate
 * creates the view tree and passes it to bind. bind resolves the six children in sequence and
 * returns a binding only if every lookup finds a view; otherwise it throws, naming the first
 * absent id.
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

public final class DialogSmartCloudCreateHouseBinding implements ViewBinding {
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

  /**
   * Called solely by bind, once all six views have been found.
   */
  private DialogSmartCloudCreateHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull EditText etContent,
      @NonNull ImageView ivClearContent, @NonNull Space spaceClear,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etContent = etContent;
    this.ivClearContent = ivClearContent;
    this.spaceClear = spaceClear;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static DialogSmartCloudCreateHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartCloudCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; a supplied parent only
    // yields the proper LayoutParams.
    View root = inflater.inflate(R.layout.dialog_smart_cloud_create_house, parent, false);
    // Attachment goes through addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartCloudCreateHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check exits this block; falling through to the return means all six views were
    // found. For example, if et_content is missing, cancel and confirm succeed, id becomes
    // R.id.et_content, and iv_clear_content onward are never searched.
    missingId: {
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

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSmartCloudCreateHouseBinding((ConstraintLayout) rootView, cancel, confirm,
          etContent, ivClearContent, spaceClear, titleLayout);
    }
    // Builds the message from the full resource name of the id that failed, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
