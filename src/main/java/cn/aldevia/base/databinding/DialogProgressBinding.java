/*
 * Binds the dialog_progress layout, a ConstraintLayout root with a ProgressBar and a content
 * TextView. inflate creates the tree and calls bind. bind looks up pb_loading, then
 * tv_progress_dialog_content, and throws NullPointerException with the name of the first that is
 * absent. The ProgressBar uses the same pb_loading ID as DialogLoadingBinding, so that ID alone
 * does not tell the two layouts apart.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvProgressDialogContent;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvProgressDialogContent) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvProgressDialogContent = tvProgressDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent, which is applied by addView below. That path needs a
    // non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The ID most recently tried. A break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.pb_loading;
      // If a pb_loading view exists but is not a ProgressBar, this assignment throws
      // ClassCastException instead of taking the missing-ID path.
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress_dialog_content;
      TextView tvProgressDialogContent = rootView.findViewById(id);
      if (tvProgressDialogContent == null) {
        break missingId;
      }

      // The root cast runs only once both children are found. A non-ConstraintLayout root fails
      // here.
      return new DialogProgressBinding((ConstraintLayout) rootView, pbLoading,
          tvProgressDialogContent);
    }
    // Example: missing tv_progress_dialog_content gives id = R.id.tv_progress_dialog_content, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
