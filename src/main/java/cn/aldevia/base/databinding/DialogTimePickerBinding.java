/*
 * Binds the dialog_time_picker layout: a ConstraintLayout root holding an empty FrameLayout
 * container and the project's CustomerToolBar. inflate builds the tree and forwards it to bind.
 * bind requires fl_time_picker_container and top_toolbar by ID, in that order, and throws
 * NullPointerException naming the first missing one. Unlike the date picker layout, no picker
 * widget is bound, only the frame that is meant to receive one.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.CustomerToolBar;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTimePickerContainer;

  @NonNull
  public final CustomerToolBar topToolbar;

  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimePickerContainer, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.flTimePickerContainer = flTimePickerContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching waits for the flag, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the failure message can name the one that returned null.
    int id;
    missingId: {
      id = R.id.fl_time_picker_container;
      FrameLayout flTimePickerContainer = rootView.findViewById(id);
      if (flTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      // A top_toolbar view that is not a CustomerToolBar makes this assignment throw
      // ClassCastException.
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((ConstraintLayout) rootView, flTimePickerContainer,
          topToolbar);
    }
    // Example: with the container present but no top_toolbar, id is R.id.top_toolbar, and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
