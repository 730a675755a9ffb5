/*
 * Binds the infrared test panel layout: two CommonIconButtons, an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_infrared_control_test_panel
 * and passes it to bind. bind looks up each child by ID in turn and throws a NullPointerException
 * naming the first ID it cannot find.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public final class LayoutInfraredControlTestPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibInfraredControlTestPanelAvailable;

  @NonNull
  public final CommonIconButton cibInfraredControlTestPanelUnavailable;

  /**
   * Not a child lookup: bind sets this to the root view itself, so flControlPanel and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvInfraredControlTestCommandTitle;

  private LayoutInfraredControlTestPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibInfraredControlTestPanelAvailable,
      @NonNull CommonIconButton cibInfraredControlTestPanelUnavailable,
      @NonNull ConstraintLayout flControlPanel, @NonNull ImageView imageView,
      @NonNull TextView tvInfraredControlTestCommandTitle) {
    this.rootView = rootView;
    this.cibInfraredControlTestPanelAvailable = cibInfraredControlTestPanelAvailable;
    this.cibInfraredControlTestPanelUnavailable = cibInfraredControlTestPanelUnavailable;
    this.flControlPanel = flControlPanel;
    this.imageView = imageView;
    this.tvInfraredControlTestCommandTitle = tvInfraredControlTestCommandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfraredControlTestPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredControlTestPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed false so the inflated root is returned rather than parent. The attach, if asked for,
    // is done on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_infrared_control_test_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredControlTestPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id names the missing view.
    missingId: {
      id = R.id.cib_infrared_control_test_panel_available;
      CommonIconButton cibInfraredControlTestPanelAvailable = rootView.findViewById(id);
      if (cibInfraredControlTestPanelAvailable == null) {
        break missingId;
      }

      id = R.id.cib_infrared_control_test_panel_unavailable;
      CommonIconButton cibInfraredControlTestPanelUnavailable = rootView.findViewById(id);
      if (cibInfraredControlTestPanelUnavailable == null) {
        break missingId;
      }

      // The root is reused without an ID check, so this step cannot leave the block; a root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_test_command_title;
      TextView tvInfraredControlTestCommandTitle = rootView.findViewById(id);
      if (tvInfraredControlTestCommandTitle == null) {
        break missingId;
      }

      return new LayoutInfraredControlTestPanelBinding((ConstraintLayout) rootView,
          cibInfraredControlTestPanelAvailable, cibInfraredControlTestPanelUnavailable,
          flControlPanel, imageView, tvInfraredControlTestCommandTitle);
    }
    // Reached only via a break. It turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
