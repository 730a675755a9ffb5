/*
 * Gives typed, non-null references to the views of the activity_add_band_with_imei layout. Both
 * inflate overloads build the view tree and pass its root to bind, which resolves six required
 * children by ID and throws if any is absent. bind also works on a tree inflated elsewhere. Each
 * field is assigned once, in the private constructor, so callers only ever receive a fully
 * resolved set of views.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityAddBandWithImeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etBandName;

  @NonNull
  public final EditText etImeiNum;

  @NonNull
  public final CustomerToolBar toolbar;

  @NonNull
  public final TextView tvBandNameTitle;

  @NonNull
  public final TextView tvImeiTitle;

  private ActivityAddBandWithImeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etBandName, @NonNull EditText etImeiNum,
      @NonNull CustomerToolBar toolbar, @NonNull TextView tvBandNameTitle,
      @NonNull TextView tvImeiTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etBandName = etBandName;
    this.etImeiNum = etImeiNum;
    this.toolbar = toolbar;
    this.tvBandNameTitle = tvBandNameTitle;
    this.tvImeiTitle = tvImeiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBandWithImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBandWithImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params for the
    // root, and attaching is done by hand below. That way bind always receives the layout's own
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_add_band_with_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBandWithImeiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this fixed order and stop at the first miss. A view with the right ID but
      // another class is not reported as missing; it fails the assignment with a
      // ClassCastException.
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_band_name;
      EditText etBandName = rootView.findViewById(id);
      if (etBandName == null) {
        break missingId;
      }

      id = R.id.et_imei_num;
      EditText etImeiNum = rootView.findViewById(id);
      if (etImeiNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_band_name_title;
      TextView tvBandNameTitle = rootView.findViewById(id);
      if (tvBandNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_imei_title;
      TextView tvImeiTitle = rootView.findViewById(id);
      if (tvImeiTitle == null) {
        break missingId;
      }

      return new ActivityAddBandWithImeiBinding((ConstraintLayout) rootView, btnComplete,
          etBandName, etImeiNum, toolbar, tvBandNameTitle, tvImeiTitle);
    }
    // This is reached only through a break, with id still holding the ID whose lookup failed. If
    // btn_complete is found but et_band_name is not, getResourceName yields the package:type/entry
    // name, and the message ends in id/et_band_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
