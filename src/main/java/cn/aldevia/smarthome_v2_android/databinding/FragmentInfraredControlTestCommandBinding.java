/*
 * Binds the fragment_infrared_control_test_command layout to two ImageViews, the toolbar and three
 * TextViews, all under a ConstraintLayout root. inflate creates the hierarchy from that layout,
 * adds it to parent when attachToParent is set, and passes it to bind. bind can also be used on a
 * tree that was inflated elsewhere. The lookups run in a fixed order, and the first null ends the
 * search with a NullPointerException whose message carries the resource name of that ID.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInfraredControlTestCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfraredControlTestCommand;

  @NonNull
  public final ImageView ivInfraredControlTestCommandOperationIcon;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvInfraredControlTestCommandOperation;

  @NonNull
  public final TextView tvInfraredControlTestCommandOperationDesc;

  @NonNull
  public final TextView tvInfraredControlTestCommandTip;

  /**
   * The parameter order matches the lookup order in bind and the constructor call at its end, and
   * the three must change together.
   */
  private FragmentInfraredControlTestCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfraredControlTestCommand,
      @NonNull ImageView ivInfraredControlTestCommandOperationIcon,
      @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvInfraredControlTestCommandOperation,
      @NonNull TextView tvInfraredControlTestCommandOperationDesc,
      @NonNull TextView tvInfraredControlTestCommandTip) {
    this.rootView = rootView;
    this.ivInfraredControlTestCommand = ivInfraredControlTestCommand;
    this.ivInfraredControlTestCommandOperationIcon = ivInfraredControlTestCommandOperationIcon;
    this.topToolbar = topToolbar;
    this.tvInfraredControlTestCommandOperation = tvInfraredControlTestCommandOperation;
    this.tvInfraredControlTestCommandOperationDesc = tvInfraredControlTestCommandOperationDesc;
    this.tvInfraredControlTestCommandTip = tvInfraredControlTestCommandTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentInfraredControlTestCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated standalone; the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfraredControlTestCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so that bind always receives the layout root itself; a true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_infrared_control_test_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfraredControlTestCommandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before it runs, so a break reports the first missing view. For
    // example, if both operation TextViews were absent, id would be
    // R.id.tv_infrared_control_test_command_operation, because the _desc lookup never happens.
    missingId: {
      id = R.id.iv_infrared_control_test_command;
      ImageView ivInfraredControlTestCommand = rootView.findViewById(id);
      if (ivInfraredControlTestCommand == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_test_command_operation_icon;
      ImageView ivInfraredControlTestCommandOperationIcon = rootView.findViewById(id);
      if (ivInfraredControlTestCommandOperationIcon == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_test_command_operation;
      TextView tvInfraredControlTestCommandOperation = rootView.findViewById(id);
      if (tvInfraredControlTestCommandOperation == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_test_command_operation_desc;
      TextView tvInfraredControlTestCommandOperationDesc = rootView.findViewById(id);
      if (tvInfraredControlTestCommandOperationDesc == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_test_command_tip;
      TextView tvInfraredControlTestCommandTip = rootView.findViewById(id);
      if (tvInfraredControlTestCommandTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // though every child lookup succeeded.
      return new FragmentInfraredControlTestCommandBinding((ConstraintLayout) rootView,
          ivInfraredControlTestCommand, ivInfraredControlTestCommandOperationIcon, topToolbar,
          tvInfraredControlTestCommandOperation, tvInfraredControlTestCommandOperationDesc,
          tvInfraredControlTestCommandTip);
    }
    // The message ends in the entry name, for example id/tv_infrared_control_test_command_tip when
    // that last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
