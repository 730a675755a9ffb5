/*
 * Binds the dialog_date_picker layout, a ConstraintLayout root holding a framework DatePicker and
 * the project's CustomerToolBar. inflate creates the tree and passes it to bind. bind requires
 * both children by ID and throws a NullPointerException naming the first one missing, checking
 * picker_date before top_toolbar.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.CustomerToolBar;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker pickerDate;

  @NonNull
  public final CustomerToolBar topToolbar;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker pickerDate, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.pickerDate = pickerDate;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. With attachToParent true the root is added below,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Holds picker_date, then top_toolbar. After a break it still holds the one whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.picker_date;
      DatePicker pickerDate = rootView.findViewById(id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      // top_toolbar must be a CustomerToolBar or a subclass. A view of another class with this ID
      // throws ClassCastException here.
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((ConstraintLayout) rootView, pickerDate, topToolbar);
    }
    // Example: a layout with picker_date but no top_toolbar reaches this line with id =
    // R.id.top_toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
