/*
 * Binds the activity_frame_container_fit layout, whose root is a plain FrameLayout, to a
 * ViewBinding. inflate builds the view tree and hands it to bind. bind returns the root both as
 * getRoot() and as flContainer, so the two fields hold one FrameLayout.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class ActivityFrameContainerFitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityFrameContainerFitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameContainerFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameContainerFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout attributes resolve
    // against that parent, and the attach step stays under the caller's flag below.
    View root = inflater.inflate(R.layout.activity_frame_container_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameContainerFitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by ID, because the container is the root itself. Any FrameLayout
    // subclass passes this cast.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityFrameContainerFitBinding((FrameLayout) rootView, flContainer);
  }
}
