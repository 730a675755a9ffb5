/*
 * Gives typed access to the three required views of the activity_edit_nickname layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and hands it to bind. bind looks up each
 * view by id and either builds the instance or throws a NullPointerException naming the first
 * missing one.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvNicknameTitle;

  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etNickname, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvNicknameTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.topToolbar = topToolbar;
    this.tvNicknameTitle = tvNicknameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params.
    // addView then attaches the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookup order (et_nickname, then top_toolbar, then tv_nickname_title) decides which id is
    // reported when several are absent. With only the last two missing, the error names
    // top_toolbar.
    missingId: {
      id = R.id.et_nickname;
      ClearEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = rootView.findViewById(id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etNickname, topToolbar,
          tvNicknameTitle);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
