/*
 * Gives typed access to the views of the fragment_common_use_device layout: two CommonIconButton
 * instances, an empty view, a LinearLayout and a recycler view under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind checks the five IDs in turn and builds the
 * instance only when every one resolves; otherwise it throws. Callers that already hold an
 * inflated root can call bind without inflating again.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentCommonUseDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSelectAll;

  @NonNull
  public final CommonIconButton btnSetCommonUse;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RecyclerView rvDevice;

  private FragmentCommonUseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSelectAll, @NonNull CommonIconButton btnSetCommonUse,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.btnSetCommonUse = btnSetCommonUse;
    this.layoutEmptyView = layoutEmptyView;
    this.llOperation = llOperation;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonUseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonUseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_use_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonUseDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_select_all;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type. A view with this ID but another class therefore throws ClassCastException
      // instead of reaching the null check.
      CommonIconButton btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_set_common_use;
      CommonIconButton btnSetCommonUse = rootView.findViewById(id);
      if (btnSetCommonUse == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      return new FragmentCommonUseDeviceBinding((ConstraintLayout) rootView, btnSelectAll,
          btnSetCommonUse, layoutEmptyView, llOperation, rvDevice);
    }
    // getResourceName turns the numeric ID into its "package:id/entry" resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
