/*
 * Wraps the layout_select_all view tree so callers reach its check box and name label through
 * typed fields instead of repeated lookups. Callers either inflate the layout with inflate, which
 * always ends in bind, or hand an existing tree to bind directly. bind looks up each child by id
 * and builds the object only when every one is found.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutSelectAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ivPick;

  @NonNull
  public final TextView tvName;

  private LayoutSelectAllBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ivPick,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPick = ivPick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done explicitly below, which keeps the returned view the inflated layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAllBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so when a lookup fails the break leaves it naming
    // the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.iv_pick;
      CheckBox ivPick = (CheckBox) rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutSelectAllBinding((LinearLayout) rootView, ivPick, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
