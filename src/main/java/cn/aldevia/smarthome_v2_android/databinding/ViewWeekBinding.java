/*
 * Wraps the view_week layout as seven day-of-week CheckBoxes under a ConstraintLayout root. The
 * inflate methods build the view tree and pass the root to bind. bind resolves the boxes in
 * alphabetical order of their names, Friday first and Wednesday last, and creates the binding only
 * if all seven exist. If any is missing, no binding exists and a NullPointerException names the
 * first missing id. Constructor parameters follow the same alphabetical order, not calendar order,
 * so callers that need Monday-to-Sunday order must arrange the fields themselves.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ViewWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox friday;

  @NonNull
  public final CheckBox monday;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final CheckBox sunday;

  @NonNull
  public final CheckBox thursday;

  @NonNull
  public final CheckBox tuesday;

  @NonNull
  public final CheckBox wednesday;

  private ViewWeekBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox friday,
      @NonNull CheckBox monday, @NonNull CheckBox saturday, @NonNull CheckBox sunday,
      @NonNull CheckBox thursday, @NonNull CheckBox tuesday, @NonNull CheckBox wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true. That case
    // needs a non-null parent, and the method always returns the layout's own root.
    View root = inflater.inflate(R.layout.view_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order. For example, if both monday and friday are absent,
    // the error names friday, because that check runs first.
    missingId: {
      id = R.id.friday;
      CheckBox friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      CheckBox monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The argument
      // order must match the constructor's alphabetical parameter list.
      return new ViewWeekBinding((ConstraintLayout) rootView, friday, monday, saturday, sunday,
          thursday, tuesday, wednesday);
    }
    // id holds whichever day lookup failed last. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
