/*
 * Holds typed references to one inflated layout: a CommonIconButton, an ImageView, a
 * CustomerToolBar and two TextViews, plus the ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind searches that tree for the five IDs in a fixed order and calls the
 * private constructor only once all are found. If any ID is missing, it throws an exception naming
 * the first one absent. Every field is final and non-null, because no other path builds an
 * instance.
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

public final class ActivityHouseIdentitySuccessfullyBinding implements ViewBinding {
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

  private ActivityHouseIdentitySuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnComplete, @NonNull ImageView ivIdentifyResult,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvIdentifyResult,
      @NonNull TextView tvIdentifyResultContent) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivIdentifyResult = ivIdentifyResult;
    this.topToolbar = topToolbar;
    this.tvIdentifyResult = tvIdentifyResult;
    this.tvIdentifyResultContent = tvIdentifyResultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseIdentitySuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseIdentitySuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to LayoutInflater.inflate is always false. Attaching is done separately
    // by addView, and that step dereferences parent, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_house_identity_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseIdentitySuccessfullyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block early by break skips the return and falls through to the
    // exception. The only normal exit is the return at the end of the block.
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

      // R.id.top_toolbar is the same ID the other bindings here search for. findViewById only
      // looks inside this rootView's tree, so the same ID in other layouts does not clash.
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

      // The cast succeeds only if the root passed to bind is a ConstraintLayout.
      return new ActivityHouseIdentitySuccessfullyBinding((ConstraintLayout) rootView, btnComplete,
          ivIdentifyResult, topToolbar, tvIdentifyResult, tvIdentifyResultContent);
    }
    // id keeps the last value assigned before the break. For example, a layout lacking
    // tv_identify_result fails on the fourth lookup, and the message names that ID rather than any
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
