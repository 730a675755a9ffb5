/*
 * Binds the item_device_sort layout, whose root view is itself the only TextView, so bind needs no
 * id lookups and cannot report a missing child.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemDeviceSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDeviceSort;

  private ItemDeviceSortBinding(@NonNull TextView rootView, @NonNull TextView tvDeviceSort) {
    this.rootView = rootView;
    this.tvDeviceSort = tvDeviceSort;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSortBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDeviceSort and the root are the same object, so getRoot() and tvDeviceSort return one
    // TextView; a root of another type throws ClassCastException on this cast.
    TextView tvDeviceSort = (TextView) rootView;

    return new ItemDeviceSortBinding((TextView) rootView, tvDeviceSort);
  }
}
