/*
 * Binds item_expandable_level_0, a layout consisting of a single TextView, so the root and the
 * house-area label are the same object. bind does no id lookups. It only checks that the view is
 * non-null and casts it to TextView.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

import java.util.Objects;

public final class ItemExpandableLevel0Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHouseArea;

  private ItemExpandableLevel0Binding(@NonNull TextView rootView, @NonNull TextView tvHouseArea) {
    this.rootView = rootView;
    this.tvHouseArea = tvHouseArea;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the label unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable_level_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableLevel0Binding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView" before any cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a TextView. tvHouseArea and getRoot then return
    // the same instance.
    TextView tvHouseArea = (TextView) rootView;

    return new ItemExpandableLevel0Binding((TextView) rootView, tvHouseArea);
  }
}
