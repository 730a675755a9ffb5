/*
 * Holds typed references to the views of the house-identify list layout: a swipe-refresh
 * container, a tab bar, a toolbar, a ControllableViewPager and an included empty-state layout.
 * inflate creates the layout detached and passes its root to bind, which checks each view by id in
 * a fixed order and throws, naming the first missing one. The included layout is exposed as its
 * own LayoutBusinessEmptyBinding rather than as a plain view.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBusinessHouseIdentifyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srfIdentifyHouse;

  @NonNull
  public final TabLayout tlIdentifyHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Nested binding for the view found at R.id.view_empty, giving typed access to that included
   * layout's children.
   */
  @NonNull
  public final LayoutBusinessEmptyBinding viewEmpty;

  @NonNull
  public final ControllableViewPager vpIdentifyHouse;

  private ActivityBusinessHouseIdentifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout srfIdentifyHouse, @NonNull TabLayout tlIdentifyHouse,
      @NonNull CustomerToolBar topToolbar, @NonNull LayoutBusinessEmptyBinding viewEmpty,
      @NonNull ControllableViewPager vpIdentifyHouse) {
    this.rootView = rootView;
    this.srfIdentifyHouse = srfIdentifyHouse;
    this.tlIdentifyHouse = tlIdentifyHouse;
    this.topToolbar = topToolbar;
    this.viewEmpty = viewEmpty;
    this.vpIdentifyHouse = vpIdentifyHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added manually, so that bind receives the inflated root
    // rather than the parent; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_business_house_identify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.srf_identify_house;
      SwipeRefreshLayout srfIdentifyHouse = rootView.findViewById(id);
      if (srfIdentifyHouse == null) {
        break missingId;
      }

      id = R.id.tl_identify_house;
      TabLayout tlIdentifyHouse = rootView.findViewById(id);
      if (tlIdentifyHouse == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the view pager is
      // checked, so any problem inside the included layout surfaces before the pager lookup runs.
      LayoutBusinessEmptyBinding binding_viewEmpty = LayoutBusinessEmptyBinding.bind(viewEmpty);

      id = R.id.vp_identify_house;
      ControllableViewPager vpIdentifyHouse = rootView.findViewById(id);
      if (vpIdentifyHouse == null) {
        break missingId;
      }

      return new ActivityBusinessHouseIdentifyListBinding((ConstraintLayout) rootView,
          srfIdentifyHouse, tlIdentifyHouse, topToolbar, binding_viewEmpty, vpIdentifyHouse);
    }
    // id holds whichever lookup failed; for example, it is R.id.vp_identify_house when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
