/*
 * Binds the gender choice dialog layout dialog_select_gender_layout to six typed view fields.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and passes the
 * root to bind. bind requires all six ids and a ConstraintLayout root before it calls the private
 * constructor, so every field of an instance is non-null.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class DialogSelectGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Positional copies only; tvCancel, tvFemale and tvMale share a type, so reordering them would
   * compile and mislabel the views.
   */
  private DialogSelectGenderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayoutCompat llLayout, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.divider = divider;
    this.llLayout = llLayout;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams for the root even though attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_select_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // divider is declared as plain View, so a view of any class with this id passes; only its
      // presence is checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayoutCompat llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all six ids resolved; a root of another class than ConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogSelectGenderLayoutBinding((ConstraintLayout) rootView, divider, llLayout,
          space, tvCancel, tvFemale, tvMale);
    }
    // For example, a layout without tv_male fails at the last lookup and the message carries the
    // full resource name of tv_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
