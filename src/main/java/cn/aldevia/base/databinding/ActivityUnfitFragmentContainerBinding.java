/*
 * Binds the activity_unfit_fragment_container layout, whose root must be a
 * WindowInsetsFrameLayout. Both inflate paths inflate without attaching, optionally add the root
 * to the parent, then call bind. bind casts that root once and stores it in both rootView and
 * flContainer.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.WindowInsetsFrameLayout;

public final class ActivityUnfitFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout flContainer;

  private ActivityUnfitFragmentContainerBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull WindowInsetsFrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnfitFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnfitFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done by addView only when attachToParent is
    // true, which then requires a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_unfit_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnfitFragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the container. A root of a different class fails this cast with
    // ClassCastException before any binding object exists.
    WindowInsetsFrameLayout flContainer = (WindowInsetsFrameLayout) rootView;

    return new ActivityUnfitFragmentContainerBinding((WindowInsetsFrameLayout) rootView, flContainer);
  }
}
