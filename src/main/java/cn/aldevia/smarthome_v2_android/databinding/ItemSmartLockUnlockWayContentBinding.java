/*
 * Wraps the row layout for one unlock-way entry in an object whose fields hold its views, each
 * found once by id. Both inflate overloads end in bind, which looks up each required child in a
 * fixed order. If a child is missing, bind throws a NullPointerException naming the first id it
 * could not find. The root is a SlidingMenuLayout and serves twice, as rootView and as smlMenu, so
 * both fields reach the same object.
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

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

public final class ItemSmartLockUnlockWayContentBinding implements ViewBinding {
  @NonNull
  private final SlidingMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SlidingMenuLayout smlMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemSmartLockUnlockWayContentBinding(@NonNull SlidingMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull SlidingMenuLayout smlMenu,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.smlMenu = smlMenu;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SlidingMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLockUnlockWayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLockUnlockWayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_smart_lock_unlock_way_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLockUnlockWayContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A layout whose root is not a SlidingMenuLayout fails here
      // with ClassCastException instead of the missing-view error.
      SlidingMenuLayout smlMenu = (SlidingMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemSmartLockUnlockWayContentBinding((SlidingMenuLayout) rootView, clContent,
          smlMenu, tvDelete, tvName, tvValue);
    }
    // id still holds the last id that was tried. For example, if cl_content exists but tv_delete
    // does not, the message names tv_delete, and tv_name and tv_value are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
