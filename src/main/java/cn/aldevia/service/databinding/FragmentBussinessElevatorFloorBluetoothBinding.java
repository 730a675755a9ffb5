/*
 * Holds typed references to the views of the Bluetooth elevator floor layout: a scan button, an
 * empty-state view, a RecyclerView list, a floor selection tip and a state text. This layout has
 * no toolbar. inflate builds the layout and passes its root to bind. bind resolves the five views
 * in order and only then builds the binding, so every public field is non-null. Callers use the
 * fields to drive the list and state text, and getRoot to place the layout.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.service.R;

public final class FragmentBussinessElevatorFloorBluetoothBinding implements ViewBinding {

  /**
   * The root of the inflated tree, returned by getRoot. It must be a ConstraintLayout, because
   * bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnElevatorScan;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvElevator;

  @NonNull
  public final TextView tvElevatorSelectFloorTip;

  /**
   * Looked up by R.id.tv_elevator_state, an ID that FragmentBussinessElevatorBinding does not look
   * up. The other four IDs appear in both bindings, and each binding resolves them only inside its
   * own root.
   */
  @NonNull
  public final TextView tvElevatorState;

  private FragmentBussinessElevatorFloorBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnElevatorScan, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvElevator, @NonNull TextView tvElevatorSelectFloorTip,
      @NonNull TextView tvElevatorState) {
    this.rootView = rootView;
    this.btnElevatorScan = btnElevatorScan;
    this.layoutEmptyView = layoutEmptyView;
    this.rvElevator = rvElevator;
    this.tvElevatorSelectFloorTip = tvElevatorSelectFloorTip;
    this.tvElevatorState = tvElevatorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBluetoothBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBluetoothBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so parent only shapes layout params. When
    // attachToParent is true, the parent is attached by hand below and must be non-null.
    View root = inflater.inflate(R.layout.fragment_bussiness_elevator_floor_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break carries the first missing
    // view's ID to the error path, and later lookups are skipped.
    missingId: {
      id = R.id.btn_elevator_scan;
      CommonIconButton btnElevatorScan = rootView.findViewById(id);
      if (btnElevatorScan == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_elevator;
      RecyclerView rvElevator = rootView.findViewById(id);
      if (rvElevator == null) {
        break missingId;
      }

      id = R.id.tv_elevator_select_floor_tip;
      TextView tvElevatorSelectFloorTip = rootView.findViewById(id);
      if (tvElevatorSelectFloorTip == null) {
        break missingId;
      }

      id = R.id.tv_elevator_state;
      TextView tvElevatorState = rootView.findViewById(id);
      if (tvElevatorState == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root of any type other than
      // ConstraintLayout throws a ClassCastException at this cast.
      return new FragmentBussinessElevatorFloorBluetoothBinding((ConstraintLayout) rootView,
          btnElevatorScan, layoutEmptyView, rvElevator, tvElevatorSelectFloorTip, tvElevatorState);
    }
    // Example: if tv_elevator_state is the only view missing, the first four lookups pass, id ends
    // as R.id.tv_elevator_state, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
