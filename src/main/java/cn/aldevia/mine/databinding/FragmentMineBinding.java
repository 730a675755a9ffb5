/*
 * Holds typed references to the views of the mine layout, including a RecyclerView inside a
 * SwipeRefreshLayout and a nested binding for the network-error section. inflate builds the layout
 * and hands its root to bind, which finds each view by id in a fixed order. The view under
 * tv_network_error is not stored directly; it is passed to LayoutNetworkErrorBinding.bind and kept
 * as that binding. Any missing id makes bind throw, naming the first view not found.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvFamilyOpenInfo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final SwipeRefreshLayout refreshMine;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvMineUserName;

  /**
   * A nested binding rather than a view; reach the included views through this field's own
   * members.
   */
  @NonNull
  public final LayoutNetworkErrorBinding tvNetworkError;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that only bind creates instances, once every lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvFamilyOpenInfo, @NonNull ImageView ivHeader,
      @NonNull SwipeRefreshLayout refreshMine, @NonNull RecyclerView rvMine,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvMineUserName,
      @NonNull LayoutNetworkErrorBinding tvNetworkError, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cvFamilyOpenInfo = cvFamilyOpenInfo;
    this.ivHeader = ivHeader;
    this.refreshMine = refreshMine;
    this.rvMine = rvMine;
    this.topToolbar = topToolbar;
    this.tvMineUserName = tvMineUserName;
    this.tvNetworkError = tvNetworkError;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent supplies layout params, and addView attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the id of the view that was missing.
    int id;
    // Breaking out skips the return and reaches the throw; for example, if tv_phone is absent
    // after the first seven lookups pass, the message names tv_phone.
    missingId: {
      id = R.id.cv_family_open_info;
      ConstraintLayout cvFamilyOpenInfo = rootView.findViewById(id);
      if (cvFamilyOpenInfo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.refresh_mine;
      SwipeRefreshLayout refreshMine = rootView.findViewById(id);
      if (refreshMine == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_name;
      TextView tvMineUserName = rootView.findViewById(id);
      if (tvMineUserName == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      // Typed as a plain View because only the nested binding below uses it.
      View tvNetworkError = rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }
      // id is not reassigned for this call, so anything thrown inside
      // LayoutNetworkErrorBinding.bind does not go through the missing-id message below.
      LayoutNetworkErrorBinding binding_tvNetworkError = LayoutNetworkErrorBinding.bind(tvNetworkError);

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, cvFamilyOpenInfo, ivHeader,
          refreshMine, rvMine, topToolbar, tvMineUserName, binding_tvNetworkError, tvPhone);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
