/*
 * Holds typed references to the views of the visitor appointment form: a submit button, five
 * EditText fields for name, phone, begin date, end date and via area, five TextInputLayout views
 * with matching names, a top toolbar and a tip text. inflate creates the layout and hands its root
 * to bind. bind resolves all thirteen views by ID in a fixed order and builds the binding only
 * when every one is found. The screen code then reads the public fields to fill, read and validate
 * the form, and uses getRoot as its content view.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBusinessVisitorAppointmentBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot. It is the same view bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnVisitorAppointmentSubmit;

  /**
   * The EditText and TextInputLayout fields are separate lookups by separate IDs. This binding
   * holds no link between an input and its layout, so the caller must pick both by name, for
   * example when showing an error on one field.
   */
  @NonNull
  public final EditText etVisitorAppointmentBeginDateSelect;

  @NonNull
  public final EditText etVisitorAppointmentEndDateSelect;

  @NonNull
  public final EditText etVisitorAppointmentName;

  @NonNull
  public final EditText etVisitorAppointmentPhone;

  @NonNull
  public final EditText etVisitorAppointmentViaAreaSelect;

  @NonNull
  public final TextInputLayout tilVisitorAppointmentBeginDate;

  @NonNull
  public final TextInputLayout tilVisitorAppointmentEndDate;

  @NonNull
  public final TextInputLayout tilVisitorAppointmentName;

  @NonNull
  public final TextInputLayout tilVisitorAppointmentPhone;

  @NonNull
  public final TextInputLayout tilVisitorAppointmentViaArea;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvVisitorAppointmentTip;

  /**
   * Private, so a binding can only come from bind, which has already checked each argument for
   * null. The parameter order must match the argument order of the call at the end of bind.
   */
  private FragmentBusinessVisitorAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnVisitorAppointmentSubmit,
      @NonNull EditText etVisitorAppointmentBeginDateSelect,
      @NonNull EditText etVisitorAppointmentEndDateSelect,
      @NonNull EditText etVisitorAppointmentName, @NonNull EditText etVisitorAppointmentPhone,
      @NonNull EditText etVisitorAppointmentViaAreaSelect,
      @NonNull TextInputLayout tilVisitorAppointmentBeginDate,
      @NonNull TextInputLayout tilVisitorAppointmentEndDate,
      @NonNull TextInputLayout tilVisitorAppointmentName,
      @NonNull TextInputLayout tilVisitorAppointmentPhone,
      @NonNull TextInputLayout tilVisitorAppointmentViaArea, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvVisitorAppointmentTip) {
    this.rootView = rootView;
    this.btnVisitorAppointmentSubmit = btnVisitorAppointmentSubmit;
    this.etVisitorAppointmentBeginDateSelect = etVisitorAppointmentBeginDateSelect;
    this.etVisitorAppointmentEndDateSelect = etVisitorAppointmentEndDateSelect;
    this.etVisitorAppointmentName = etVisitorAppointmentName;
    this.etVisitorAppointmentPhone = etVisitorAppointmentPhone;
    this.etVisitorAppointmentViaAreaSelect = etVisitorAppointmentViaAreaSelect;
    this.tilVisitorAppointmentBeginDate = tilVisitorAppointmentBeginDate;
    this.tilVisitorAppointmentEndDate = tilVisitorAppointmentEndDate;
    this.tilVisitorAppointmentName = tilVisitorAppointmentName;
    this.tilVisitorAppointmentPhone = tilVisitorAppointmentPhone;
    this.tilVisitorAppointmentViaArea = tilVisitorAppointmentViaArea;
    this.topToolbar = topToolbar;
    this.tvVisitorAppointmentTip = tvVisitorAppointmentTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessVisitorAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessVisitorAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because the inflater's attach flag is
    // always false. Attaching happens on the next lines, and it calls addView on the parent, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_business_visitor_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessVisitorAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID of the first missing
    // view. findViewById searches the root and all its descendants, so a view may sit at any depth
    // of the tree.
    missingId: {
      id = R.id.btn_visitor_appointment_submit;
      CommonIconButton btnVisitorAppointmentSubmit = rootView.findViewById(id);
      if (btnVisitorAppointmentSubmit == null) {
        break missingId;
      }

      id = R.id.et_visitor_appointment_begin_date_select;
      EditText etVisitorAppointmentBeginDateSelect = rootView.findViewById(id);
      if (etVisitorAppointmentBeginDateSelect == null) {
        break missingId;
      }

      id = R.id.et_visitor_appointment_end_date_select;
      EditText etVisitorAppointmentEndDateSelect = rootView.findViewById(id);
      if (etVisitorAppointmentEndDateSelect == null) {
        break missingId;
      }

      id = R.id.et_visitor_appointment_name;
      EditText etVisitorAppointmentName = rootView.findViewById(id);
      if (etVisitorAppointmentName == null) {
        break missingId;
      }

      id = R.id.et_visitor_appointment_phone;
      EditText etVisitorAppointmentPhone = rootView.findViewById(id);
      if (etVisitorAppointmentPhone == null) {
        break missingId;
      }

      id = R.id.et_visitor_appointment_via_area_select;
      EditText etVisitorAppointmentViaAreaSelect = rootView.findViewById(id);
      if (etVisitorAppointmentViaAreaSelect == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all five EditText lookups. If a layout lacks both
      // et_visitor_appointment_name and til_visitor_appointment_name, only the EditText ID is
      // reported.
      id = R.id.til_visitor_appointment_begin_date;
      TextInputLayout tilVisitorAppointmentBeginDate = rootView.findViewById(id);
      if (tilVisitorAppointmentBeginDate == null) {
        break missingId;
      }

      id = R.id.til_visitor_appointment_end_date;
      TextInputLayout tilVisitorAppointmentEndDate = rootView.findViewById(id);
      if (tilVisitorAppointmentEndDate == null) {
        break missingId;
      }

      id = R.id.til_visitor_appointment_name;
      TextInputLayout tilVisitorAppointmentName = rootView.findViewById(id);
      if (tilVisitorAppointmentName == null) {
        break missingId;
      }

      id = R.id.til_visitor_appointment_phone;
      TextInputLayout tilVisitorAppointmentPhone = rootView.findViewById(id);
      if (tilVisitorAppointmentPhone == null) {
        break missingId;
      }

      id = R.id.til_visitor_appointment_via_area;
      TextInputLayout tilVisitorAppointmentViaArea = rootView.findViewById(id);
      if (tilVisitorAppointmentViaArea == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_visitor_appointment_tip;
      TextView tvVisitorAppointmentTip = rootView.findViewById(id);
      if (tvVisitorAppointmentTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout, as the rootView field requires.
      return new FragmentBusinessVisitorAppointmentBinding((ConstraintLayout) rootView,
          btnVisitorAppointmentSubmit, etVisitorAppointmentBeginDateSelect,
          etVisitorAppointmentEndDateSelect, etVisitorAppointmentName, etVisitorAppointmentPhone,
          etVisitorAppointmentViaAreaSelect, tilVisitorAppointmentBeginDate,
          tilVisitorAppointmentEndDate, tilVisitorAppointmentName, tilVisitorAppointmentPhone,
          tilVisitorAppointmentViaArea, topToolbar, tvVisitorAppointmentTip);
    }
    // Example: with top_toolbar missing, every earlier lookup passes, the break leaves id at
    // R.id.top_toolbar, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
