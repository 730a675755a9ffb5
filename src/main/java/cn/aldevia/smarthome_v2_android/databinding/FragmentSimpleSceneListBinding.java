/*
 * Binds the simple scene list layout to typed references for a constraint Group, an empty-state
 * view, a list, the toolbar and a tip text. Both inflate overloads end in bind, which finds the
 * five views by ID in declaration order and throws NullPointerException naming the first absent
 * one. getRoot hands back the ConstraintLayout root that was searched.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSimpleSceneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; it is looked up by ID like any other
   * view, so it must exist in the layout or bind fails.
   */
  @NonNull
  public final Group groupSceneActionList;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvSceneActionTip;

  private FragmentSimpleSceneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSceneActionList, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView recyclerView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvSceneActionTip) {
    this.rootView = rootView;
    this.groupSceneActionList = groupSceneActionList;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvSceneActionTip = tvSceneActionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the root to it is a separate step taken
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleSceneListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a view was missing; control never falls through, because
    // the block ends in a return.
    missingId: {
      id = R.id.group_scene_action_list;
      Group groupSceneActionList = rootView.findViewById(id);
      if (groupSceneActionList == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_scene_action_tip;
      TextView tvSceneActionTip = rootView.findViewById(id);
      if (tvSceneActionTip == null) {
        break missingId;
      }

      // Five non-null views plus the cast root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSimpleSceneListBinding((ConstraintLayout) rootView,
          groupSceneActionList, layoutEmptyView, recyclerView, toolbarSmartHome,
          tvSceneActionTip);
    }
    // Example: if the Group is absent, the first lookup breaks with id equal to
    // R.id.group_scene_action_list, and no later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
