/*
 * Gives typed access to the check box and label of the item_network_config_switch_way layout.
 * inflate creates the layout unattached, optionally adds it to parent, and defers to bind. bind
 * looks up the CheckBox, then the TextView, by id and throws, naming the first absent one.
 * Otherwise it stores both views with the ConstraintLayout root.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemNetworkConfigSwitchWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNetworkConfigSwitchWay;

  @NonNull
  public final TextView tvNetworkConfigSwitchWay;

  private ItemNetworkConfigSwitchWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNetworkConfigSwitchWay, @NonNull TextView tvNetworkConfigSwitchWay) {
    this.rootView = rootView;
    this.cbNetworkConfigSwitchWay = cbNetworkConfigSwitchWay;
    this.tvNetworkConfigSwitchWay = tvNetworkConfigSwitchWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkConfigSwitchWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkConfigSwitchWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below is used instead, so a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_network_config_switch_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkConfigSwitchWayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out on null keeps id at the view that was missing; a layout with the label but no
    // check box reports R.id.cb_network_config_switch_way and never searches for the label.
    missingId: {
      id = R.id.cb_network_config_switch_way;
      CheckBox cbNetworkConfigSwitchWay = rootView.findViewById(id);
      if (cbNetworkConfigSwitchWay == null) {
        break missingId;
      }

      id = R.id.tv_network_config_switch_way;
      TextView tvNetworkConfigSwitchWay = rootView.findViewById(id);
      if (tvNetworkConfigSwitchWay == null) {
        break missingId;
      }

      return new ItemNetworkConfigSwitchWayBinding((ConstraintLayout) rootView,
          cbNetworkConfigSwitchWay, tvNetworkConfigSwitchWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
