/*
 * Holds final references to one layout's root ConstraintLayout and six children: a
 * CommonIconButton, an ImageView, a CustomerToolBar and three TextViews. inflate produces the view
 * tree and passes its root to bind. bind finds the six children by ID in a fixed order and returns
 * a new binding only when all are present. The first ID not found makes bind throw a
 * NullPointerException carrying that ID's resource name.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityIdentityFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnComplete;

  @NonNull
  public final ImageView ivIdentifyResult;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvIdentifyResult;

  @NonNull
  public final TextView tvIdentifyResultContent;

  /**
   * The sixth and last view bind checks; a layout that has every other ID but this one still
   * fails.
   */
  @NonNull
  public final TextView tvIdentifyResultTitle;

  private ActivityIdentityFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnComplete, @NonNull ImageView ivIdentifyResult,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvIdentifyResult,
      @NonNull TextView tvIdentifyResultContent, @NonNull TextView tvIdentifyResultTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivIdentifyResult = ivIdentifyResult;
    this.topToolbar = topToolbar;
    this.tvIdentifyResult = tvIdentifyResult;
    this.tvIdentifyResultContent = tvIdentifyResultContent;
    this.tvIdentifyResultTitle = tvIdentifyResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by LayoutInflater here; the addView below does it when asked. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identity_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the return and goes to the code that builds the error
    // message from id.
    missingId: {
      id = R.id.btn_complete;
      CommonIconButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_identify_result;
      ImageView ivIdentifyResult = rootView.findViewById(id);
      if (ivIdentifyResult == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_identify_result;
      TextView tvIdentifyResult = rootView.findViewById(id);
      if (tvIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tv_identify_result_content;
      TextView tvIdentifyResultContent = rootView.findViewById(id);
      if (tvIdentifyResultContent == null) {
        break missingId;
      }

      // ID names such as tv_identify_result and tv_identify_result_content are also searched for
      // by other bindings in this package. Each binding searches only its own root's tree, so they
      // do not collide.
      id = R.id.tv_identify_result_title;
      TextView tvIdentifyResultTitle = rootView.findViewById(id);
      if (tvIdentifyResultTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; reached only after all six views have been
      // found.
      return new ActivityIdentityFailedBinding((ConstraintLayout) rootView, btnComplete,
          ivIdentifyResult, topToolbar, tvIdentifyResult, tvIdentifyResultContent,
          tvIdentifyResultTitle);
    }
    // If tv_identify_result_title is missing, id holds R.id.tv_identify_result_title after the
    // sixth lookup breaks, and its resource name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
