/*
 * Binds layout_control_item_seekbar, whose single root view is an IndicatorSeekBar. bind rejects a
 * null root, casts it to IndicatorSeekBar, and stores it as both rootView and seekBar, so getRoot
 * and seekBar give the same widget, and no lookups by id take place.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.IndicatorSeekBar;

public final class LayoutControlItemSeekbarBinding implements ViewBinding {
  @NonNull
  private final IndicatorSeekBar rootView;

  @NonNull
  public final IndicatorSeekBar seekBar;

  private LayoutControlItemSeekbarBinding(@NonNull IndicatorSeekBar rootView,
      @NonNull IndicatorSeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public IndicatorSeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlItemSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. When attachToParent is true, the view is added
    // here, so a null parent then throws in addView.
    View root = inflater.inflate(R.layout.layout_control_item_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlItemSeekbarBinding bind(@NonNull View rootView) {
    // A null would otherwise pass the cast, since casting null is legal, and produce a binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an IndicatorSeekBar or this cast throws ClassCastException. There is no
    // child to search for.
    IndicatorSeekBar seekBar = (IndicatorSeekBar) rootView;

    return new LayoutControlItemSeekbarBinding((IndicatorSeekBar) rootView, seekBar);
  }
}
