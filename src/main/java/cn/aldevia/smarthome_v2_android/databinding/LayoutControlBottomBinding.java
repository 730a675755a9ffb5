/*
 * Binds layout_control_bottom, whose root is a RecyclerView and the only view bound. bind checks
 * the root for null and casts it, and the binding then stores that one view as both rootView and
 * rvDeviceController, so getRoot and the field are the same object.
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

public final class LayoutControlBottomBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDeviceController;

  private LayoutControlBottomBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDeviceController) {
    this.rootView = rootView;
    this.rvDeviceController = rvDeviceController;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done below on request, and a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_control_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBottomBinding bind(@NonNull View rootView) {
    // The annotation does not reject null at runtime, and a cast of null would succeed, so this
    // check keeps a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the layout's root must be a RecyclerView, or this cast throws
    // ClassCastException.
    RecyclerView rvDeviceController = (RecyclerView) rootView;

    return new LayoutControlBottomBinding((RecyclerView) rootView, rvDeviceController);
  }
}
