/*
 * Gives typed access to the six child views of the activity_register_success layout. Both inflate
 * overloads end in bind, which looks up each id and throws on the first one missing. Otherwise it
 * creates the binding through the private constructor, so every field of a returned instance is
 * non-null.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.login.R;

/**
 * Instances exist only through bind, which fills every field from views under the same root that
 * getRoot returns.
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnIn;

  @NonNull
  public final ClearEditText etFamilyName;

  @NonNull
  public final ImageView ivRegisterSuccess;

  @NonNull
  public final TextView tvSetName;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcome;

  private ActivityRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnIn, @NonNull ClearEditText etFamilyName,
      @NonNull ImageView ivRegisterSuccess, @NonNull TextView tvSetName, @NonNull TextView tvSkip,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.etFamilyName = etFamilyName;
    this.ivRegisterSuccess = ivRegisterSuccess;
    this.tvSetName = tvSetName;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root bind searches; with
    // attachToParent true the root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in declaration order; the return inside the block is reached only when all six
    // views are found.
    missingId: {
      id = R.id.btnIn;
      // The declared type is applied as a cast at this assignment, so a differently typed view
      // under this id throws ClassCastException.
      CommonIconButton btnIn = rootView.findViewById(id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.et_family_name;
      ClearEditText etFamilyName = rootView.findViewById(id);
      if (etFamilyName == null) {
        break missingId;
      }

      id = R.id.iv_register_success;
      ImageView ivRegisterSuccess = rootView.findViewById(id);
      if (ivRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_set_name;
      TextView tvSetName = rootView.findViewById(id);
      if (tvSetName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Also casts the root, so a root other than ConstraintLayout throws here even though all six
      // views were found.
      return new ActivityRegisterSuccessBinding((ConstraintLayout) rootView, btnIn, etFamilyName,
          ivRegisterSuccess, tvSetName, tvSkip, tvWelcome);
    }
    // For example, with tv_skip missing, id equals R.id.tv_skip here, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
