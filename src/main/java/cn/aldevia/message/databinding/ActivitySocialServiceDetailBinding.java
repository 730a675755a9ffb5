/*
 * Binds the activity_social_service_detail layout to typed fields: a CustomerToolBar and the
 * tvMessageTitle, tvContent, tvMessageDetailAuthor and tvMessageDetailDate text views, with a
 * ConstraintLayout root returned by getRoot. inflate creates the view tree and delegates to bind.
 * bind finds each view by id and refuses to build the object if any lookup fails.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.message.R;

public final class ActivitySocialServiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar serviceToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageDetailAuthor;

  @NonNull
  public final TextView tvMessageDetailDate;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Only bind calls this constructor, so every field is non-null by the time an instance exists.
   */
  private ActivitySocialServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar serviceToolbar, @NonNull TextView tvContent,
      @NonNull TextView tvMessageDetailAuthor, @NonNull TextView tvMessageDetailDate,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.serviceToolbar = serviceToolbar;
    this.tvContent = tvContent;
    this.tvMessageDetailAuthor = tvMessageDetailAuthor;
    this.tvMessageDetailDate = tvMessageDetailDate;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView when attachToParent
    // is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_social_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.service_toolbar;
      CustomerToolBar serviceToolbar = rootView.findViewById(id);
      if (serviceToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_detail_author;
      TextView tvMessageDetailAuthor = rootView.findViewById(id);
      if (tvMessageDetailAuthor == null) {
        break missingId;
      }

      id = R.id.tv_message_detail_date;
      TextView tvMessageDetailDate = rootView.findViewById(id);
      if (tvMessageDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySocialServiceDetailBinding((ConstraintLayout) rootView, serviceToolbar,
          tvContent, tvMessageDetailAuthor, tvMessageDetailDate, tvMessageTitle);
    }
    // Only reached on a missing view; the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
