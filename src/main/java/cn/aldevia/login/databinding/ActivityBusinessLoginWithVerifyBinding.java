/*
 * Binds the fifteen child views of the activity_business_login_with_verify layout, rooted in a
 * NestedScrollView, to public final fields. inflate creates the view tree and delegates to bind;
 * bind can also be used on a tree inflated elsewhere. bind resolves each field by id in a fixed
 * order and throws on the first one it cannot find, so a returned instance never holds a null
 * view.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessLoginWithVerifyBinding implements ViewBinding {
  /**
   * Private root, handed out unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  /**
   * Declared as a plain Button while btnSubmit is a CommonIconButton, so the view under btn_verify
   * only needs to be assignable to Button.
   */
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etImageVerifyCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilImageVerifyCode;

  @NonNull
  public final TextInputLayout tilVerifyCode;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance passes through bind's null checks; it only copies the fifteen
   * references and the root.
   */
  private ActivityBusinessLoginWithVerifyBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify, @NonNull CheckBox cbProtocol,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivBg, @NonNull ImageView ivVerify,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilImageVerifyCode,
      @NonNull TextInputLayout tilVerifyCode, @NonNull TextView tvNoAccount,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbProtocol = cbProtocol;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etVerifyCode = etVerifyCode;
    this.ivBg = ivBg;
    this.ivVerify = ivVerify;
    this.tilAccount = tilAccount;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tilVerifyCode = tilVerifyCode;
    this.tvNoAccount = tvNoAccount;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLoginWithVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLoginWithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater derives layout params from it; attachToRoot stays false
    // so adding is done only by the branch below.
    View root = inflater.inflate(R.layout.activity_business_login_with_verify, parent, false);
    // If attachToParent is true while parent is null, addView is invoked on null, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root and its descendants; the order below decides which id is
   * reported when more than one is absent.
   */
  @NonNull
  public static ActivityBusinessLoginWithVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, with btn_submit, btn_verify and cb_protocol present but et_account missing, the
    // break leaves id equal to R.id.et_account.
    missingId: {
      id = R.id.btn_submit;
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_image_verify_code;
      EditText etImageVerifyCode = rootView.findViewById(id);
      if (etImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = rootView.findViewById(id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.til_account;
      TextInputLayout tilAccount = rootView.findViewById(id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.til_image_verify_code;
      TextInputLayout tilImageVerifyCode = rootView.findViewById(id);
      if (tilImageVerifyCode == null) {
        break missingId;
      }

      id = R.id.til_verify_code;
      TextInputLayout tilVerifyCode = rootView.findViewById(id);
      if (tilVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a NestedScrollView.
      return new ActivityBusinessLoginWithVerifyBinding((NestedScrollView) rootView, btnSubmit,
          btnVerify, cbProtocol, etAccount, etImageVerifyCode, etVerifyCode, ivBg, ivVerify,
          tilAccount, tilImageVerifyCode, tilVerifyCode, tvNoAccount, tvPasswordLogin, tvRegister,
          tvTitle);
    }
    // id is the first lookup that returned null; getResourceName gives its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
