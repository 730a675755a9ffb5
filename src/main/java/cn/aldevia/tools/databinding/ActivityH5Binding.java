/*
 * Holds typed references to the seven required child views of the activity_h5 layout plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands the root to bind,
 * which looks each view up by id in a fixed order and creates the instance only when all are
 * found; otherwise it throws, naming the first missing id. Fields are final and set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package cn.aldevia.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.tools.R;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToUrl;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final Space spaceAnchor;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  private ActivityH5Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnToUrl,
      @NonNull EditText etUrl, @NonNull FrameLayout flContainer, @NonNull ImageView ivCloseWindow,
      @NonNull Space spaceAnchor, @NonNull CustomerToolBar topToolbar,
      @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.btnToUrl = btnToUrl;
    this.etUrl = etUrl;
    this.flContainer = flContainer;
    this.ivCloseWindow = ivCloseWindow;
    this.spaceAnchor = spaceAnchor;
    this.topToolbar = topToolbar;
    this.viewCommonEmpty = viewCommonEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params can be generated from it, but never attaches here;
    // attaching happens just below only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break out of this block leaves id holding the
    // first view not found, e.g. a missing et_url ends the chain right after btn_to_url succeeded.
    missingId: {
      id = R.id.btn_to_url;
      Button btnToUrl = rootView.findViewById(id);
      if (btnToUrl == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_window;
      ImageView ivCloseWindow = rootView.findViewById(id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.space_anchor;
      Space spaceAnchor = rootView.findViewById(id);
      if (spaceAnchor == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with ClassCastException.
      return new ActivityH5Binding((ConstraintLayout) rootView, btnToUrl, etUrl, flContainer,
          ivCloseWindow, spaceAnchor, topToolbar, viewCommonEmpty);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
