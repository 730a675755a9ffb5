/*
 * Binds layout_control_item_list, a layout made of a single RecyclerView root. bind rejects a null
 * root, casts it, and stores it as both rootView and rvControl, so the list and getRoot are one
 * object, and no id lookups take place.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutControlItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvControl;

  private LayoutControlItemListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvControl) {
    this.rootView = rootView;
    this.rvControl = rvControl;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent set layout params without adding the view. The add
    // happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_control_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlItemListBinding bind(@NonNull View rootView) {
    // The check is needed because a null would pass the cast below and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list. If the layout's root is any other view type, this cast throws
    // ClassCastException.
    RecyclerView rvControl = (RecyclerView) rootView;

    return new LayoutControlItemListBinding((RecyclerView) rootView, rvControl);
  }
}
