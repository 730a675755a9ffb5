/*
 * Wraps the activity_reset_pwd layout: it inflates or takes an existing root view, looks up
 * thirteen child views by ID and holds them as final fields beside the ConstraintLayout root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor. So a
 * binding object exists only once every view has been found. Otherwise bind throws a
 * NullPointerException that names the first ID it could not find, in the order the lookups are
 * written.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivVerify;

  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilImageVerifyCode;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextInputLayout tilLoginPswConfirm;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. It only stores
   * the references it is given.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivVerify,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilImageVerifyCode,
      @NonNull TextInputLayout tilLoginPsw, @NonNull TextInputLayout tilLoginPswConfirm,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etVerifyCode = etVerifyCode;
    this.ivVerify = ivVerify;
    this.myToolbar = myToolbar;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tilLoginPsw = tilLoginPsw;
    this.tilLoginPswConfirm = tilLoginPswConfirm;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params, so the
    // root's layout_* attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards, so bind receives the
    // inflated root itself and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding exactly the ID that was
    // missing, and control falls through to the throw below the block.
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

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the root to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, btnSubmit, btnVerify,
          etAccount, etImageVerifyCode, etPassword, etPasswordConfirm, etVerifyCode, ivVerify,
          myToolbar, tilImageVerifyCode, tilLoginPsw, tilLoginPswConfirm, tvRegister);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, if btn_verify is absent, id still equals R.id.btn_verify at the break, so the
    // message ends in "id/btn_verify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
