/*
 * Holds the seven required views of the fragment_smart_lock_unlock_authority_detail layout, among
 * them a button, a header image, a user name label, a list and an empty-state view. inflate
 * inflates that layout, optionally adds it to a parent, then delegates to bind. bind finds each
 * view by id in field order. It either returns a fully populated binding or throws naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Each public field is final and non-null once built, since bind constructs the binding only when
 * every lookup succeeded.
 */
public final class FragmentSmartLockUnlockAuthorityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAddUnlockType;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvUnlockType;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentSmartLockUnlockAuthorityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAddUnlockType, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivHeader, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvUnlockType, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAddUnlockType = btnAddUnlockType;
    this.clTop = clTop;
    this.ivHeader = ivHeader;
    this.layoutEmptyView = layoutEmptyView;
    this.rvUnlockType = rvUnlockType;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the new root detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout root, and the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_smart_lock_unlock_authority_detail, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockUnlockAuthorityDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, because success returns from inside it.
    missingId: {
      // Seven lookups follow in field order; if iv_header and tv_user_name are both absent, the
      // check stops at iv_header and tv_user_name is never searched.
      id = R.id.btn_add_unlock_type;
      CommonIconButton btnAddUnlockType = rootView.findViewById(id);
      if (btnAddUnlockType == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_unlock_type;
      RecyclerView rvUnlockType = rootView.findViewById(id);
      if (rvUnlockType == null) {
        break missingId;
      }

      // toolbar_smart_home is an app-wide id reused by other layouts; findViewById searches only
      // this root and its descendants.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSmartLockUnlockAuthorityDetailBinding((ConstraintLayout) rootView,
          btnAddUnlockType, clTop, ivHeader, layoutEmptyView, rvUnlockType, toolbarSmartHome,
          tvUserName);
    }
    // Converts the failing id back into its resource name so the message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
