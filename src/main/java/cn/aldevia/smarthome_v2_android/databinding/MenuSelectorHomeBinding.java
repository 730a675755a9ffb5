/*
 * Binds menu_selector_home, a NestedScrollView root containing a nested item wrapped by
 * ItemMenuDeviceManagerBinding, a RecyclerView and a plain View. bind resolves the nested item
 * first and hands it to that binding's own bind, then finds the list and the line view. The outer
 * object therefore holds the nested binding as one of its fields, next to the views it found
 * itself.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class MenuSelectorHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding rather than a view: it is built from the view found under
   * layout_home_manager, and that item's views are reached through this object.
   */
  @NonNull
  public final ItemMenuDeviceManagerBinding layoutHomeManager;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final View vHLine;

  private MenuSelectorHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemMenuDeviceManagerBinding layoutHomeManager, @NonNull RecyclerView rvHome,
      @NonNull View vHLine) {
    this.rootView = rootView;
    this.layoutHomeManager = layoutHomeManager;
    this.rvHome = rvHome;
    this.vHLine = vHLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSelectorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSelectorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_selector_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSelectorHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_home_manager;
      View layoutHomeManager = rootView.findViewById(id);
      if (layoutHomeManager == null) {
        break missingId;
      }
      // Only presence is checked here; whatever further checks apply to the item's contents belong
      // to ItemMenuDeviceManagerBinding.bind, which runs before rv_home is looked up.
      ItemMenuDeviceManagerBinding binding_layoutHomeManager = ItemMenuDeviceManagerBinding.bind(layoutHomeManager);

      id = R.id.rv_home;
      RecyclerView rvHome = (RecyclerView) rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.v_h_line;
      // Kept as a plain View with no cast, so any view class under v_h_line satisfies the lookup.
      View vHLine = rootView.findViewById(id);
      if (vHLine == null) {
        break missingId;
      }

      return new MenuSelectorHomeBinding((NestedScrollView) rootView, binding_layoutHomeManager,
          rvHome, vHLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
