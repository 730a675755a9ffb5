/*
 * Wraps the item_bussiness_elevator layout, exposing one ImageView and two TextViews under a
 * ConstraintLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * checks all three children by ID and builds the binding only when each is present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

/**
 * Immutable after construction: every field is final and set once by the private constructor.
 */
public final class ItemBussinessElevatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemElevatorIcon;

  @NonNull
  public final TextView tvItemElevatorFloor;

  @NonNull
  public final TextView tvItemElevatorState;

  private ItemBussinessElevatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemElevatorIcon, @NonNull TextView tvItemElevatorFloor,
      @NonNull TextView tvItemElevatorState) {
    this.rootView = rootView;
    this.ivItemElevatorIcon = ivItemElevatorIcon;
    this.tvItemElevatorFloor = tvItemElevatorFloor;
    this.tvItemElevatorState = tvItemElevatorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBussinessElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBussinessElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it, and a
    // null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_bussiness_elevator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBussinessElevatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is icon, floor, state. For example, if tv_item_elevator_floor is missing, the icon
    // is found, id becomes R.id.tv_item_elevator_floor, and the state lookup is skipped.
    missingId: {
      id = R.id.iv_item_elevator_icon;
      ImageView ivItemElevatorIcon = rootView.findViewById(id);
      if (ivItemElevatorIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_elevator_floor;
      TextView tvItemElevatorFloor = rootView.findViewById(id);
      if (tvItemElevatorFloor == null) {
        break missingId;
      }

      id = R.id.tv_item_elevator_state;
      TextView tvItemElevatorState = rootView.findViewById(id);
      if (tvItemElevatorState == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ItemBussinessElevatorBinding((ConstraintLayout) rootView, ivItemElevatorIcon,
          tvItemElevatorFloor, tvItemElevatorState);
    }
    // getResourceName gives the failing ID's package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
