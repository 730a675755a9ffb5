/*
 * Binds a voice-platform list row: an icon, a title and a description under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind, which resolves the three children in the
 * order icon, title, description and stops at the first one it cannot find. The returned object
 * only holds references. Setting text or images is up to the caller, and getRoot gives the view to
 * place in a list or parent.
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

import cn.aldevia.smarthome_v2_android.R;

public final class ItemVoicePlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemVoicePlatform;

  @NonNull
  public final TextView tvItemVoicePlatform;

  @NonNull
  public final TextView tvItemVoicePlatformDesc;

  private ItemVoicePlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemVoicePlatform, @NonNull TextView tvItemVoicePlatform,
      @NonNull TextView tvItemVoicePlatformDesc) {
    this.rootView = rootView;
    this.ivItemVoicePlatform = ivItemVoicePlatform;
    this.tvItemVoicePlatform = tvItemVoicePlatform;
    this.tvItemVoicePlatformDesc = tvItemVoicePlatformDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under this method's control while still
    // letting parent shape the root's layout params.
    View root = inflater.inflate(R.layout.item_voice_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicePlatformBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both the icon and
      // the description absent, only iv_item_voice_platform is named.
      id = R.id.iv_item_voice_platform;
      ImageView ivItemVoicePlatform = rootView.findViewById(id);
      if (ivItemVoicePlatform == null) {
        break missingId;
      }

      id = R.id.tv_item_voice_platform;
      TextView tvItemVoicePlatform = rootView.findViewById(id);
      if (tvItemVoicePlatform == null) {
        break missingId;
      }

      id = R.id.tv_item_voice_platform_desc;
      TextView tvItemVoicePlatformDesc = rootView.findViewById(id);
      if (tvItemVoicePlatformDesc == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null.
      return new ItemVoicePlatformBinding((ConstraintLayout) rootView, ivItemVoicePlatform,
          tvItemVoicePlatform, tvItemVoicePlatformDesc);
    }
    // The id is turned into a name only on failure, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
