/*
 * Binds an upload card layout: a card, a cancel container, a ProcessImageView, and a nested layout
 * wrapped in its own binding. The inflate overloads load the layout and delegate to bind. bind
 * resolves the direct children first and then builds the nested binding from the view found for
 * layout_upload_failed. Any missing id, including the nested root's, aborts with an exception
 * naming it.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.R;

public final class ItemUploadCertificationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIdentify;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final ProcessImageView ivIdentify;

  /**
   * This field holds a binding object, not a view. bind creates it by passing the view with id
   * layout_upload_failed to LayoutUploadFailedBinding.bind.
   */
  @NonNull
  public final LayoutUploadFailedBinding layoutUploadFailed;

  private ItemUploadCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIdentify, @NonNull FrameLayout ivCancel,
      @NonNull ProcessImageView ivIdentify, @NonNull LayoutUploadFailedBinding layoutUploadFailed) {
    this.rootView = rootView;
    this.cvIdentify = cvIdentify;
    this.ivCancel = ivCancel;
    this.ivIdentify = ivIdentify;
    this.layoutUploadFailed = layoutUploadFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never auto-attached by the inflater. Attachment happens only through addView
    // below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_upload_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCertificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is card, cancel, image, nested root. With the image and the nested root both
    // absent, only iv_identify is reported.
    missingId: {
      id = R.id.cv_identify;
      CardView cvIdentify = rootView.findViewById(id);
      if (cvIdentify == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      FrameLayout ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_identify;
      ProcessImageView ivIdentify = rootView.findViewById(id);
      if (ivIdentify == null) {
        break missingId;
      }

      id = R.id.layout_upload_failed;
      // The nested root is fetched as a plain View, so its presence is checked here with this
      // file's id before any nested binding is built.
      View layoutUploadFailed = rootView.findViewById(id);
      if (layoutUploadFailed == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a non-null view.
      // The nested binding, not the raw view, is what gets stored.
      LayoutUploadFailedBinding binding_layoutUploadFailed = LayoutUploadFailedBinding.bind(layoutUploadFailed);

      // The cast requires a ConstraintLayout root and fails with a ClassCastException otherwise.
      return new ItemUploadCertificationBinding((ConstraintLayout) rootView, cvIdentify, ivCancel,
          ivIdentify, binding_layoutUploadFailed);
    }
    // The id at the break is resolved to its resource name for the message, so the message names
    // the missing view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
