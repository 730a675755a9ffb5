/*
 * Wraps the activity_frame_container layout, whose root must be an AutoWindowInsetsFrameLayout, in
 * a ViewBinding. Both inflate overloads end in bind. bind casts the root and exposes it twice, as
 * getRoot() and as flContainer, which are the same object. No child view is looked up by ID.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.AutoWindowInsetsFrameLayout;

public final class ActivityFrameContainerBinding implements ViewBinding {
  @NonNull
  private final AutoWindowInsetsFrameLayout rootView;

  @NonNull
  public final AutoWindowInsetsFrameLayout flContainer;

  private ActivityFrameContainerBinding(@NonNull AutoWindowInsetsFrameLayout rootView,
      @NonNull AutoWindowInsetsFrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public AutoWindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout parameters are built for that parent
    // type, and attaching happens on its own below. So with attachToParent true and a null parent,
    // the call fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is some other view class, this cast throws ClassCastException.
    AutoWindowInsetsFrameLayout flContainer = (AutoWindowInsetsFrameLayout) rootView;

    return new ActivityFrameContainerBinding((AutoWindowInsetsFrameLayout) rootView, flContainer);
  }
}
