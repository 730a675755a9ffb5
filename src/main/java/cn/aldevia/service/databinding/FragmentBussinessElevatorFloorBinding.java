/*
 * Holds typed references to the three views of the elevator floor layout: a toolbar, a TabLayout
 * and a ViewPager. inflate creates the layout and passes the root to bind, which checks each view
 * by ID before building the binding. The caller reads the public fields, for example to pair the
 * tabs with the pager, and uses getRoot as the screen content.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentBussinessElevatorFloorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.elevator_toolbar, the same constant used by
   * FragmentBussinessElevatorBinding. Each bind only searches its own tree, so the shared ID does
   * not mix the two screens.
   */
  @NonNull
  public final CustomerToolBar elevatorToolbar;

  @NonNull
  public final TabLayout tabElevator;

  @NonNull
  public final ViewPager vpElevator;

  private FragmentBussinessElevatorFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar elevatorToolbar, @NonNull TabLayout tabElevator,
      @NonNull ViewPager vpElevator) {
    this.rootView = rootView;
    this.elevatorToolbar = elevatorToolbar;
    this.tabElevator = tabElevator;
    this.vpElevator = vpElevator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since the inflater never attaches. The addView below
    // runs only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bussiness_elevator_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBussinessElevatorFloorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when one lookup breaks out, id names the first missing
    // view and the views after it are skipped.
    missingId: {
      id = R.id.elevator_toolbar;
      CustomerToolBar elevatorToolbar = rootView.findViewById(id);
      if (elevatorToolbar == null) {
        break missingId;
      }

      id = R.id.tab_elevator;
      TabLayout tabElevator = rootView.findViewById(id);
      if (tabElevator == null) {
        break missingId;
      }

      id = R.id.vp_elevator;
      ViewPager vpElevator = rootView.findViewById(id);
      if (vpElevator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is reached only when
      // the toolbar, tabs and pager were all found.
      return new FragmentBussinessElevatorFloorBinding((ConstraintLayout) rootView, elevatorToolbar,
          tabElevator, vpElevator);
    }
    // Example: without vp_elevator in the tree, id still holds R.id.vp_elevator, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
