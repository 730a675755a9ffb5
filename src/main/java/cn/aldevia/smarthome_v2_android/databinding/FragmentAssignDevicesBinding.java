/*
 * Provides typed references to the six required child views of the fragment_assign_devices layout
 * and to its ConstraintLayout root. The inflate overloads create the tree and call bind. bind
 * looks up each view by ID and builds the binding only when every one exists; otherwise it throws
 * with the first missing ID's name.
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
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Instances exist only through bind, so every public field below is guaranteed to point at a view
 * found in the bound layout.
 */
public final class FragmentAssignDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSelectAll;

  /**
   * Held as a plain View, so only the View API is available through this field, whatever class the
   * layout declares.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentAssignDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSelectAll, @NonNull View divider,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.divider = divider;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no container layout params are applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done by hand
    // below only when requested.
    View root = inflater.inflate(R.layout.fragment_assign_devices, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out here, skipping the constructor, with id left at the missing
    // view's ID.
    missingId: {
      id = R.id.btn_select_all;
      CommonIconButton btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentAssignDevicesBinding((ConstraintLayout) rootView, btnSelectAll, divider,
          layoutEmptyView, recyclerView, textView2, toolbarSmartHome);
    }
    // For example, a layout without recycler_view makes id equal that ID here, and the thrown
    // message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
