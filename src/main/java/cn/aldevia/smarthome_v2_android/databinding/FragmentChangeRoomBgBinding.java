/*
 * Gives typed access to the views of the fragment_change_room_bg layout: an empty view, a recycler
 * view, a text view and a toolbar, plus the ConstraintLayout root returned by getRoot. The inflate
 * overloads create the tree and delegate to bind. bind is the only path to the private constructor
 * and fails fast when any of the four IDs is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentChangeRoomBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentChangeRoomBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView3, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_room_bg, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRoomBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the reported ID is the first missing one. With
    // layout_empty_view present and recycler_view absent, id is R.id.recycler_view at the break
    // and the later two are not searched.
    missingId: {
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

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here rather than returning.
      return new FragmentChangeRoomBgBinding((ConstraintLayout) rootView, layoutEmptyView,
          recyclerView, textView3, toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
