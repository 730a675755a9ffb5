/*
 * Gives typed access to the refresh image and failure text in a layout with a ConstraintLayout
 * root. Both inflate overloads create the tree and pass it to bind, which looks up each child by
 * id and throws with the resource name of the first one missing.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class LayoutUploadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvUploadFailed;

  private LayoutUploadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull TextView tvUploadFailed) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvUploadFailed = tvUploadFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then adds the view only if asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_upload_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // iv_refresh is checked before tv_upload_failed, so when both are absent the message names
    // iv_refresh.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_upload_failed;
      TextView tvUploadFailed = rootView.findViewById(id);
      if (tvUploadFailed == null) {
        break missingId;
      }

      // The root is cast without a type check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutUploadFailedBinding((ConstraintLayout) rootView, ivRefresh, tvUploadFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
