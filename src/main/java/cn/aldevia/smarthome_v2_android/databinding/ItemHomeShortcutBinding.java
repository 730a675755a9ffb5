/*
 * Binds the item_home_shortcut layout, a ConstraintLayout root holding one ImageView and two
 * TextViews. Either inflate overload inflates the layout and hands its root to bind, which
 * searches for the three children in order and stops at the first that is missing. A returned
 * binding therefore always has all three fields set.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemHomeShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeShortcut;

  @NonNull
  public final TextView tvHomeShortcut;

  @NonNull
  public final TextView tvHomeShortcutTitle;

  private ItemHomeShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeShortcut, @NonNull TextView tvHomeShortcut,
      @NonNull TextView tvHomeShortcutTitle) {
    this.rootView = rootView;
    this.ivHomeShortcut = ivHomeShortcut;
    this.tvHomeShortcut = tvHomeShortcut;
    this.tvHomeShortcutTitle = tvHomeShortcutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that addView below is the only place attaching happens;
    // passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.item_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // After a break, id names the child that was not found; if tv_home_shortcut_title is absent,
    // the thrown message names that resource.
    missingId: {
      id = R.id.iv_home_shortcut;
      ImageView ivHomeShortcut = rootView.findViewById(id);
      if (ivHomeShortcut == null) {
        break missingId;
      }

      id = R.id.tv_home_shortcut;
      TextView tvHomeShortcut = rootView.findViewById(id);
      if (tvHomeShortcut == null) {
        break missingId;
      }

      id = R.id.tv_home_shortcut_title;
      TextView tvHomeShortcutTitle = rootView.findViewById(id);
      if (tvHomeShortcutTitle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here, after all lookups
      // succeed.
      return new ItemHomeShortcutBinding((ConstraintLayout) rootView, ivHomeShortcut,
          tvHomeShortcut, tvHomeShortcutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
