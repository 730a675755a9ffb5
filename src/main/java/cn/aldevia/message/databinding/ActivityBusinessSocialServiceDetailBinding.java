/*
 * Holds typed references to the views of the activity_business_social_service_detail layout: a
 * CustomerToolBar and the tvMessageTitle, tvContent, tvMessageDetailAuthor and tvMessageDetailDate
 * text views under a ConstraintLayout root. Callers obtain it through inflate, which inflates the
 * layout and hands the root to bind. bind looks up each view by id and throws if any is absent.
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

public final class ActivityBusinessSocialServiceDetailBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBusinessSocialServiceDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBusinessSocialServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessSocialServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the root is added
    // by addView afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_business_social_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessSocialServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id pointing at the
    // first view that was not found.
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

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityBusinessSocialServiceDetailBinding((ConstraintLayout) rootView,
          serviceToolbar, tvContent, tvMessageDetailAuthor, tvMessageDetailDate, tvMessageTitle);
    }
    // Reaching this point means a required view is missing; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
