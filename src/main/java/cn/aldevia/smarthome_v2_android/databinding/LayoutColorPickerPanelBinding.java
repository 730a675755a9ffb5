/*
 * Binds layout_color_picker_panel, exposing a ColorPickerRectView and an ImageView inside a
 * ConstraintLayout root that also serves as flControlPanel. inflate turns the layout into views
 * and passes the root to bind. bind finds the picker, casts the root, then finds the image, and
 * throws a NullPointerException naming the first id it cannot resolve.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ColorPickerRectView;
import cn.aldevia.smarthome_v2_android.R;

public final class LayoutColorPickerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerRectView colorPicker;

  /**
   * The same view as rootView, assigned from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final ImageView imageView;

  private LayoutColorPickerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerRectView colorPicker, @NonNull ConstraintLayout flControlPanel,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.flControlPanel = flControlPanel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attachToRoot is false. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_color_picker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPickerPanelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for which error appears. A missing color_picker is reported before the root
    // cast can fail, and a missing imageView only after the cast has succeeded.
    missingId: {
      id = R.id.color_picker;
      ColorPickerRectView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      // Throws ClassCastException, not the named NullPointerException, when the root is not a
      // ConstraintLayout.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // rootView and flControlPanel receive the same object.
      return new LayoutColorPickerPanelBinding((ConstraintLayout) rootView, colorPicker,
          flControlPanel, imageView);
    }
    // id holds whichever of color_picker or imageView was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
