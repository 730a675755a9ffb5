/*
 * Holds typed references to the login screen's views under a NestedScrollView root: account and
 * password inputs, two CommonIconButtons, a checkbox, a RecyclerView, constraint groups, spacers
 * and two plain View fields. inflate builds R.layout.activity_login and passes the root to bind,
 * which looks up all twenty-seven child views by id in a fixed order. Only when every lookup
 * returns a view does bind call the private constructor, which stores them in final fields. The
 * first null ends the search with a NullPointerException naming that id. getRoot returns the same
 * root view that bind received.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its NestedScrollView type; it is the very view that was
   * passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonIconButton btnGuestLogin;

  @NonNull
  public final CommonIconButton btnLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing this
   * field's visibility affects all of those views together rather than a single child.
   */
  @NonNull
  public final Group groupOtherLoginWays;

  @NonNull
  public final Group groupRegister;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final LinearLayoutCompat llcLogin;

  @NonNull
  public final RecyclerView rvLoginOtherLoginWay;

  /**
   * This is the androidx.legacy Space, not android.widget.Space; a framework Space at this id
   * would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Space spaceClInput;

  @NonNull
  public final Space spaceLogin;

  @NonNull
  public final Space spaceTvLogin;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginSms;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Typed only as View, so bind accepts any view class at v_or_end_line and v_or_start_line with
   * no narrowing cast.
   */
  @NonNull
  public final View vOrEndLine;

  @NonNull
  public final View vOrStartLine;

  /**
   * Takes every reference bind found, in the same order as the fields, and stores them; being
   * private, it cannot receive unchecked views from outside.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonIconButton btnGuestLogin, @NonNull CommonIconButton btnLogin,
      @NonNull CheckBox cbProtocol, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout clInput,
      @NonNull ClearEditText etAccount, @NonNull EditText etPassword,
      @NonNull Group groupOtherLoginWays, @NonNull Group groupRegister, @NonNull ImageView ivLoginIcon,
      @NonNull LinearLayoutCompat llcLogin, @NonNull RecyclerView rvLoginOtherLoginWay,
      @NonNull Space spaceClInput, @NonNull Space spaceLogin, @NonNull Space spaceTvLogin,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilLoginPsw,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvLoginSms,
      @NonNull TextView tvNoAccount, @NonNull TextView tvOr, @NonNull TextView tvProtocol,
      @NonNull TextView tvRegister, @NonNull View vOrEndLine, @NonNull View vOrStartLine) {
    this.rootView = rootView;
    this.btnGuestLogin = btnGuestLogin;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.clBottom = clBottom;
    this.clBtn = clBtn;
    this.clInput = clInput;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.groupOtherLoginWays = groupOtherLoginWays;
    this.groupRegister = groupRegister;
    this.ivLoginIcon = ivLoginIcon;
    this.llcLogin = llcLogin;
    this.rvLoginOtherLoginWay = rvLoginOtherLoginWay;
    this.spaceClInput = spaceClInput;
    this.spaceLogin = spaceLogin;
    this.spaceTvLogin = spaceTvLogin;
    this.tilAccount = tilAccount;
    this.tilLoginPsw = tilLoginPsw;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginSms = tvLoginSms;
    this.tvNoAccount = tvNoAccount;
    this.tvOr = tvOr;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.vOrEndLine = vOrEndLine;
    this.vOrStartLine = vOrStartLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater; the parent only shapes layout params, and
   * addView attaches the root afterwards when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a hierarchy built from activity_login or one with the same ids; the root must itself
   * be a NestedScrollView because it is cast before construction.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_guest_login;
      // The typed assignment casts what findViewById returns, so a view of the wrong class at
      // btn_guest_login throws ClassCastException rather than reaching the null check.
      CommonIconButton btnGuestLogin = rootView.findViewById(id);
      if (btnGuestLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CommonIconButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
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

      // Checks go in declaration order, so if both group_other_login_ways and tv_or are absent,
      // group_other_login_ways is the id reported.
      id = R.id.group_other_login_ways;
      Group groupOtherLoginWays = rootView.findViewById(id);
      if (groupOtherLoginWays == null) {
        break missingId;
      }

      id = R.id.group_register;
      Group groupRegister = rootView.findViewById(id);
      if (groupRegister == null) {
        break missingId;
      }

      id = R.id.iv_login_icon;
      ImageView ivLoginIcon = rootView.findViewById(id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.llc_login;
      LinearLayoutCompat llcLogin = rootView.findViewById(id);
      if (llcLogin == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      id = R.id.rv_login_other_login_way;
      RecyclerView rvLoginOtherLoginWay = rootView.findViewById(id);
      if (rvLoginOtherLoginWay == null) {
        break missingId;
      }

      id = R.id.space_cl_input;
      Space spaceClInput = rootView.findViewById(id);
      if (spaceClInput == null) {
        break missingId;
      }

      id = R.id.space_login;
      Space spaceLogin = rootView.findViewById(id);
      if (spaceLogin == null) {
        break missingId;
      }

      id = R.id.space_tv_login;
      Space spaceTvLogin = rootView.findViewById(id);
      if (spaceTvLogin == null) {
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

      id = R.id.tv_login_sms;
      TextView tvLoginSms = rootView.findViewById(id);
      if (tvLoginSms == null) {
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

      id = R.id.v_or_end_line;
      View vOrEndLine = rootView.findViewById(id);
      if (vOrEndLine == null) {
        break missingId;
      }

      id = R.id.v_or_start_line;
      View vOrStartLine = rootView.findViewById(id);
      if (vOrStartLine == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The argument order must line up with
      // the constructor's parameters, since many share a type and a swap would still compile.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnGuestLogin, btnLogin,
          cbProtocol, clBottom, clBtn, clInput, etAccount, etPassword, groupOtherLoginWays,
          groupRegister, ivLoginIcon, llcLogin, rvLoginOtherLoginWay, spaceClInput, spaceLogin,
          spaceTvLogin, tilAccount, tilLoginPsw, tvForgetPassword, tvLogin, tvLoginSms, tvNoAccount,
          tvOr, tvProtocol, tvRegister, vOrEndLine, vOrStartLine);
    }
    // id holds the id of the failed lookup; getResourceName gives its full name, so the exception
    // message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
