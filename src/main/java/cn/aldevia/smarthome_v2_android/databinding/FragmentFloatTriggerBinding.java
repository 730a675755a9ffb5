/*
 * Wraps the fragment_float_trigger layout in an object holding its ConstraintLayout root and six
 * required child views. Both inflate overloads build the view tree and then pass it to bind, and
 * bind can also be called on a tree that was inflated elsewhere. bind is the only caller of the
 * private constructor, so an instance exists only once every view has been found. If a view is
 * absent, bind returns nothing and throws a NullPointerException that names the missing resource.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.DishScaleView;

public final class FragmentFloatTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DishScaleView dishScaleView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTipFirst;

  @NonNull
  public final TextView tvTipSecond;

  /**
   * This constructor is private, so each argument has already passed bind's null check before it
   * is stored here.
   */
  private FragmentFloatTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DishScaleView dishScaleView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvCondition, @NonNull TextView tvExplain, @NonNull TextView tvTipFirst,
      @NonNull TextView tvTipSecond) {
    this.rootView = rootView;
    this.dishScaleView = dishScaleView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCondition = tvCondition;
    this.tvExplain = tvExplain;
    this.tvTipFirst = tvTipFirst;
    this.tvTipSecond = tvTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is a separate step below that calls addView
    // on parent, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_float_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatTriggerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so after a break id still holds the ID of the first
    // view that was not found. The order of these lookups therefore decides which ID is reported
    // when several views are missing.
    missingId: {
      id = R.id.dish_scale_view;
      DishScaleView dishScaleView = rootView.findViewById(id);
      if (dishScaleView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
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

      // This cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all six children were found.
      return new FragmentFloatTriggerBinding((ConstraintLayout) rootView, dishScaleView,
          toolbarSmartHome, tvCondition, tvExplain, tvTipFirst, tvTipSecond);
    }
    // getResourceName turns the int ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
