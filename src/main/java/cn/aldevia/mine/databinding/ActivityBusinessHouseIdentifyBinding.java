/*
 * Holds typed references to the views of the house-identify form layout: a submit button, four
 * EditText fields for house, phone, project and user name, four TextInputLayout containers and a
 * toolbar. inflate creates the layout detached and passes its root to bind. bind looks up the ten
 * views by id in a fixed order and returns a binding only when every one is found; otherwise it
 * throws, naming the first missing id. All fields are final and set once in the private
 * constructor, so a binding always refers to the views of a single inflated root.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessHouseIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnHouseIdentifyNewSubmit;

  @NonNull
  public final EditText etHouseIdentifyNewHouseSelect;

  @NonNull
  public final EditText etHouseIdentifyNewPhone;

  @NonNull
  public final EditText etHouseIdentifyNewProjectSelect;

  @NonNull
  public final EditText etHouseIdentifyNewUserName;

  /**
   * Each TextInputLayout is looked up as a separate view from the EditText with the matching name,
   * and both must be in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilHouseIdentifyNewHouse;

  @NonNull
  public final TextInputLayout tilHouseIdentifyNewPhone;

  @NonNull
  public final TextInputLayout tilHouseIdentifyNewProject;

  @NonNull
  public final TextInputLayout tilHouseIdentifyNewUserName;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBusinessHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnHouseIdentifyNewSubmit,
      @NonNull EditText etHouseIdentifyNewHouseSelect, @NonNull EditText etHouseIdentifyNewPhone,
      @NonNull EditText etHouseIdentifyNewProjectSelect,
      @NonNull EditText etHouseIdentifyNewUserName,
      @NonNull TextInputLayout tilHouseIdentifyNewHouse,
      @NonNull TextInputLayout tilHouseIdentifyNewPhone,
      @NonNull TextInputLayout tilHouseIdentifyNewProject,
      @NonNull TextInputLayout tilHouseIdentifyNewUserName, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnHouseIdentifyNewSubmit = btnHouseIdentifyNewSubmit;
    this.etHouseIdentifyNewHouseSelect = etHouseIdentifyNewHouseSelect;
    this.etHouseIdentifyNewPhone = etHouseIdentifyNewPhone;
    this.etHouseIdentifyNewProjectSelect = etHouseIdentifyNewProjectSelect;
    this.etHouseIdentifyNewUserName = etHouseIdentifyNewUserName;
    this.tilHouseIdentifyNewHouse = tilHouseIdentifyNewHouse;
    this.tilHouseIdentifyNewPhone = tilHouseIdentifyNewPhone;
    this.tilHouseIdentifyNewProject = tilHouseIdentifyNewProject;
    this.tilHouseIdentifyNewUserName = tilHouseIdentifyNewUserName;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot generate layout params, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation so that the returned root is the
    // inflated layout and not the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_house_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHouseIdentifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup break to one shared error path instead of
    // repeating the throw ten times.
    missingId: {
      id = R.id.btn_house_identify_new_submit;
      CommonIconButton btnHouseIdentifyNewSubmit = rootView.findViewById(id);
      if (btnHouseIdentifyNewSubmit == null) {
        // On the first miss, id still holds the id just tried; for example, a missing phone field
        // leaves id at R.id.et_house_identify_new_phone even if later views are also absent.
        break missingId;
      }

      id = R.id.et_house_identify_new_house_select;
      EditText etHouseIdentifyNewHouseSelect = rootView.findViewById(id);
      if (etHouseIdentifyNewHouseSelect == null) {
        break missingId;
      }

      id = R.id.et_house_identify_new_phone;
      EditText etHouseIdentifyNewPhone = rootView.findViewById(id);
      if (etHouseIdentifyNewPhone == null) {
        break missingId;
      }

      id = R.id.et_house_identify_new_project_select;
      EditText etHouseIdentifyNewProjectSelect = rootView.findViewById(id);
      if (etHouseIdentifyNewProjectSelect == null) {
        break missingId;
      }

      id = R.id.et_house_identify_new_user_name;
      EditText etHouseIdentifyNewUserName = rootView.findViewById(id);
      if (etHouseIdentifyNewUserName == null) {
        break missingId;
      }

      id = R.id.til_house_identify_new_house;
      TextInputLayout tilHouseIdentifyNewHouse = rootView.findViewById(id);
      if (tilHouseIdentifyNewHouse == null) {
        break missingId;
      }

      id = R.id.til_house_identify_new_phone;
      TextInputLayout tilHouseIdentifyNewPhone = rootView.findViewById(id);
      if (tilHouseIdentifyNewPhone == null) {
        break missingId;
      }

      id = R.id.til_house_identify_new_project;
      TextInputLayout tilHouseIdentifyNewProject = rootView.findViewById(id);
      if (tilHouseIdentifyNewProject == null) {
        break missingId;
      }

      id = R.id.til_house_identify_new_user_name;
      TextInputLayout tilHouseIdentifyNewUserName = rootView.findViewById(id);
      if (tilHouseIdentifyNewUserName == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the cast requires the root to
      // be a ConstraintLayout.
      return new ActivityBusinessHouseIdentifyBinding((ConstraintLayout) rootView,
          btnHouseIdentifyNewSubmit, etHouseIdentifyNewHouseSelect, etHouseIdentifyNewPhone,
          etHouseIdentifyNewProjectSelect, etHouseIdentifyNewUserName, tilHouseIdentifyNewHouse,
          tilHouseIdentifyNewPhone, tilHouseIdentifyNewProject, tilHouseIdentifyNewUserName,
          topToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
