/*
 * Binds the item_device_detail_property_state layout, whose root is a single TextView, so
 * tvModeState and the root are the same object and bind performs no ID lookup.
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

public final class ItemDeviceDetailPropertyStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvModeState;

  private ItemDeviceDetailPropertyStateBinding(@NonNull TextView rootView,
      @NonNull TextView tvModeState) {
    this.rootView = rootView;
    this.tvModeState = tvModeState;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the TextView gets no parent-derived layout params and is returned
   * unattached.
   */
  @NonNull
  public static ItemDeviceDetailPropertyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailPropertyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_detail_property_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailPropertyStateBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. Otherwise, the only
    // failure is a root that is not a TextView, which throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvModeState = (TextView) rootView;

    return new ItemDeviceDetailPropertyStateBinding((TextView) rootView, tvModeState);
  }
}
