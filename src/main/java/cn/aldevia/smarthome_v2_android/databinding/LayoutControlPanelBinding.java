/*
 * Holds typed references to the control panel layout's views so callers skip repeated lookups.
 * Callers either inflate the layout through an inflate overload, which hands the new root to bind,
 * or pass an already inflated root to bind directly. bind resolves each required child by id and
 * builds the holder only if every lookup succeeds; otherwise it throws naming the first missing
 * id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutControlPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flControlContent;

  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvControlPanelTitle;

  private LayoutControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flControlContent, @NonNull ConstraintLayout flControlPanel,
      @NonNull ImageView imageView, @NonNull TextView tvControlPanelTitle) {
    this.rootView = rootView;
    this.flControlContent = flControlContent;
    this.flControlPanel = flControlPanel;
    this.imageView = imageView;
    this.tvControlPanelTitle = tvControlPanelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent;
    // the manual addView afterward needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlPanelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.fl_control_content;
      FrameLayout flControlContent = rootView.findViewById(id);
      if (flControlContent == null) {
        break missingId;
      }

      // This view is not looked up: the root itself serves as flControlPanel, so the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_control_panel_title;
      TextView tvControlPanelTitle = rootView.findViewById(id);
      if (tvControlPanelTitle == null) {
        break missingId;
      }

      return new LayoutControlPanelBinding((ConstraintLayout) rootView, flControlContent,
          flControlPanel, imageView, tvControlPanelTitle);
    }
    // id still holds the last id tried, e.g. with imageView absent it is R.id.imageView, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
