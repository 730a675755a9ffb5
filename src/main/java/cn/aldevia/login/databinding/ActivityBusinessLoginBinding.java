/*
 * Binds the sixteen named child views of the activity_business_login layout, whose root is a
 * NestedScrollView, into public final fields. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on an existing tree. bind
 * performs one findViewById per field and either returns a fully populated instance or throws, so
 * no field of a returned binding is null. Apart from these view references the class keeps no
 * state.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessLoginBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout; callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonIconButton btnLogin;

  /**
   * A ConstraintLayout that is a child inside the tree, separate from the root; bind requires it
   * like every other entry.
   */
  @NonNull
  public final ConstraintLayout clLoginOtherLoginWay;

  /**
   * Declared as ClearEditText, so in bind the assignment from findViewById throws
   * ClassCastException if the view under et_account is of an incompatible type.
   */
  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAlipayLogin;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSmsLogin;

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has been found
   * and checked for null.
   */
  private ActivityBusinessLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonIconButton btnLogin, @NonNull ConstraintLayout clLoginOtherLoginWay,
      @NonNull ClearEditText etAccount, @NonNull EditText etPassword,
      @NonNull ImageView ivAlipayLogin, @NonNull ImageView ivBg, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivWeixinLogin, @NonNull TextInputLayout tilAccount,
      @NonNull TextInputLayout tilLoginPsw, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvNoAccount, @NonNull TextView tvOr,
      @NonNull TextView tvRegister, @NonNull TextView tvSmsLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clLoginOtherLoginWay = clLoginOtherLoginWay;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAlipayLogin = ivAlipayLogin;
    this.ivBg = ivBg;
    this.ivQqLogin = ivQqLogin;
    this.ivWeixinLogin = ivWeixinLogin;
    this.tilAccount = tilAccount;
    this.tilLoginPsw = tilLoginPsw;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvNoAccount = tvNoAccount;
    this.tvOr = tvOr;
    this.tvRegister = tvRegister;
    this.tvSmsLogin = tvSmsLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy or
   * set it as content itself.
   */
  @NonNull
  public static ActivityBusinessLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_business_login, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in a fixed order; the first one that returns null ends the search, and
   * lookups after it are not made.
   */
  @NonNull
  public static ActivityBusinessLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if btn_login and cl_login_other_login_way are found but et_account is not, the
    // block exits with id equal to R.id.et_account and the exception names that id.
    missingId: {
      id = R.id.btn_login;
      CommonIconButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_other_login_way;
      ConstraintLayout clLoginOtherLoginWay = rootView.findViewById(id);
      if (clLoginOtherLoginWay == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_alipay_login;
      ImageView ivAlipayLogin = rootView.findViewById(id);
      if (ivAlipayLogin == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = rootView.findViewById(id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_login;
      ImageView ivWeixinLogin = rootView.findViewById(id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      id = R.id.til_account;
      TextInputLayout tilAccount = rootView.findViewById(id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.til_login_psw;
      TextInputLayout tilLoginPsw = rootView.findViewById(id);
      if (tilLoginPsw == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = rootView.findViewById(id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a NestedScrollView, even if every
      // child lookup succeeded.
      return new ActivityBusinessLoginBinding((NestedScrollView) rootView, btnLogin,
          clLoginOtherLoginWay, etAccount, etPassword, ivAlipayLogin, ivBg, ivQqLogin, ivWeixinLogin,
          tilAccount, tilLoginPsw, tvForgetPassword, tvLogin, tvNoAccount, tvOr, tvRegister,
          tvSmsLogin);
    }
    // Only reachable after a break, so id is the first missing view; getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
