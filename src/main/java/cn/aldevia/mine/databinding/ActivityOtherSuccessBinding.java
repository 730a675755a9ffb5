/*
 * Binds the views of the activity_other_success layout into typed final fields: a complete button,
 * a result image, a toolbar and three text views. inflate builds the view tree and hands it to
 * bind, which checks the six children by id in declared order. bind builds the binding only when
 * all six are present; otherwise it throws with the name of the first missing id.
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

public final class ActivityOtherSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnComplete;

  @NonNull
  public final ImageView ivIdentifyResult;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvIdentifyInfo;

  @NonNull
  public final TextView tvIdentifyResult;

  @NonNull
  public final TextView tvIdentifyResultContent;

  /**
   * Private; bind is the only caller, so every field is non-null once the object exists.
   */
  private ActivityOtherSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnComplete, @NonNull ImageView ivIdentifyResult,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvIdentifyInfo,
      @NonNull TextView tvIdentifyResult, @NonNull TextView tvIdentifyResultContent) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivIdentifyResult = ivIdentifyResult;
    this.topToolbar = topToolbar;
    this.tvIdentifyInfo = tvIdentifyInfo;
    this.tvIdentifyResult = tvIdentifyResult;
    this.tvIdentifyResultContent = tvIdentifyResultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Exits on the first null. If iv_identify_result is missing, btn_complete was found, id is
    // left at R.id.iv_identify_result, and later views such as tv_identify_info are never looked
    // up, so each call reports only one missing view.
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

      id = R.id.tv_identify_info;
      TextView tvIdentifyInfo = rootView.findViewById(id);
      if (tvIdentifyInfo == null) {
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

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded; a root
      // of another type throws ClassCastException instead of the missing-view error.
      return new ActivityOtherSuccessBinding((ConstraintLayout) rootView, btnComplete,
          ivIdentifyResult, topToolbar, tvIdentifyInfo, tvIdentifyResult, tvIdentifyResultContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
