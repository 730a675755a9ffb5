/*
 * Holds typed references to the views of the elevator screen: a scan button, a toolbar, an
 * empty-state view, a RecyclerView list and a floor selection tip. inflate builds the layout and
 * passes its root to bind. bind finds the five views by ID in order, then wraps them with the root
 * in an immutable binding. The screen reads the public fields, for example to fill rvElevator or
 * to show layoutEmptyView, and uses getRoot as its content.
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
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class FragmentBussinessElevatorBinding implements ViewBinding {

  /**
   * The root of the inflated tree, handed back by getRoot, and the view every lookup in bind
   * searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnElevatorScan;

  @NonNull
  public final CustomerToolBar elevatorToolbar;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvElevator;

  @NonNull
  public final TextView tvElevatorSelectFloorTip;

  private FragmentBussinessElevatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnElevatorScan, @NonNull CustomerToolBar elevatorToolbar,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvElevator,
      @NonNull TextView tvElevatorSelectFloorTip) {
    this.rootView = rootView;
    this.btnElevatorScan = btnElevatorScan;
    this.elevatorToolbar = elevatorToolbar;
    this.layoutEmptyView = layoutEmptyView;
    this.rvElevator = rvElevator;
    this.tvElevatorSelectFloorTip = tvElevatorSelectFloorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBussinessElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the no-parent case: the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBussinessElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent for layout params. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bussiness_elevator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBussinessElevatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. Because id is set
    // just before each lookup, it names the first view not found, and views after it are never
    // looked up.
    missingId: {
      id = R.id.btn_elevator_scan;
      CommonIconButton btnElevatorScan = rootView.findViewById(id);
      if (btnElevatorScan == null) {
        break missingId;
      }

      id = R.id.elevator_toolbar;
      CustomerToolBar elevatorToolbar = rootView.findViewById(id);
      if (elevatorToolbar == null) {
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

      // Only runs after all five lookups returned non-null views. The cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBussinessElevatorBinding((ConstraintLayout) rootView, btnElevatorScan,
          elevatorToolbar, layoutEmptyView, rvElevator, tvElevatorSelectFloorTip);
    }
    // Example: if rv_elevator is absent, the break leaves id at R.id.rv_elevator, and the message
    // shows its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
