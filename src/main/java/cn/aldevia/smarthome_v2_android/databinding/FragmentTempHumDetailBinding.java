/*
 * Holds typed references to the views of the fragment_temp_hum_detail layout: an empty-state view,
 * the toolbar, and two parallel sets of three texts (description, number and unit) for temperature
 * and for humidity, under a ConstraintLayout root. Both inflate methods end in bind, which can
 * also take a root inflated elsewhere. bind checks all eight ids in a fixed order and creates the
 * object only when every view exists, so the public fields are never null. The root stays private
 * and is returned by getRoot.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentTempHumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state view is bound next to the value texts, and both stay present in the hierarchy;
   * nothing here decides which is visible.
   */
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvHumDesc;

  @NonNull
  public final TextView tvHumNum;

  @NonNull
  public final TextView tvHumUnit;

  @NonNull
  public final TextView tvTempDesc;

  @NonNull
  public final TextView tvTempNum;

  @NonNull
  public final TextView tvTempUnit;

  private FragmentTempHumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvHumDesc, @NonNull TextView tvHumNum, @NonNull TextView tvHumUnit,
      @NonNull TextView tvTempDesc, @NonNull TextView tvTempNum, @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvHumDesc = tvHumDesc;
    this.tvHumNum = tvHumNum;
    this.tvHumUnit = tvHumUnit;
    this.tvTempDesc = tvTempDesc;
    this.tvTempNum = tvTempNum;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, narrower than the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentTempHumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempHumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and uses parent only for layout params. addView below
    // attaches instead, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_temp_hum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempHumDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The humidity ids are checked before the temperature ids. For example, if both tv_hum_unit
    // and tv_temp_num are missing, the checks stop at tv_hum_unit and that is the only id
    // reported. Each break skips the constructor with id holding the failed lookup.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_hum_desc;
      TextView tvHumDesc = rootView.findViewById(id);
      if (tvHumDesc == null) {
        break missingId;
      }

      id = R.id.tv_hum_num;
      TextView tvHumNum = rootView.findViewById(id);
      if (tvHumNum == null) {
        break missingId;
      }

      id = R.id.tv_hum_unit;
      TextView tvHumUnit = rootView.findViewById(id);
      if (tvHumUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_desc;
      TextView tvTempDesc = rootView.findViewById(id);
      if (tvTempDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp_num;
      TextView tvTempNum = rootView.findViewById(id);
      if (tvTempNum == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = rootView.findViewById(id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; another root type throws
      // ClassCastException after all eight lookups pass.
      return new FragmentTempHumDetailBinding((ConstraintLayout) rootView, layoutEmptyView,
          toolbarSmartHome, tvHumDesc, tvHumNum, tvHumUnit, tvTempDesc, tvTempNum, tvTempUnit);
    }
    // Turns the failed id into its full resource name, so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
