/*
 * Binds the four required views of the fragment_smart_lock_temporary_passowrd layout: an
 * empty-state view, a RecyclerView, a SwipeRefreshLayout and a toolbar. inflate inflates the
 * layout and passes the root to bind. bind looks each view up by id, stops at the first one not
 * found, and throws with its resource name instead of returning a partly filled binding.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * bind succeeds only if the root is a ConstraintLayout whose tree contains all four ids.
 */
public final class FragmentSmartLockTemporaryPassowrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvSmartLockTemporaryPassword;

  /**
   * Held apart from the RecyclerView so callers can drive the refresh indicator and its listener
   * on this view directly.
   */
  @NonNull
  public final SwipeRefreshLayout srlSmartLockTemporaryPassword;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentSmartLockTemporaryPassowrdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvSmartLockTemporaryPassword,
      @NonNull SwipeRefreshLayout srlSmartLockTemporaryPassword,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvSmartLockTemporaryPassword = rvSmartLockTemporaryPassword;
    this.srlSmartLockTemporaryPassword = srlSmartLockTemporaryPassword;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockTemporaryPassowrdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockTemporaryPassowrdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent without adding the root, so this call returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_smart_lock_temporary_passowrd, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockTemporaryPassowrdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so the code after it handles only the failure
    // case.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_smart_lock_temporary_password;
      RecyclerView rvSmartLockTemporaryPassword = rootView.findViewById(id);
      if (rvSmartLockTemporaryPassword == null) {
        break missingId;
      }

      // If the RecyclerView is found but this id is not, id holds
      // srl_smart_lock_temporary_password when the block exits, and the message names it.
      id = R.id.srl_smart_lock_temporary_password;
      SwipeRefreshLayout srlSmartLockTemporaryPassword = rootView.findViewById(id);
      if (srlSmartLockTemporaryPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentSmartLockTemporaryPassowrdBinding((ConstraintLayout) rootView,
          layoutEmptyView, rvSmartLockTemporaryPassword, srlSmartLockTemporaryPassword,
          toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception here reports a view absent from the layout, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
