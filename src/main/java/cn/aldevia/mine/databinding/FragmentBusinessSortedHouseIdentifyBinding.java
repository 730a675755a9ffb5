/*
 * Binds the fragment_business_sorted_house_identify layout: a ConstraintLayout root, a
 * RecyclerView, and the section under layout_empty_view, held as a nested
 * LayoutBusinessEmptyBinding. bind finds that section's root view by id, wraps it through
 * LayoutBusinessEmptyBinding.bind, and then finds the list. It constructs the instance only when
 * both steps succeed.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class FragmentBusinessSortedHouseIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its raw view is not stored in this class.
   */
  @NonNull
  public final LayoutBusinessEmptyBinding layoutEmptyView;

  @NonNull
  public final RecyclerView rvSortedHouseIdentify;

  private FragmentBusinessSortedHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBusinessEmptyBinding layoutEmptyView,
      @NonNull RecyclerView rvSortedHouseIdentify) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvSortedHouseIdentify = rvSortedHouseIdentify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessSortedHouseIdentifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessSortedHouseIdentifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_sorted_house_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessSortedHouseIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      // Typed as a plain View because it is only passed to the nested bind, which runs after the
      // null check.
      View layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Runs before the list lookup, so an exception from the nested bind takes precedence over a
      // missing rv_sorted_house_identify.
      LayoutBusinessEmptyBinding binding_layoutEmptyView = LayoutBusinessEmptyBinding.bind(layoutEmptyView);

      id = R.id.rv_sorted_house_identify;
      RecyclerView rvSortedHouseIdentify = rootView.findViewById(id);
      if (rvSortedHouseIdentify == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentBusinessSortedHouseIdentifyBinding((ConstraintLayout) rootView,
          binding_layoutEmptyView, rvSortedHouseIdentify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
