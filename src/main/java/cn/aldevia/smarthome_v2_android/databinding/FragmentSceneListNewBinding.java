/*
 * Inflates R.layout.fragment_scene_list_new and holds typed references to four of its views beside
 * the ConstraintLayout root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor. So an instance exists only when all four views were found under one
 * root; otherwise bind throws before any object is built.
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
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSceneListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerViewScene;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentSceneListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView recyclerViewScene, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerViewScene = recyclerViewScene;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSceneListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build layout params for that
    // container, and attaching through the inflater would make it return parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_scene_list_new, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneListNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both fab_add and refresh
      // absent, the message names fab_add.
      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene;
      RecyclerView recyclerViewScene = rootView.findViewById(id);
      if (recyclerViewScene == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new FragmentSceneListNewBinding((ConstraintLayout) rootView, fabAdd, layoutEmptyView,
          recyclerViewScene, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
