/*
 * Gives typed access to the fourteen child views of the activity_register layout. inflate creates
 * the layout and passes its root to bind. bind resolves each id in declaration order and
 * constructs the binding only once all of them are present. Because construction happens only in
 * bind, after every check has passed, a caller never receives a binding with a null field. A
 * missing id stops the process with an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The same view bind searched; getRoot returns it, and bind has already cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etImageVerifyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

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
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only bind calls this, after every lookup has succeeded; the references are stored as passed
   * and never reassigned.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify, @NonNull CheckBox cbProtocol,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etPassword, @NonNull EditText etVerifyCode, @NonNull ImageView ivVerify,
      @NonNull CustomerToolBar myToolbar, @NonNull TextInputLayout tilAccount,
      @NonNull TextInputLayout tilImageVerifyCode, @NonNull TextInputLayout tilLoginPsw,
      @NonNull TextView tvProtocol, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbProtocol = cbProtocol;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivVerify = ivVerify;
    this.myToolbar = myToolbar;
    this.tilAccount = tilAccount;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tilLoginPsw = tilLoginPsw;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent is available to derive the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs to
    // search; attachment is a separate step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A failed lookup leaves this block early, skipping the return; control then falls through to
    // the exception code after the block.
    missingId: {
      id = R.id.btn_submit;
      // The result is cast at this assignment to the declared type, so a view of a different class
      // under this id throws ClassCastException instead of breaking out.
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

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnSubmit, btnVerify,
          cbProtocol, etAccount, etImageVerifyCode, etPassword, etVerifyCode, ivVerify, myToolbar,
          tilAccount, tilImageVerifyCode, tilLoginPsw, tvProtocol, tvRegister);
    }
    // id is the last value assigned, the one whose lookup failed. For example, if et_password is
    // missing, the loop stops there even when later views also are, and the message names
    // et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
