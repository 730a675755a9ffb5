/*
 * View binding for the activity_guide layout that holds direct references to the enter button and
 * the guide ViewPager. Both inflate overloads end in bind, which looks up each child by id once,
 * so callers use the fields instead of repeated findViewById calls.
 */
package cn.aldevia.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.application.R;
import cn.aldevia.base.widgets.CommonIconButton;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnGuideEnter;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnGuideEnter, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.btnGuideEnter = btnGuideEnter;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than parent, and
    // bind then casts that root. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // Any break leaves the block with id still set to the view that failed, so the exception names
    // the first missing child.
    missingId: {
      id = R.id.btn_guide_enter;
      CommonIconButton btnGuideEnter = rootView.findViewById(id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, btnGuideEnter, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
