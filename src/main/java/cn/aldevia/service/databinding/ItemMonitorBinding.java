/*
 * Wraps a list item view showing a name and a status as two TextViews under a ConstraintLayout
 * root. Both inflate methods build the tree from R.layout.item_monitor and pass the root to bind.
 * bind finds both text views by ID and throws if either is missing, naming it.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

public final class ItemMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvMonitorStatus;

  private ItemMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMonitorName,
      @NonNull TextView tvMonitorStatus) {
    this.rootView = rootView;
    this.tvMonitorName = tvMonitorName;
    this.tvMonitorStatus = tvMonitorStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set just before each lookup; if tv_monitor_name is found but tv_monitor_status is not,
    // id equals R.id.tv_monitor_status when the block breaks.
    missingId: {
      id = R.id.tv_monitor_name;
      TextView tvMonitorName = rootView.findViewById(id);
      if (tvMonitorName == null) {
        break missingId;
      }

      id = R.id.tv_monitor_status;
      TextView tvMonitorStatus = rootView.findViewById(id);
      if (tvMonitorStatus == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemMonitorBinding((ConstraintLayout) rootView, tvMonitorName, tvMonitorStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
