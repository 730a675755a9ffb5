/*
 * Binds the item_data_type_float layout: an EditText for the value and three TextViews for a
 * condition and two tips, under a ConstraintLayout root. The two inflate overloads converge on
 * bind, which resolves the four children by ID in field order. It throws on the first missing one,
 * so callers never receive a partly filled binding.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemDataTypeFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvTipFirst;

  @NonNull
  public final TextView tvTipSecond;

  private ItemDataTypeFloatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvCondition, @NonNull TextView tvTipFirst, @NonNull TextView tvTipSecond) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvCondition = tvCondition;
    this.tvTipFirst = tvTipFirst;
    this.tvTipSecond = tvTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ItemDataTypeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTypeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_type_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTypeFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that came back
    // null. For example, a layout without tv_tip_first passes et_value and tv_condition, then
    // throws naming tv_tip_first without ever checking tv_tip_second.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_tip_first;
      TextView tvTipFirst = rootView.findViewById(id);
      if (tvTipFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_second;
      TextView tvTipSecond = rootView.findViewById(id);
      if (tvTipSecond == null) {
        break missingId;
      }

      return new ItemDataTypeFloatBinding((ConstraintLayout) rootView, etValue, tvCondition,
          tvTipFirst, tvTipSecond);
    }
    // The resource name is fetched only on failure, from the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
