/*
 * Holds typed references to the eight views of the change-mobile layout so callers never look them
 * up by id themselves. Both inflate overloads build the layout and pass its root to bind, the only
 * place where views are found. bind either returns a binding with every field filled or throws, so
 * none of the public fields can be null. getRoot gives back the top-level ConstraintLayout for use
 * as the fragment's content view.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentChangeMobileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root view to this type before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor, so a binding always points at
   * the same view objects.
   */
  @NonNull
  public final CommonIconButton btnChangeMobileSubmit;

  @NonNull
  public final Button btnChangeMobileVerify;

  @NonNull
  public final ClearEditText etChangeMobileAccount;

  @NonNull
  public final EditText etChangeMobileImageVerifyCode;

  @NonNull
  public final EditText etChangeMobileVerifyCode;

  @NonNull
  public final ImageView ivChangeMobileImageVerifyCode;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvChangeMobileTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentChangeMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnChangeMobileSubmit, @NonNull Button btnChangeMobileVerify,
      @NonNull ClearEditText etChangeMobileAccount, @NonNull EditText etChangeMobileImageVerifyCode,
      @NonNull EditText etChangeMobileVerifyCode, @NonNull ImageView ivChangeMobileImageVerifyCode,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvChangeMobileTitle) {
    this.rootView = rootView;
    this.btnChangeMobileSubmit = btnChangeMobileSubmit;
    this.btnChangeMobileVerify = btnChangeMobileVerify;
    this.etChangeMobileAccount = etChangeMobileAccount;
    this.etChangeMobileImageVerifyCode = etChangeMobileImageVerifyCode;
    this.etChangeMobileVerifyCode = etChangeMobileVerifyCode;
    this.ivChangeMobileImageVerifyCode = ivChangeMobileImageVerifyCode;
    this.topToolbar = topToolbar;
    this.tvChangeMobileTitle = tvChangeMobileTitle;
  }

  /**
   * Returns the same root view that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container; use the three-argument
   * form when the future parent is known.
   */
  @NonNull
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build the root's
    // layout params from it, and the addView below does the actual attaching when asked.
    View root = inflater.inflate(R.layout.fragment_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMobileBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block is left early it holds the id of the view
    // that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw; only the return at its
    // end exits normally. Lookups run in a fixed order and stop at the first miss: if the submit
    // button is found but the verify button is not, id still equals R.id.btn_change_mobile_verify
    // when the message is built.
    missingId: {
      id = R.id.btn_change_mobile_submit;
      CommonIconButton btnChangeMobileSubmit = rootView.findViewById(id);
      if (btnChangeMobileSubmit == null) {
        break missingId;
      }

      id = R.id.btn_change_mobile_verify;
      Button btnChangeMobileVerify = rootView.findViewById(id);
      if (btnChangeMobileVerify == null) {
        break missingId;
      }

      id = R.id.et_change_mobile_account;
      ClearEditText etChangeMobileAccount = rootView.findViewById(id);
      if (etChangeMobileAccount == null) {
        break missingId;
      }

      id = R.id.et_change_mobile_image_verify_code;
      EditText etChangeMobileImageVerifyCode = rootView.findViewById(id);
      if (etChangeMobileImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_change_mobile_verify_code;
      EditText etChangeMobileVerifyCode = rootView.findViewById(id);
      if (etChangeMobileVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_change_mobile_image_verify_code;
      ImageView ivChangeMobileImageVerifyCode = rootView.findViewById(id);
      if (ivChangeMobileImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile_title;
      TextView tvChangeMobileTitle = rootView.findViewById(id);
      if (tvChangeMobileTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type ends in
      // ClassCastException instead of the exception below.
      return new FragmentChangeMobileBinding((ConstraintLayout) rootView, btnChangeMobileSubmit,
          btnChangeMobileVerify, etChangeMobileAccount, etChangeMobileImageVerifyCode,
          etChangeMobileVerifyCode, ivChangeMobileImageVerifyCode, topToolbar, tvChangeMobileTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
