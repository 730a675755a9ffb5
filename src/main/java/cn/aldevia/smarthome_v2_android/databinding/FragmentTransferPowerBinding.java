/*
 * Binds the power-transfer layout, a ConstraintLayout root with a save button, a RecyclerView, a
 * text view and a toolbar, to typed fields. Both inflate overloads end in bind. bind finds the
 * four IDs in order and either builds the object or throws, naming the first one absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentTransferPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonIconButton, so bind's cast throws ClassCastException if the layout puts a
   * different view type under this ID.
   */
  @NonNull
  public final CommonIconButton btnTransferPowerSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Stores the references bind found, with no checks of its own.
   */
  private FragmentTransferPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnTransferPowerSave, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView12, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.btnTransferPowerSave = btnTransferPowerSave;
    this.recyclerView = recyclerView;
    this.textView12 = textView12;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the inflated root itself. A given parent only supplies layout
    // params until attachToParent adds the root to it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferPowerBinding bind(@NonNull View rootView) {
    int id;
    // The block completes only through the return inside it; every null lookup jumps past it to
    // the exception.
    missingId: {
      id = R.id.btn_transfer_power_save;
      CommonIconButton btnTransferPowerSave = (CommonIconButton) rootView.findViewById(id);
      if (btnTransferPowerSave == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Required like every other field; if the layout lacks this view, binding ends with this ID
      // named in the message.
      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentTransferPowerBinding((ConstraintLayout) rootView, btnTransferPowerSave,
          recyclerView, textView12, toolbarSmartHome);
    }
    // For example, when the recycler_view lookup fails, id is still R.id.recycler_view, so the
    // name resolved here ends in "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
