/*
 * Binds the fragment_home_authroized layout to its ConstraintLayout root and eight required
 * children: a CommonIconButton, a ConstraintLayout Group, an ImageView, a CommonEmptyView, the
 * toolbar and three TextViews. bind looks the children up in a fixed order and stops at the first
 * one that is absent, throwing with that view's ID. Otherwise bind hands all eight to the private
 * constructor. The two inflate overloads differ only in whether a parent is supplied, and both end
 * in bind, so every binding has all its fields set.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentHomeAuthroizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibHomeAuthorizedHomeAuthorized;

  /**
   * A ConstraintLayout Group refers to other views by ID instead of containing them. The binding
   * holds only the helper, not the views it groups.
   */
  @NonNull
  public final Group groupHomeAuthorized;

  @NonNull
  public final ImageView ivHomeAuthorizedAvatar;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvHomeAuthorizedCancel;

  @NonNull
  public final TextView tvHomeAuthorizedHomeName;

  @NonNull
  public final TextView tvHomeAuthorizedTip;

  /**
   * The arguments come in the same order in which bind finds the views. When a view is added, keep
   * bind, this parameter list and the return call in step.
   */
  private FragmentHomeAuthroizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibHomeAuthorizedHomeAuthorized, @NonNull Group groupHomeAuthorized,
      @NonNull ImageView ivHomeAuthorizedAvatar, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvHomeAuthorizedCancel,
      @NonNull TextView tvHomeAuthorizedHomeName, @NonNull TextView tvHomeAuthorizedTip) {
    this.rootView = rootView;
    this.cibHomeAuthorizedHomeAuthorized = cibHomeAuthorizedHomeAuthorized;
    this.groupHomeAuthorized = groupHomeAuthorized;
    this.ivHomeAuthorizedAvatar = ivHomeAuthorizedAvatar;
    this.layoutEmptyView = layoutEmptyView;
    this.topToolbar = topToolbar;
    this.tvHomeAuthorizedCancel = tvHomeAuthorizedCancel;
    this.tvHomeAuthorizedHomeName = tvHomeAuthorizedHomeName;
    this.tvHomeAuthorizedTip = tvHomeAuthorizedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAuthroizedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the detached case: there is no parent to size the root against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAuthroizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_home_authroized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAuthroizedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any missing view: a break skips the return and falls
    // through to the error. For example, if tv_home_authorized_cancel were absent, id would hold
    // R.id.tv_home_authorized_cancel when the break runs, and the two TextViews after it would
    // never be looked up.
    missingId: {
      id = R.id.cib_home_authorized_home_authorized;
      CommonIconButton cibHomeAuthorizedHomeAuthorized = rootView.findViewById(id);
      if (cibHomeAuthorizedHomeAuthorized == null) {
        break missingId;
      }

      id = R.id.group_home_authorized;
      Group groupHomeAuthorized = rootView.findViewById(id);
      if (groupHomeAuthorized == null) {
        break missingId;
      }

      id = R.id.iv_home_authorized_avatar;
      ImageView ivHomeAuthorizedAvatar = rootView.findViewById(id);
      if (ivHomeAuthorizedAvatar == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_authorized_cancel;
      TextView tvHomeAuthorizedCancel = rootView.findViewById(id);
      if (tvHomeAuthorizedCancel == null) {
        break missingId;
      }

      id = R.id.tv_home_authorized_home_name;
      TextView tvHomeAuthorizedHomeName = rootView.findViewById(id);
      if (tvHomeAuthorizedHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_authorized_tip;
      TextView tvHomeAuthorizedTip = rootView.findViewById(id);
      if (tvHomeAuthorizedTip == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must itself be a ConstraintLayout;
      // otherwise this line throws ClassCastException.
      return new FragmentHomeAuthroizedBinding((ConstraintLayout) rootView,
          cibHomeAuthorizedHomeAuthorized, groupHomeAuthorized, ivHomeAuthorizedAvatar,
          layoutEmptyView, topToolbar, tvHomeAuthorizedCancel, tvHomeAuthorizedHomeName,
          tvHomeAuthorizedTip);
    }
    // The thrown message joins the fixed prefix with the resource name of the ID left in id by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
