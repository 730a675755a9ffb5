/*
 * Binds the item_data_type_string layout, a ConstraintLayout root with an EditText for the value
 * and one tip TextView. The inflate overloads and bind share one path: inflate, then bind. bind
 * finds both children by ID and throws naming the first one missing.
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

public final class ItemDataTypeStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvTipSecond;

  private ItemDataTypeStringBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvTipSecond) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvTipSecond = tvTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataTypeStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTypeStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is attached afterwards, so the
    // returned binding's root is attached exactly when attachToParent is true.
    View root = inflater.inflate(R.layout.item_data_type_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTypeStringBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_value, then tv_tip_second; if neither exists, only et_value is named.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_tip_second;
      TextView tvTipSecond = rootView.findViewById(id);
      if (tvTipSecond == null) {
        break missingId;
      }

      return new ItemDataTypeStringBinding((ConstraintLayout) rootView, etValue, tvTipSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
