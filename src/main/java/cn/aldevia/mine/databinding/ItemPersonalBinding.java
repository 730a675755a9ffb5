/*
 * Holds the avatar image and the title and content texts of a row layout as final fields on one
 * object. inflate loads the layout, optionally adds it to a parent, and delegates to bind. bind
 * finds the three children under the root, and only if all are present does it call the private
 * constructor. The first missing child is reported by name through a NullPointerException.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemPersonalBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPersonalAvatar;

  @NonNull
  public final TextView tvItemPersonalContent;

  @NonNull
  public final TextView tvItemPersonalTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ItemPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPersonalAvatar, @NonNull TextView tvItemPersonalContent,
      @NonNull TextView tvItemPersonalTitle) {
    this.rootView = rootView;
    this.ivItemPersonalAvatar = ivItemPersonalAvatar;
    this.tvItemPersonalContent = tvItemPersonalContent;
    this.tvItemPersonalTitle = tvItemPersonalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while attaching manually below keeps the returned root the inflated row
    // rather than the parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order is avatar, content, title. With content and title both absent, the error
    // names tv_item_personal_content.
    missingId: {
      id = R.id.iv_item_personal_avatar;
      ImageView ivItemPersonalAvatar = rootView.findViewById(id);
      if (ivItemPersonalAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_personal_content;
      TextView tvItemPersonalContent = rootView.findViewById(id);
      if (tvItemPersonalContent == null) {
        break missingId;
      }

      id = R.id.tv_item_personal_title;
      TextView tvItemPersonalTitle = rootView.findViewById(id);
      if (tvItemPersonalTitle == null) {
        break missingId;
      }

      // The cast fixes the root type. A non-ConstraintLayout view throws a ClassCastException even
      // when all three children exist.
      return new ItemPersonalBinding((ConstraintLayout) rootView, ivItemPersonalAvatar,
          tvItemPersonalContent, tvItemPersonalTitle);
    }
    // The exception is raised only on the break path. By then id holds the last id assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
