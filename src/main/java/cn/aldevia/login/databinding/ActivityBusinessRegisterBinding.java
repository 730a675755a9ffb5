/*
 * Binds the sixteen child views of the activity_business_register layout, whose root is a
 * NestedScrollView, into public final fields. inflate inflates the layout and passes the root to
 * bind, and bind can also be called on a tree inflated by other code. bind looks up every field by
 * id in a fixed order and throws on the first miss, so a returned binding has every field set. The
 * class stores nothing beyond these references.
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
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessRegisterBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as the same instance on every call.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVerify;

  /**
   * A CustomerToolBar from the base widgets module; the assignment in bind throws
   * ClassCastException if the view under my_toolbar has an incompatible type.
   */
  @NonNull
  public final CustomerToolBar myToolbar;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilImageVerifyCode;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextInputLayout tilVerifyCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so instances come only from bind, where each argument has already been found and
   * checked for null.
   */
  private ActivityBusinessRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull Button btnVerify, @NonNull CheckBox cbProtocol,
      @NonNull ClearEditText etAccount, @NonNull EditText etImageVerifyCode,
      @NonNull EditText etPassword, @NonNull EditText etVerifyCode, @NonNull ImageView ivBg,
      @NonNull ImageView ivVerify, @NonNull CustomerToolBar myToolbar,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilImageVerifyCode,
      @NonNull TextInputLayout tilLoginPsw, @NonNull TextInputLayout tilVerifyCode,
      @NonNull TextView tvProtocol, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbProtocol = cbProtocol;
    this.etAccount = etAccount;
    this.etImageVerifyCode = etImageVerifyCode;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivBg = ivBg;
    this.ivVerify = ivVerify;
    this.myToolbar = myToolbar;
    this.tilAccount = tilAccount;
    this.tilImageVerifyCode = tilImageVerifyCode;
    this.tilLoginPsw = tilLoginPsw;
    this.tilVerifyCode = tilVerifyCode;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attachToRoot is false so the view is not
    // added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_register, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first one that returns null, so only that
   * id is reported even if later views are also absent.
   */
  @NonNull
  public static ActivityBusinessRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if the first seven views are found but iv_bg is not, the block ends with id
    // equal to R.id.iv_bg, and the lookups from iv_verify on are never made.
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

      id = R.id.til_verify_code;
      TextInputLayout tilVerifyCode = rootView.findViewById(id);
      if (tilVerifyCode == null) {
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

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a NestedScrollView.
      return new ActivityBusinessRegisterBinding((NestedScrollView) rootView, btnSubmit, btnVerify,
          cbProtocol, etAccount, etImageVerifyCode, etPassword, etVerifyCode, ivBg, ivVerify,
          myToolbar, tilAccount, tilImageVerifyCode, tilLoginPsw, tilVerifyCode, tvProtocol,
          tvRegister);
    }
    // Entered only through a break, with id set to the first missing view; getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
