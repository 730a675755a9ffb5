/*
 * Binds the message-center layout: a swipe-controllable ViewPager, the TabLayout for its tabs, and
 * the toolbar. inflate always inflates detached and adds the view to the parent only when asked,
 * then hands the root to bind. bind looks up each required child in order and stops at the first
 * one missing, throwing NullPointerException with that id's resource name. The root must be a
 * ConstraintLayout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControllableViewPager messagePager;

  @NonNull
  public final TabLayout tlMessageCenter;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControllableViewPager messagePager, @NonNull TabLayout tlMessageCenter,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.messagePager = messagePager;
    this.tlMessageCenter = tlMessageCenter;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the view is added exactly once by the addView
    // below. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id still holding the missing view's id, and that id is
    // used for the error below.
    missingId: {
      id = R.id.message_pager;
      ControllableViewPager messagePager = rootView.findViewById(id);
      if (messagePager == null) {
        break missingId;
      }

      id = R.id.tl_message_center;
      TabLayout tlMessageCenter = rootView.findViewById(id);
      if (tlMessageCenter == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is no longer a ConstraintLayout.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, messagePager,
          tlMessageCenter, topToolbar);
    }
    // Reports the missing view by its resource name, for example the tl_message_center entry,
    // rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
