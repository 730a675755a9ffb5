/*
 * Collects the fragment_business_select_house layout's root and its six required children: an
 * InfiniteFoldingView, a LinearLayout, a RecyclerView, a HorizontalScrollView, a CommonEmptyView
 * and a toolbar. Both inflate methods end in bind, which finds each child by id from the root and
 * throws on the first missing one. Otherwise bind creates the instance, whose fields are final and
 * set once.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

import francis.ciruy.com.infinitefoldingview.view.InfiniteFoldingView;

public final class FragmentBusinessSelectHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfiniteFoldingView foldHouse;

  /**
   * Found by searching from the root, not from foldHouse, so it only needs to be somewhere below
   * the root.
   */
  @NonNull
  public final LinearLayout fvLlTitleView;

  @NonNull
  public final RecyclerView fvRvContentView;

  @NonNull
  public final HorizontalScrollView hslSelectHouseNavigator;

  /**
   * Here the empty view is a CommonEmptyView widget, not a nested binding as in the sorted house
   * binding.
   */
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentBusinessSelectHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfiniteFoldingView foldHouse, @NonNull LinearLayout fvLlTitleView,
      @NonNull RecyclerView fvRvContentView, @NonNull HorizontalScrollView hslSelectHouseNavigator,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.foldHouse = foldHouse;
    this.fvLlTitleView = fvLlTitleView;
    this.fvRvContentView = fvRvContentView;
    this.hslSelectHouseNavigator = hslSelectHouseNavigator;
    this.layoutEmptyView = layoutEmptyView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the given parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_business_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessSelectHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order: if fold_house is missing, no other id is searched and the
      // message names fold_house.
      id = R.id.fold_house;
      InfiniteFoldingView foldHouse = rootView.findViewById(id);
      if (foldHouse == null) {
        break missingId;
      }

      id = R.id.fv_ll_title_view;
      LinearLayout fvLlTitleView = rootView.findViewById(id);
      if (fvLlTitleView == null) {
        break missingId;
      }

      id = R.id.fv_rv_content_view;
      RecyclerView fvRvContentView = rootView.findViewById(id);
      if (fvRvContentView == null) {
        break missingId;
      }

      id = R.id.hsl_select_house_navigator;
      HorizontalScrollView hslSelectHouseNavigator = rootView.findViewById(id);
      if (hslSelectHouseNavigator == null) {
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

      // Every lookup passed, but the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentBusinessSelectHouseBinding((ConstraintLayout) rootView, foldHouse,
          fvLlTitleView, fvRvContentView, hslSelectHouseNavigator, layoutEmptyView, topToolbar);
    }
    // The name is looked up only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
