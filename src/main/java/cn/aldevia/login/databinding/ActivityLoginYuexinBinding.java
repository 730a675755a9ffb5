/*
 * Gives typed access to the eighteen child views of the activity_login_yuexin layout, whose root
 * is a NestedScrollView. The inflate overloads inflate that layout and delegate to bind. bind
 * resolves each id in declaration order and builds the binding only when all are found. On the
 * first missing id it throws, naming that id. Because the constructor is private and reached only
 * from bind, every public field of a returned binding is non-null and sits under the same root
 * that getRoot returns.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.login.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginYuexinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the searched view to NestedScrollView before storing
   * it, so getRoot can return that type without a cast of its own.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier, a helper that other views can be constrained against; it is looked
   * up and required like any visible view.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final CommonIconButton btnLogin;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupOtherLoginWays;

  @NonNull
  public final Group groupRegister;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final RecyclerView rvLoginOtherLoginWay;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilLoginPsw;

  @NonNull
  public final CustomerToolBar topToolbar;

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

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this id
   * and no cast can fail.
   */
  @NonNull
  public final View vOrEndLine;

  @NonNull
  public final View vOrStartLine;

  private ActivityLoginYuexinBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierTop, @NonNull CommonIconButton btnLogin,
      @NonNull ClearEditText etAccount, @NonNull EditText etPassword,
      @NonNull Group groupOtherLoginWays, @NonNull Group groupRegister,
      @NonNull ImageView ivLoginIcon, @NonNull RecyclerView rvLoginOtherLoginWay,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilLoginPsw,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvNoAccount, @NonNull TextView tvOr,
      @NonNull TextView tvRegister, @NonNull View vOrEndLine, @NonNull View vOrStartLine) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.groupOtherLoginWays = groupOtherLoginWays;
    this.groupRegister = groupRegister;
    this.ivLoginIcon = ivLoginIcon;
    this.rvLoginOtherLoginWay = rvLoginOtherLoginWay;
    this.tilAccount = tilAccount;
    this.tilLoginPsw = tilLoginPsw;
    this.topToolbar = topToolbar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvNoAccount = tvNoAccount;
    this.tvOr = tvOr;
    this.tvRegister = tvRegister;
    this.vOrEndLine = vOrEndLine;
    this.vOrStartLine = vOrStartLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginYuexinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive layout params for the root from, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginYuexinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind must
    // search; passing parent still lets the inflater build matching layout params. A true
    // attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.activity_login_yuexin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginYuexinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The return inside this block is reached only when all eighteen lookups succeed; any null
    // breaks out to the exception code after it.
    missingId: {
      id = R.id.barrier_top;
      // findViewById searches only rootView's subtree, so the same id used in another layout, such
      // as et_account, does not interfere.
      Barrier barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CommonIconButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.rv_login_other_login_way;
      // bind only finds the list view; nothing here sets an adapter on it.
      RecyclerView rvLoginOtherLoginWay = rootView.findViewById(id);
      if (rvLoginOtherLoginWay == null) {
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

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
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

      // The cast to NestedScrollView happens after all lookups, so a root of a different class
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityLoginYuexinBinding((NestedScrollView) rootView, barrierTop, btnLogin,
          etAccount, etPassword, groupOtherLoginWays, groupRegister, ivLoginIcon,
          rvLoginOtherLoginWay, tilAccount, tilLoginPsw, topToolbar, tvForgetPassword, tvLogin,
          tvNoAccount, tvOr, tvRegister, vOrEndLine, vOrStartLine);
    }
    // id still holds the id whose lookup returned null. For example, a layout lacking only tv_or
    // reaches here with id equal to R.id.tv_or, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
