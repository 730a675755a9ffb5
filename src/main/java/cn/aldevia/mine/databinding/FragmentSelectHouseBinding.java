/*
 * Maps the fragment_select_house layout onto a typed object: an InfiniteFoldingView, a
 * LinearLayout and a RecyclerView, a HorizontalScrollView, a CommonEmptyView and a toolbar under a
 * ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the six children by id from that root and builds the object only
 * when every one is found. A missing id ends in a NullPointerException naming it.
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

public final class FragmentSelectHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * foldHouse, fvLlTitleView and fvRvContentView are each looked up from the root, so they are
   * found wherever they sit in the tree under it, including inside one another.
   */
  @NonNull
  public final InfiniteFoldingView foldHouse;

  @NonNull
  public final LinearLayout fvLlTitleView;

  @NonNull
  public final RecyclerView fvRvContentView;

  @NonNull
  public final HorizontalScrollView hslSelectHouseNavigator;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentSelectHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfiniteFoldingView foldHouse, @NonNull LinearLayout fvLlTitleView,
      @NonNull RecyclerView fvRvContentView, @NonNull HorizontalScrollView hslSelectHouseNavigator,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar topToolbar) {
    // Only stores references. The constructor is private, so instances come only from bind, which
    // has already checked that each argument is non-null.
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
  public static FragmentSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams here. Actual attachment is done by addView
    // below, so bind gets the layout root either way.
    View root = inflater.inflate(R.layout.fragment_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed fold_house, fv_ll_title_view, fv_rv_content_view,
    // hsl_select_house_navigator, layout_empty_view, top_toolbar. The first null result breaks out
    // with id still set to that entry.
    missingId: {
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

      return new FragmentSelectHouseBinding((ConstraintLayout) rootView, foldHouse, fvLlTitleView,
          fvRvContentView, hslSelectHouseNavigator, layoutEmptyView, topToolbar);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
