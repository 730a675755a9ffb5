/*
 * Binds the seekbar control panel layout: an ImageView, a SeekBar and a TextView under a
 * ConstraintLayout root, which is also exposed as flControlPanel. inflate creates the tree from
 * R.layout.layout_seekbar_control_panel and calls bind. bind checks the three children by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutSeekbarControlPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout flControlPanel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutSeekbarControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flControlPanel, @NonNull ImageView imageView,
      @NonNull SeekBar seekBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flControlPanel = flControlPanel;
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. The manual attach that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seekbar_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarControlPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is assigned and with no null check: it is the root itself, so it
      // cannot be missing, but a root of another type throws ClassCastException here. Every path
      // that breaks out of the block sets id first.
      ConstraintLayout flControlPanel = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSeekbarControlPanelBinding((ConstraintLayout) rootView, flControlPanel,
          imageView, seekBar, tvTitle);
    }
    // Reached only through a break, with id naming the missing view, e.g. seek_bar if the image
    // was found but the SeekBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
