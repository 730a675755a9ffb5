/*
 * Binds the failure layout's refresh icon and failure text as typed fields. The inflate overloads
 * create the layout and pass its root to bind; bind can also take a root inflated elsewhere, and
 * it checks ivRefresh then tvUploadFailed before building the holder.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutCreateFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvUploadFailed;

  private LayoutCreateFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull TextView tvUploadFailed) {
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
  public static LayoutCreateFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added here, so a
    // null parent in that case throws.
    View root = inflater.inflate(R.layout.layout_create_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateFailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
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

      // The root is cast rather than searched, so a root of any type other than ConstraintLayout
      // fails with ClassCastException.
      return new LayoutCreateFailedBinding((ConstraintLayout) rootView, ivRefresh, tvUploadFailed);
    }
    // Reached only through a break; if both views are missing, id is R.id.iv_refresh because that
    // check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
