/*
 * Holds typed references to the views of the business password-reset layout, whose root is a
 * NestedScrollView. Callers get an instance from inflate, which inflates
 * R.layout.activity_business_reset_pwd and hands the root to bind, or they call bind directly on a
 * view that already contains that layout. bind looks up each of the sixteen child views by id in a
 * fixed order. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. All references are final and set
 * once in the private constructor, so an instance never changes which views it points to.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessResetPwdBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, which returns it
   * with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etImageVerifyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilImageVerifyCode;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextInputLayout tilLoginPswConfirm;

  @NonNull
  public final TextInputLayout tilVerifyCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself just stores them.
   */
  private ActivityBusinessResetPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivBg, @NonNull ImageView ivVerify,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilAccount,
      @NonNull TextInputLayout tilImageVerifyCode, @NonNull TextInputLayout tilLoginPsw,
      @NonNull TextInputLayout tilLoginPswConfirm, @NonNull TextInputLayout tilVerifyCode,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etVerifyCode = etVerifyCode;
    this.ivBg = ivBg;
    this.ivVerify = ivVerify;
    this.myToolbar = myToolbar;
    this.tilAccount = tilAccount;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tilLoginPsw = tilLoginPsw;
    this.tilLoginPswConfirm = tilLoginPswConfirm;
    this.tilVerifyCode = tilVerifyCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityBusinessResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then adds the root by
   * hand when asked; either way the binding is built from the new root. A true flag needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityBusinessResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated hierarchy; the root must be a NestedScrollView, since it is cast
   * to one when the binding is built.
   */
  @NonNull
  public static ActivityBusinessResetPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Assigning the generic findViewById result to a specific type casts it, so a view of
      // another class at this id throws ClassCastException instead of being reported as missing.
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      // Checks run in this order, so if both et_account and iv_bg are absent, et_account is the id
      // named in the exception.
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

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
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

      id = R.id.my_toolbar;
      CustomerToolBar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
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

      id = R.id.til_login_psw;
      TextInputLayout tilLoginPsw = rootView.findViewById(id);
      if (tilLoginPsw == null) {
        break missingId;
      }

      id = R.id.til_login_psw_confirm;
      TextInputLayout tilLoginPswConfirm = rootView.findViewById(id);
      if (tilLoginPswConfirm == null) {
        break missingId;
      }

      id = R.id.til_verify_code;
      TextInputLayout tilVerifyCode = rootView.findViewById(id);
      if (tilVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the given root is not a NestedScrollView.
      return new ActivityBusinessResetPwdBinding((NestedScrollView) rootView, btnSubmit, btnVerify,
          etAccount, etImageVerifyCode, etPassword, etPasswordConfirm, etVerifyCode, ivBg, ivVerify,
          myToolbar, tilAccount, tilImageVerifyCode, tilLoginPsw, tilLoginPswConfirm, tilVerifyCode,
          tvRegister);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
