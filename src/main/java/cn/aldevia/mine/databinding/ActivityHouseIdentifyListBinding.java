/*
 * Wraps one inflated layout in an object whose final fields point at a RecyclerView, a
 * SwipeRefreshLayout, a CustomerToolBar and an included sub-layout held as its own
 * LayoutEmptyBinding. A caller either calls inflate, which builds the view tree and hands its root
 * to bind, or calls bind directly on a tree it already has. bind finds each child by ID and builds
 * the object only when every one is present. Otherwise it throws instead of returning a partly
 * filled binding.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityHouseIdentifyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIdentifyHouse;

  @NonNull
  public final SwipeRefreshLayout srfIdentifyHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Not a plain view: bind finds the included layout's root by ID and wraps it with
   * LayoutEmptyBinding.bind, so that layout's children are reached through this field.
   */
  @NonNull
  public final LayoutEmptyBinding viewEmpty;

  private ActivityHouseIdentifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIdentifyHouse, @NonNull SwipeRefreshLayout srfIdentifyHouse,
      @NonNull CustomerToolBar topToolbar, @NonNull LayoutEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.rvIdentifyHouse = rvIdentifyHouse;
    this.srfIdentifyHouse = srfIdentifyHouse;
    this.topToolbar = topToolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseIdentifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseIdentifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. The parent is still
    // passed so the root's layout parameters are made for it, and attaching is done by the addView
    // below. A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_house_identify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseIdentifyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. The lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.rv_identify_house;
      RecyclerView rvIdentifyHouse = rootView.findViewById(id);
      if (rvIdentifyHouse == null) {
        break missingId;
      }

      id = R.id.srf_identify_house;
      SwipeRefreshLayout srfIdentifyHouse = rootView.findViewById(id);
      if (srfIdentifyHouse == null) {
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
      LayoutEmptyBinding binding_viewEmpty = LayoutEmptyBinding.bind(viewEmpty);

      // The cast requires the layout's outermost view to be a ConstraintLayout; any other root
      // fails here with ClassCastException, after all lookups have passed.
      return new ActivityHouseIdentifyListBinding((ConstraintLayout) rootView, rvIdentifyHouse,
          srfIdentifyHouse, topToolbar, binding_viewEmpty);
    }
    // Reached only by a break. If srf_identify_house is absent, id still holds
    // R.id.srf_identify_house, and the message carries its full resource name, ending in
    // id/srf_identify_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
